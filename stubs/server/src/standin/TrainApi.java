/*
 * Part of the backend stand-in: certification training: programmes, sign-up and attestation, courses with photo
 * checks, practice and tests, records, certificates (jobs-B B-J13..B-J20). Its data: data.json "train"
 * (s.data.obj("train")).
 * Paths (RequestUrls constant; the v1 getTrainList and getTrainPic of the study centre are in MineApi):
 *   /v3/course/v1/chapterList           (chapterListV3)
 *   /v3/course/v1/confirmPhoto          (confirmPhotoV3)
 *   /v3/course/v1/courseList            (courseListV3)
 *   /v3/course/v1/getCommonParam        (getCommonParamV3)
 *   /v3/course/v1/getPic                (getPicV3)
 *   /v3/course/v1/isNeedPhoto           (isNeedPhotoV3)
 *   /v3/course/v1/saveProcess           (saveProcessV3)
 *   /v3/course/v1/uploadPic             (uploadPicV3)
 *   /v3/course/v4/allCourseList         (allCourseList)
 *   /v3/practice/v1/checkPicStatus      (checkPicStatus)
 *   /v3/practice/v1/checkStaffPic       (checkStaffPicV3)
 *   /v3/practice/v1/getPracticeDetails  (getPracticeDetailsV3)
 *   /v3/practice/v1/getPracticeList     (getPracticeListV3)
 *   /v3/practice/v1/getPracticeRecord   (getPracticeRecordV3)
 *   /v3/practice/v1/saveExamPic         (saveExamPicV3)
 *   /v3/practice/v1/savePracticeRecord  (savePracticeRecordV3)
 *   /v3/staff/v1/attestation            (attestationV3)
 *   /v3/staff/v1/editSignUpInfo         (editSignUpInfoV3)
 *   /v3/staff/v1/getAttestationType     (getAttestationType)
 *   /v3/staff/v1/getCertInfo            (getCertInfoV3)
 *   /v3/staff/v1/getCertList            (getCertListV3)
 *   /v3/staff/v1/getEducationList       (getEducationListV3)
 *   /v3/staff/v1/getSignUpDetails       (getSignUpDetailsV3)
 *   /v3/staff/v1/getSignUpList          (getSignUpListV3)
 *   /v3/staff/v1/getStaffInfo           (getStaffInfoV3)
 *   /v3/staff/v1/updateAttestation      (updateAttestationV3)
 *   /v3/staff/v4/getDeptList            (getDeptListV3)
 *   /v3/train/v1/getTrainList           (getTrainListV3)
 *   /v3/train/v1/getTrainPic            (getTrainPicV3)
 */
package standin;

public final class TrainApi {
    private final StandIn s;

    public TrainApi(StandIn s) {
        this.s = s;
    }

    public void register(Router r) {
    }
}
