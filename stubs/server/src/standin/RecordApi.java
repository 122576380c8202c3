/*
 * Part of the backend stand-in: mistake book, practice and exam records with answer review, rankings (jobs-A
 * A-J22, A-J23, A-J28; jobs-B B-J11). Its data: data.json "record" (s.data.obj("record")).
 * Paths (RequestUrls constant):
 *   /v1/exam/v1/getExamRecord                       (getExamRecord)
 *   /v1/exam/v1/getRecordDetails                    (getExamRecordDetails)
 *   /v1/exam/v1/getTopList                          (getTopListInExam)
 *   /v1/mistakes/v1/getBankPracticeMistakesDetails  (getBankPracticeMistakesDetails)
 *   /v1/mistakes/v1/getBankPracticeMistakesList     (getBankPracticeMistakesList)
 *   /v1/mistakes/v1/getMistakesDetails              (getMistakesDetails)
 *   /v1/mistakes/v1/getMistakesList                 (getMistakesList)
 *   /v1/practice/v1/getBankRecordAnalysls           (getBankRecordAnalysls)
 *   /v1/practice/v1/getBankRecordDetails            (getBankRecordDetails)
 *   /v1/practice/v1/getPracticeRecord               (getPracticeRecord)
 *   /v1/practice/v1/getRecordDetails                (getPracticeRecordDetails)
 *   /v1/score/v1/getTopList                         (getTopList)
 */
package standin;

public final class RecordApi {
    private final StandIn s;

    public RecordApi(StandIn s) {
        this.s = s;
    }

    public void register(Router r) {
    }
}
