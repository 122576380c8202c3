/*
 * Part of the backend stand-in: practice sets and exams: lists, papers, face checks, submissions scored from the
 * stored answers (jobs-A A-J15..A-J18; jobs-B B-J9, B-J10). Its data: data.json "exam" (s.data.obj("exam")).
 * Paths (RequestUrls constant):
 *   /v1/exam/v1/checkExam                (checkExam)
 *   /v1/exam/v1/checkStaffPic            (checkStaffPic)
 *   /v1/exam/v1/getExamDetails           (getExamDetails)
 *   /v1/exam/v1/getExamList              (getExamList)
 *   /v1/exam/v1/saveExamPic              (saveExamPic)
 *   /v1/exam/v1/saveExamRecord           (saveExamRecord)
 *   /v1/practice/v1/getPracticeDetails   (getPracticeDetails)
 *   /v1/practice/v1/getPracticeList      (getPracticeList)
 *   /v1/practice/v1/savePractice         (savePractice)
 *   /v1/practice/v1/savePracticeRecord   (savePracticeRecord)
 *   /v1/practice/v1/savePracticeSubject  (savePracticeSubject)
 */
package standin;

public final class ExamApi {
    private final StandIn s;

    public ExamApi(StandIn s) {
        this.s = s;
    }

    public void register(Router r) {
    }
}
