/*
 * Part of the backend stand-in: community Q&A: questions, answers, replies, my Q&A, picture uploads (jobs-B
 * B-J21..B-J26). Its data: data.json "qa" (s.data.obj("qa")).
 * Paths (RequestUrls constant):
 *   /v1/common/v1/upload                      (uploadPicCommon)
 *   /v4/communityQuestion/v1/answerQuestion   (answerQuestion)
 *   /v4/communityQuestion/v1/checkedAnswer    (checkedAnswer)
 *   /v4/communityQuestion/v1/deleteAnswer     (deleteAnswer)
 *   /v4/communityQuestion/v1/getAnswerInfo    (getAnswerInfo)
 *   /v4/communityQuestion/v1/getAnswerList    (getAnswerList)
 *   /v4/communityQuestion/v1/getQuestionInfo  (getQuestionInfo)
 *   /v4/communityQuestion/v1/getQuestionList  (getQuestionList)
 *   /v4/communityQuestion/v1/getReplayList    (getReplayList)
 *   /v4/communityQuestion/v1/publishQuestion  (publishQuestion)
 *   /v4/communityQuestion/v1/replayAnswer     (replayAnswer)
 *   /v4/communityQuestion/v1/updateAnswer     (updateAnswer)
 *   /v4/myQuestion/v1/checkedQuestion         (checkedQuestion)
 *   /v4/myQuestion/v1/deleteMessage           (deleteMessage)
 *   /v4/myQuestion/v1/deleteQuestion          (deleteQuestion)
 *   /v4/myQuestion/v1/getMyAnswerList         (getMyAnswerList)
 *   /v4/myQuestion/v1/getMyQuestionList       (getMyQuestionList)
 *   /v4/myQuestion/v1/getQuestionInfo         (getMyQuestionInfo)
 *   /v4/myQuestion/v1/getQuestionMsg          (getQuestionMsg)
 *   /v4/myQuestion/v1/updateQuestion          (updateQuestion)
 */
package standin;

public final class QaApi {
    private final StandIn s;

    public QaApi(StandIn s) {
        this.s = s;
    }

    public void register(Router r) {
    }
}
