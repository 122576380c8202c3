/*
 * Part of the backend stand-in: profile, unread counts, avatar, attestation, study centre, study guide,
 * subscriptions, certificates (jobs-A A-J12, A-J19..A-J21, A-J24, A-J25, A-J27). Its data: data.json "mine"
 * (s.data.obj("mine")).
 * Paths (RequestUrls constant):
 *   /v1/certificate/v1/getCertificateDetails  (getCertificateDetails)
 *   /v1/certificate/v1/getCertificateList     (getCertificateList)
 *   /v1/staff/v1/attestation                  (attestation)
 *   /v1/staff/v1/changePic                    (changePic)
 *   /v1/staff/v4/getUnreadCount               (getUnreadCount)
 *   /v2/rule/v1/getRuleDetails                (getRuleDetails)
 *   /v2/rule/v1/getRuleList                   (getRuleList)
 *   /v2/study/v1/getStudyInfo                 (getStudyInfo)
 *   /v2/subscribe/v1/addSubscribe             (addSubscribe)
 *   /v2/subscribe/v1/cancelSubscribe          (cancelSubscribe)
 *   /v2/subscribe/v1/deleteNotice             (subdeleteNotice)
 *   /v2/subscribe/v1/getNotice                (getNotice)
 *   /v2/subscribe/v1/getSubscribe             (getSubscribe)
 *   /v2/subscribe/v1/readNotice               (readNotice)
 *   /v4/campCert/v1/getCertInfo               (getTrainCertInfo)
 *   /v4/campCert/v1/getCertList               (getTrainCertList)
 */
package standin;

public final class MineApi {
    private final StandIn s;

    public MineApi(StandIn s) {
        this.s = s;
    }

    public void register(Router r) {
    }
}
