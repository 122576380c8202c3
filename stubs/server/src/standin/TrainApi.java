/*
 * Part of the backend stand-in: certification training: programmes, sign-up and attestation, courses with photo
 * checks, practice and tests, records, certificates. Its data: data.json "train"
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

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import javax.imageio.ImageIO;

/*
 * "train" in data.json:
 *   "staff":     [{baseStaffId, staffId (the login's baseStaffId), staffName, phone, staffSex, staffIdCard, staffPic,
 *                  staffIdCardFront, staffIdCardNegative, attestationStatus}]   (the training side's own staff record)
 *   "provinces": [{province, deptList: [{deptId, deptName}]}]
 *   "commonParams": {"<chanel>": {checkCount, photoNum, photoTime (minutes)}}
 *   "educationList": "a,b,c"
 *   "packages":  [{packageId, chanel, packageName, coverPic, workTypeId, workTypeName, workTypeLimit, trainYear,
 *                  chapter: [{chapterId, chapterName, chapterList: [{chapterId, chapterName, videoVid, duration,
 *                  classHours}]}]}]   (the programmes: 1 training by province, 2 certification tests)
 *   "signUps":   [{baseSignUpId, baseStaffId, packageId, signUpTime, staffEducation, staffPic, staffIdCardFront,
 *                  staffIdCardNegative, staffEducationPic, workCertificatePic}]
 *   "progress":  [{baseSignUpId, chapterId, process, totalProcess (seconds), overStatus, picStatus (0 in review,
 *                  1 passed, 2 rejected: set once the chapter's photos are confirmed), lastTime}]
 *   "photos":    [{picId, baseSignUpId, chapterId, picUrl, isPass, verifyNum (attempts)}]
 *   "practices": [{practiceId, packageId, practiceName, paperId, limitTime (minutes, 0 = none)}]
 *   "papers":    [{paperId, sections: [{examinationAreaId, subjectTypeName, subject: [{subjectId, subjectBankId,
 *                  mainContent, score, answerExplain, answers: [{answerId, answerNo, answerContent, answerSign}]}]}]}]
 *   "records":   [{practiceRecordId, baseStaffId, practiceId, baseSignUpId, type ("1" practice, "2" test),
 *                  practiceStartTime, practiceEndTime, finished, answers: {subjectId: "A,C"}, picId}]
 *   "faceChecks": [{picId, baseStaffId, simmark, picUrl}]
 *   "certs":     [{certId, baseStaffId, chanel, workTypeName, createTime, certPic}]
 * Rules: calls name the training record by baseStaffId, which must be the caller's. A picture passes when it is
 * a non-empty image. A chapter asks for photoNum photos while it plays; it is over once each photo has passed or
 * been tried checkCount times and the trainee confirms them (review: all passed 1, else 0). Scores add up the
 * scores of the subjects whose chosen answers are exactly the right ones. A test (channel 2) is handed in only
 * with the face photo of its sitting kept (saveExamPic, whose simmark must be the face check's).
 */
public final class TrainApi {
    private final StandIn s;
    private final SecureRandom random = new SecureRandom();

    public TrainApi(StandIn s) {
        this.s = s;
    }

    public void register(Router r) {
        r.add("/v3/staff/v1/getAttestationType", c -> {
            JsonObject t = Data.find(rows("staff"), "staffId", Data.text(c.staff, "baseStaffId"));
            JsonObject o = new JsonObject();
            o.addProperty("attestationStatus", t != null && t.get("attestationStatus").getAsBoolean());
            o.addProperty("baseStaffId", t == null ? 0 : t.get("baseStaffId").getAsInt());
            o.addProperty("staffName", t == null ? Data.text(c.staff, "staffName") : Data.text(t, "staffName"));
            return o;
        });
        r.add("/v3/staff/v4/getDeptList", c -> rows("provinces"));
        r.add("/v3/staff/v1/attestation", this::attest);
        r.add("/v3/staff/v1/updateAttestation", this::attest);
        r.add("/v3/staff/v1/getStaffInfo", c -> {
            JsonObject t = trainee(c), o = new JsonObject();
            for (String f : new String[] {"staffName", "phone", "staffSex", "staffPic", "staffIdCard", "staffIdCardFront",
                "staffIdCardNegative"}) {
                o.add(f, t.get(f));
            }
            return o;
        });

        r.add("/v3/course/v4/allCourseList", c -> c.page(courses(c, false)));
        r.add("/v3/course/v1/courseList", c -> c.page(courses(c, true)));
        r.add("/v3/train/v1/getTrainList", c -> {
            List<JsonObject> rows = courses(c, true);
            rows.removeIf(row -> row.get("completedType").getAsInt() == 2); // not begun: nothing studied yet
            return c.page(rows);
        });
        r.add("/v3/course/v1/getCommonParam", c -> {
            JsonElement p = s.data.obj("train").getAsJsonObject("commonParams").get(c.get("chanel"));
            if (p == null) throw new Fail("渠道不存在");
            return p;
        });
        r.add("/v3/course/v1/chapterList", this::chapterList);
        r.add("/v3/course/v1/saveProcess", c -> {
            JsonObject p = progress(signUp(c), item(signUp(c), c.get("chapterId")));
            p.addProperty("process", Math.max(c.num("process", 0), p.get("process").getAsInt()));
            p.addProperty("totalProcess", c.num("totalProcess", 0));
            p.addProperty("lastTime", now());
            return null;
        });
        r.add("/v3/course/v1/isNeedPhoto", c -> {
            JsonObject su = signUp(c);
            item(su, c.get("chapterId"));
            JsonObject o = new JsonObject();
            o.addProperty("isNeed", photos(su, c.get("chapterId")).size() < param(su, "photoNum"));
            return o;
        });
        r.add("/v3/course/v1/uploadPic", this::uploadPic);
        r.add("/v3/course/v1/getPic", c -> {
            JsonObject su = signUp(c);
            item(su, c.get("chapterId"));
            JsonObject o = new JsonObject();
            o.addProperty("staffPic", Data.text(trainee(c), "staffPic"));
            JsonArray list = new JsonArray();
            for (JsonObject p : photos(su, c.get("chapterId"))) list.add(photo(p));
            o.add("resultList", list);
            return o;
        });
        r.add("/v3/course/v1/confirmPhoto", c -> {
            JsonObject su = signUp(c);
            JsonObject p = progress(su, item(su, c.get("chapterId")));
            boolean allPassed = true;
            for (JsonObject ph : photos(su, c.get("chapterId"))) {
                boolean pass = ph.get("isPass").getAsBoolean();
                if (!pass && ph.get("verifyNum").getAsInt() < param(su, "checkCount")) throw new Fail("还有照片未通过验证，请重新拍照");
                allPassed &= pass;
            }
            p.addProperty("overStatus", true);
            p.addProperty("process", Math.max(p.get("process").getAsInt(), p.get("totalProcess").getAsInt()));
            p.addProperty("picStatus", allPassed ? 1 : 0);
            p.addProperty("lastTime", now());
            return null;
        });
        r.add("/v3/train/v1/getTrainPic", c -> {
            JsonObject su = signUp(c);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject it : items(pkg(su))) {
                JsonObject p = chapter(progressOf(su), Data.text(it, "chapterId"));
                if (p == null || !p.has("picStatus")) continue; // its photos were never handed in
                JsonObject row = new JsonObject();
                row.add("chapterId", it.get("chapterId"));
                row.add("packageId", su.get("packageId"));
                row.add("chapterName", it.get("chapterName"));
                for (String f : new String[] {"picStatus", "overStatus", "lastTime"}) row.add(f, p.get(f));
                JsonArray urls = new JsonArray();
                for (JsonObject ph : photos(su, Data.text(it, "chapterId"))) {
                    if (!Data.text(ph, "picUrl").isEmpty()) urls.add(ph.get("picUrl"));
                }
                row.add("picUrls", urls);
                rows.add(row);
            }
            return c.page(rows);
        });

        r.add("/v3/practice/v1/getPracticeList", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject su : signUps(c)) {
                for (JsonObject p : Data.where(rows("practices"), p -> Data.text(p, "packageId").equals(Data.text(su, "packageId")))) {
                    JsonObject row = new JsonObject();
                    row.add("baseSignUpId", su.get("baseSignUpId"));
                    row.add("practiceId", p.get("practiceId"));
                    row.add("practiceName", p.get("practiceName"));
                    row.addProperty("totalSubjectNum", subjects(p).size());
                    rows.add(row);
                }
            }
            return c.page(rows);
        });
        r.add("/v3/practice/v1/checkPicStatus", c -> {
            JsonObject su = Data.find(rows("signUps"), "baseSignUpId", c.get("baseSignUpId"));
            JsonObject t = su == null ? null : Data.find(rows("staff"), "baseStaffId", Data.text(su, "baseStaffId"));
            if (t == null || !Data.text(t, "staffId").equals(Data.text(c.staff, "baseStaffId"))) throw new Fail("报名信息不存在");
            JsonObject o = new JsonObject();
            o.addProperty("picStatus", !Data.text(t, "staffPic").isEmpty());
            return o;
        });
        r.add("/v3/practice/v1/checkStaffPic", c -> {
            JsonObject t = trainee(c);
            Call.Part file = c.file("file");
            if (!t.get("attestationStatus").getAsBoolean() || Data.text(t, "staffPic").isEmpty()) throw new Fail("请先完成实名认证");
            if (file == null || !picture(file.bytes)) throw new Fail("人脸比对失败，请重新拍照");
            JsonObject check = new JsonObject();
            check.addProperty("picId", s.data.newId());
            check.add("baseStaffId", t.get("baseStaffId"));
            check.addProperty("simmark", String.valueOf(80 + random.nextInt(20)));
            check.addProperty("picUrl", s.files.keep(file));
            rows("faceChecks").add(check);
            JsonObject o = new JsonObject();
            o.add("picId", check.get("picId"));
            o.add("simmark", check.get("simmark"));
            return o;
        });
        r.add("/v3/practice/v1/getPracticeDetails", this::practiceDetails);
        r.add("/v3/practice/v1/saveExamPic", c -> {
            JsonObject rec = record(c, c.get("chatper2paperId"));
            JsonObject check = Data.find(rows("faceChecks"), "picId", c.get("picId"));
            if (check == null || !Data.text(check, "baseStaffId").equals(Data.text(rec, "baseStaffId"))
                    || !Data.text(check, "simmark").equals(c.get("simmark"))) {
                throw new Fail("人脸核验信息不符");
            }
            rec.add("picId", check.get("picId"));
            return null;
        });
        r.add("/v3/practice/v1/savePracticeRecord", this::handIn);
        r.add("/v3/practice/v1/getPracticeRecord", c -> {
            String me = Data.text(trainee(c), "baseStaffId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject rec : Data.where(rows("records"), rec -> Data.text(rec, "baseStaffId").equals(me)
                    && rec.get("finished").getAsBoolean())) {
                JsonObject p = practice(Data.text(rec, "practiceId"));
                if (!Data.text(pkg(Data.text(p, "packageId")), "chanel").equals(c.get("chanel"))) continue;
                JsonObject row = new JsonObject();
                row.add("practiceId", p.get("practiceId"));
                row.add("practiceName", p.get("practiceName"));
                row.add("practiceStartTime", rec.get("practiceStartTime"));
                row.add("practiceEndTime", rec.get("practiceEndTime"));
                row.addProperty("practiceSocre", score(p, rec)); // the app's spelling
                rows.add(0, row); // the latest first
            }
            return c.page(rows);
        });

        r.add("/v3/staff/v1/getSignUpList", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject su : signUps(c)) {
                JsonObject pkg = pkg(su), row = new JsonObject();
                for (String f : new String[] {"baseSignUpId", "packageId", "signUpTime"}) row.add(f, su.get(f));
                for (String f : new String[] {"packageName", "workTypeId", "workTypeName"}) row.add(f, pkg.get(f));
                rows.add(row);
            }
            return c.page(rows);
        });
        r.add("/v3/staff/v1/getSignUpDetails", c -> {
            JsonObject su = signUp(c), t = trainee(c), pkg = pkg(su), o = new JsonObject();
            for (String f : new String[] {"baseSignUpId", "staffEducation", "staffPic", "staffIdCardFront",
                "staffIdCardNegative", "staffEducationPic", "workCertificatePic"}) {
                o.add(f, su.get(f));
            }
            o.add("staffName", t.get("staffName"));
            o.add("staffPhone", t.get("phone"));
            o.add("staffIdCard", t.get("staffIdCard"));
            for (String f : new String[] {"workTypeId", "workTypeName", "workTypeLimit", "trainYear"}) o.add(f, pkg.get(f));
            return o;
        });
        r.add("/v3/staff/v1/getEducationList", c -> {
            trainee(c);
            JsonObject o = new JsonObject();
            o.add("educationList", s.data.obj("train").get("educationList"));
            return o;
        });
        r.add("/v3/staff/v1/editSignUpInfo", c -> {
            JsonObject su = Data.find(rows("signUps"), "baseSignUpId", c.get("baseSignUpId"));
            JsonObject t = su == null ? null : Data.find(rows("staff"), "baseStaffId", Data.text(su, "baseStaffId"));
            if (t == null || !Data.text(t, "staffId").equals(Data.text(c.staff, "baseStaffId"))) throw new Fail("报名信息不存在");
            String edu = c.get("staffEducation");
            if (!edu.isEmpty() && !Arrays.asList(Data.text(s.data.obj("train"), "educationList").split(",")).contains(edu)) {
                throw new Fail("学历不存在");
            }
            if (edu.isEmpty() && c.files.isEmpty()) throw new Fail("没有修改任何数据");
            keepPictures(c, su, "staffPic", "staffIdCardFront", "staffIdCardNegative", "staffEducationPic", "workCertificatePic");
            if (!edu.isEmpty()) su.addProperty("staffEducation", edu);
            return null;
        });

        r.add("/v3/staff/v1/getCertList", c -> {
            String me = Data.text(trainee(c), "baseStaffId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject cert : Data.where(rows("certs"), x -> Data.text(x, "baseStaffId").equals(me)
                    && Data.text(x, "chanel").equals(c.get("chanel")))) {
                JsonObject row = new JsonObject();
                for (String f : new String[] {"certId", "workTypeName", "createTime"}) row.add(f, cert.get(f));
                rows.add(row);
            }
            return c.page(rows);
        });
        r.add("/v3/staff/v1/getCertInfo", c -> {
            JsonObject cert = Data.find(rows("certs"), "certId", c.get("certId"));
            JsonObject t = cert == null ? null : Data.find(rows("staff"), "baseStaffId", Data.text(cert, "baseStaffId"));
            if (t == null || !Data.text(t, "staffId").equals(Data.text(c.staff, "baseStaffId"))) throw new Fail("证书不存在");
            return cert.get("certPic"); // the certificate's picture: its URL is the data
        });
    }

    // ---- staff and attestation ----

    private JsonArray rows(String key) {
        return s.data.arr("train", key);
    }

    /** The caller's training record, named by the call's baseStaffId. */
    private JsonObject trainee(Call c) {
        JsonObject t = Data.find(rows("staff"), "baseStaffId", c.get("baseStaffId"));
        if (t == null || !Data.text(t, "staffId").equals(Data.text(c.staff, "baseStaffId"))) throw new Fail("培训学员信息不存在");
        return t;
    }

    /** attestation (a first one: the caller's record is made if it has none) and updateAttestation. */
    private Object attest(Call c) {
        boolean update = c.path.endsWith("updateAttestation");
        JsonObject t = update ? trainee(c) : Data.find(rows("staff"), "staffId", Data.text(c.staff, "baseStaffId"));
        String name = c.get("staffName").trim(), idCard = c.get("staffIdCard").trim().toUpperCase();
        if (!update || !name.isEmpty() || !idCard.isEmpty()) {
            if (name.isEmpty()) throw new Fail("请输入姓名");
            if (!idCard.matches("\\d{17}[\\dX]")) throw new Fail("身份证号格式不正确");
        }
        if (!update) {
            for (String f : new String[] {"staffPic", "staffIdCardFront", "staffIdCardNegative"}) {
                if (c.file(f) == null) throw new Fail("请上传身份证正反面及本人照片");
            }
        }
        if (t == null) {
            t = new JsonObject();
            t.addProperty("baseStaffId", s.data.newId());
            t.add("staffId", c.staff.get("baseStaffId"));
            t.add("phone", c.staff.get("phone"));
            t.addProperty("staffSex", c.staff.get("staffSex").getAsInt());
            rows("staff").add(t);
        }
        keepPictures(c, t, "staffPic", "staffIdCardFront", "staffIdCardNegative");
        if (!name.isEmpty()) t.addProperty("staffName", name);
        if (!idCard.isEmpty()) t.addProperty("staffIdCard", idCard);
        t.addProperty("attestationStatus", true);
        JsonObject o = new JsonObject();
        o.add("baseStaffId", t.get("baseStaffId"));
        return o;
    }

    /** Keeps the call's file parts with these names as the row's pictures (each must be a picture). */
    private void keepPictures(Call c, JsonObject row, String... names) {
        for (String f : names) {
            if (c.file(f) != null && !picture(c.file(f).bytes)) throw new Fail("图片无法识别，请重新选择");
        }
        for (String f : names) {
            if (c.file(f) != null) row.addProperty(f, s.files.keep(c.file(f)));
        }
    }

    private static boolean picture(byte[] bytes) {
        try {
            return bytes.length > 0 && ImageIO.read(new ByteArrayInputStream(bytes)) != null;
        } catch (IOException e) {
            return false;
        }
    }

    // ---- programmes, sign-ups, chapters ----

    private JsonObject pkg(String packageId) {
        JsonObject p = Data.find(rows("packages"), "packageId", packageId);
        if (p == null) throw new Fail("课程不存在");
        return p;
    }

    private JsonObject pkg(JsonObject signUp) {
        return pkg(Data.text(signUp, "packageId"));
    }

    /** The caller's sign-ups to programmes of the call's channel. */
    private List<JsonObject> signUps(Call c) {
        String me = Data.text(trainee(c), "baseStaffId");
        return Data.where(rows("signUps"), su -> Data.text(su, "baseStaffId").equals(me)
                && Data.text(pkg(su), "chanel").equals(c.get("chanel")));
    }

    /** The call's sign-up (baseSignUpId), which must be the caller's (and of packageId, when the call names one). */
    private JsonObject signUp(Call c) {
        JsonObject su = Data.find(rows("signUps"), "baseSignUpId", c.get("baseSignUpId"));
        if (su == null || !Data.text(su, "baseStaffId").equals(Data.text(trainee(c), "baseStaffId"))
                || c.params.containsKey("packageId") && !c.get("packageId").equals(Data.text(su, "packageId"))) {
            throw new Fail("报名信息不存在");
        }
        return su;
    }

    private static List<JsonObject> items(JsonObject pkg) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement ch : pkg.getAsJsonArray("chapter")) {
            for (JsonElement it : ch.getAsJsonObject().getAsJsonArray("chapterList")) out.add(it.getAsJsonObject());
        }
        return out;
    }

    private JsonObject item(JsonObject signUp, String chapterId) {
        for (JsonObject it : items(pkg(signUp))) {
            if (Data.text(it, "chapterId").equals(chapterId)) return it;
        }
        throw new Fail("章节不存在");
    }

    private List<JsonObject> progressOf(JsonObject signUp) {
        String id = Data.text(signUp, "baseSignUpId");
        return Data.where(rows("progress"), p -> Data.text(p, "baseSignUpId").equals(id));
    }

    /** The row of the chapter among these, or null. */
    private static JsonObject chapter(List<JsonObject> rows, String chapterId) {
        return rows.stream().filter(r -> Data.text(r, "chapterId").equals(chapterId)).findFirst().orElse(null);
    }

    /** The sign-up's progress row for the item, made when it has none. */
    private JsonObject progress(JsonObject signUp, JsonObject item) {
        JsonObject p = chapter(progressOf(signUp), Data.text(item, "chapterId"));
        if (p != null) return p;
        p = new JsonObject();
        p.add("baseSignUpId", signUp.get("baseSignUpId"));
        p.add("chapterId", item.get("chapterId"));
        p.addProperty("process", 0);
        p.addProperty("totalProcess", 0);
        p.addProperty("overStatus", false);
        p.addProperty("lastTime", now());
        rows("progress").add(p);
        return p;
    }

    /** The programmes of the call's channel as the course lists read them; mine: only those the caller signed up to. */
    private List<JsonObject> courses(Call c, boolean mine) {
        JsonObject t = Data.find(rows("staff"), "baseStaffId", c.get("baseStaffId"));
        if (t != null || mine) t = trainee(c); // a newcomer without a record yet sees the hall unsigned
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject pkg : Data.where(rows("packages"), p -> Data.text(p, "chanel").equals(c.get("chanel")))) {
            String me = t == null ? "" : Data.text(t, "baseStaffId");
            List<JsonObject> su = Data.where(rows("signUps"), x -> Data.text(x, "baseStaffId").equals(me)
                    && Data.text(x, "packageId").equals(Data.text(pkg, "packageId")));
            if (mine && su.isEmpty()) continue;
            List<JsonObject> progress = su.isEmpty() ? List.of() : progressOf(su.get(0));
            int total = 0, done = 0, begun = 0;
            for (JsonObject it : items(pkg)) {
                total += it.get("classHours").getAsInt();
                JsonObject p = chapter(progress, Data.text(it, "chapterId"));
                if (p == null) continue;
                begun++;
                if (p.get("overStatus").getAsBoolean()) done += it.get("classHours").getAsInt();
            }
            JsonObject row = new JsonObject();
            for (String f : new String[] {"packageId", "packageName", "coverPic"}) row.add(f, pkg.get(f));
            row.addProperty("baseSignUpId", su.isEmpty() ? 0 : su.get(0).get("baseSignUpId").getAsInt());
            row.addProperty("totalClassHours", total);
            row.addProperty("completedClassHours", done);
            row.addProperty("completedType", done == total ? 1 : begun == 0 ? 2 : 3); // complete, waiting, studying
            out.add(row);
        }
        return out;
    }

    private Object chapterList(Call c) {
        JsonObject su = signUp(c), pkg = pkg(su);
        JsonObject o = new JsonObject();
        o.add("picUrl", pkg.get("coverPic"));
        o.add("baseSignUpId", su.get("baseSignUpId"));
        JsonArray chapters = new JsonArray();
        for (JsonElement e : pkg.getAsJsonArray("chapter")) {
            JsonObject ch = e.getAsJsonObject().deepCopy();
            for (JsonElement it : ch.getAsJsonArray("chapterList")) {
                JsonObject item = it.getAsJsonObject();
                JsonObject p = chapter(progressOf(su), Data.text(item, "chapterId"));
                item.addProperty("overStatus", p != null && p.get("overStatus").getAsBoolean());
                item.addProperty("process", p == null ? 0 : p.get("process").getAsInt());
                item.remove("classHours");
            }
            chapters.add(ch);
        }
        o.add("chapter", chapters);
        return o;
    }

    private int param(JsonObject signUp, String name) {
        return s.data.obj("train").getAsJsonObject("commonParams").getAsJsonObject(Data.text(pkg(signUp), "chanel"))
                .get(name).getAsInt();
    }

    private List<JsonObject> photos(JsonObject signUp, String chapterId) {
        String id = Data.text(signUp, "baseSignUpId");
        return Data.where(rows("photos"), p -> Data.text(p, "baseSignUpId").equals(id)
                && Data.text(p, "chapterId").equals(chapterId));
    }

    private static JsonObject photo(JsonObject p) {
        JsonObject o = new JsonObject();
        for (String f : new String[] {"picId", "picUrl", "isPass", "verifyNum"}) o.add(f, p.get(f));
        return o;
    }

    /** A photo taken while watching (type 0), or a retake of one in the photo set (type 1, picId). */
    private Object uploadPic(Call c) {
        JsonObject su = signUp(c);
        String chapterId = c.get("chapterId");
        item(su, chapterId);
        Call.Part file = c.file("file");
        if (file == null) throw new Fail("请上传照片");
        JsonObject p;
        if ("1".equals(c.get("type"))) {
            p = photos(su, chapterId).stream().filter(x -> Data.text(x, "picId").equals(c.get("picId"))).findFirst().orElse(null);
            if (p == null) throw new Fail("照片不存在");
            if (p.get("isPass").getAsBoolean()) throw new Fail("该照片已通过验证");
        } else {
            p = new JsonObject();
            p.addProperty("picId", s.data.newId());
            p.add("baseSignUpId", su.get("baseSignUpId"));
            p.addProperty("chapterId", Integer.parseInt(chapterId));
            p.addProperty("verifyNum", 0);
        }
        boolean pass = picture(file.bytes);
        p.addProperty("picUrl", pass ? s.files.keep(file) : "");
        p.addProperty("isPass", pass);
        p.addProperty("verifyNum", p.get("verifyNum").getAsInt() + 1);
        if (!"1".equals(c.get("type"))) rows("photos").add(p); // whole, once checked
        JsonObject o = photo(p);
        o.addProperty("result", pass);
        return o;
    }

    // ---- practice and tests ----

    private JsonObject practice(String practiceId) {
        JsonObject p = Data.find(rows("practices"), "practiceId", practiceId);
        if (p == null) throw new Fail("练习不存在");
        return p;
    }

    private JsonObject paper(JsonObject practice) {
        JsonObject paper = Data.find(rows("papers"), "paperId", Data.text(practice, "paperId"));
        if (paper == null) throw new Fail("试卷不存在");
        return paper;
    }

    private List<JsonObject> subjects(JsonObject practice) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement sec : paper(practice).getAsJsonArray("sections")) {
            for (JsonElement sub : sec.getAsJsonObject().getAsJsonArray("subject")) out.add(sub.getAsJsonObject());
        }
        return out;
    }

    /** The paper (a new sitting of it) as TrainExamActivity and TrainTestExamActivity read it. */
    private Object practiceDetails(Call c) {
        JsonObject su = signUp(c), p = practice(c.get("practiceId"));
        if (!Data.text(p, "packageId").equals(Data.text(su, "packageId"))) throw new Fail("练习不存在");
        JsonObject rec = new JsonObject();
        rec.addProperty("practiceRecordId", s.data.newId());
        rec.add("baseStaffId", su.get("baseStaffId"));
        rec.add("practiceId", p.get("practiceId"));
        rec.add("baseSignUpId", su.get("baseSignUpId"));
        rec.addProperty("type", "");
        rec.addProperty("practiceStartTime", now());
        rec.addProperty("practiceEndTime", "");
        rec.addProperty("finished", false);
        rec.add("answers", new JsonObject());
        rec.addProperty("picId", "");
        rows("records").add(rec);

        JsonObject o = new JsonObject();
        JsonArray sections = new JsonArray();
        int index = 1, total = 0;
        for (JsonElement e : paper(p).getAsJsonArray("sections")) {
            JsonObject sec = e.getAsJsonObject().deepCopy();
            for (JsonElement sub : sec.getAsJsonArray("subject")) {
                sub.getAsJsonObject().addProperty("staffAnswers", "");
                total += sub.getAsJsonObject().get("score").getAsInt();
            }
            sec.addProperty("beginIndex", index);
            index += sec.getAsJsonArray("subject").size();
            sections.add(sec);
        }
        o.add("data", sections);
        o.add("practiceRecordId", rec.get("practiceRecordId"));
        o.add("practiceName", p.get("practiceName"));
        o.addProperty("totalScore", String.valueOf(total));
        o.addProperty("totalSubjectNum", String.valueOf(index - 1));
        o.addProperty("hasLimitTime", p.get("limitTime").getAsInt() > 0);
        o.add("limitTime", p.get("limitTime"));
        return o;
    }

    /** The caller's unfinished sitting with this id. */
    private JsonObject record(Call c, String practiceRecordId) {
        JsonObject rec = Data.find(rows("records"), "practiceRecordId", practiceRecordId);
        if (rec == null || !Data.text(rec, "baseStaffId").equals(Data.text(trainee(c), "baseStaffId"))) {
            throw new Fail("练习记录不存在");
        }
        if (rec.get("finished").getAsBoolean()) throw new Fail("已经交卷");
        return rec;
    }

    /** A hand-in (JSON body): the chosen answer letters per subject, scored against the right ones. */
    private Object handIn(Call c) {
        if (c.json == null || !c.json.isJsonObject()) throw new Fail("缺少答题数据");
        JsonObject rec = record(c, c.get("practiceRecordId"));
        JsonObject p = practice(Data.text(rec, "practiceId"));
        if (!c.get("practiceId").equals(Data.text(p, "practiceId"))) throw new Fail("练习记录不存在");
        if (Data.text(pkg(Data.text(p, "packageId")), "chanel").equals("2") && Data.text(rec, "picId").isEmpty()) {
            throw new Fail("未完成人脸核验，不能交卷");
        }
        JsonObject body = c.json.getAsJsonObject();
        JsonArray info = body.has("userSubjectInfo") ? body.getAsJsonArray("userSubjectInfo") : new JsonArray();
        for (JsonElement e : info) {
            JsonObject a = e.getAsJsonObject();
            rec.getAsJsonObject("answers").addProperty(Data.text(a, "subjectId"), Data.text(a, "answers"));
        }
        rec.addProperty("type", c.get("type"));
        rec.addProperty("finished", true);
        rec.addProperty("practiceEndTime", now());
        JsonObject o = new JsonObject();
        o.addProperty("practiceScore", score(p, rec));
        return o;
    }

    /** The sum of the scores of the subjects whose chosen answer letters are exactly the right ones. */
    private int score(JsonObject practice, JsonObject rec) {
        int score = 0;
        for (JsonObject sub : subjects(practice)) {
            Set<String> chosen = new TreeSet<>(Arrays.asList(Data.text(rec.getAsJsonObject("answers"),
                    Data.text(sub, "subjectId")).replace(" ", "").split(",")));
            chosen.remove("");
            Set<String> right = new TreeSet<>();
            for (JsonElement a : sub.getAsJsonArray("answers")) {
                if (a.getAsJsonObject().get("answerSign").getAsBoolean()) right.add(Data.text(a.getAsJsonObject(), "answerNo"));
            }
            if (chosen.equals(right)) score += sub.get("score").getAsInt();
        }
        return score;
    }

    private static String now() {
        return LocalDateTime.now().format(ExamApi.TIME);
    }
}
