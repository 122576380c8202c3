/*
 * Part of the backend stand-in: practice sets and exams: lists, papers, face checks, submissions scored from the
 * stored answers. Its data: data.json "exam" (s.data.obj("exam")).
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

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;
import javax.imageio.ImageIO;

/*
 * "exam" in data.json:
 *   "practices": [{practiceId, baseSignUpId, practiceName, practiceSubType ("1" random, "3" question bank),
 *                  firstTypeId, secondTypeId, thirdTypeId, deptId, deptName, categoryName, paperId}]
 *   "exams":     [{practiceId, baseSignUpId, practiceName, examinationType ("1" simulated, "2" formal, "3" instant,
 *                  reached by its QR code "…practiceId=<id>"), the same category fields, paperId, limitTime (minutes),
 *                  passScore, credit (earned once passed), startTime, endTime}]
 *   "papers":    [{paperId, sections: [{examinationAreaId, subjectTypeName ("单选题", "多选题", "判断题"),
 *                  subject: [{subjectId, subjectBankId, mainContent, score, answerExplain,
 *                  answers: [{answerId, answerNo, answerContent, answerSign (the right answers)}]}]}]}]
 *   "faceChecks": [{picId, staffId, simmark, picUrl}]   (the face photos checkStaffPic accepted)
 * A staff member's answers live in "record" -> "records" (see RecordApi): one row per sitting,
 *   {practiceRecordId, staffId, practiceId, startTime, endTime, finished, answers: {subjectId: "answerId,…"},
 *    nowSubjectId, picId, examPic}.
 * Rules: a random practice or an exam opens a new sitting (an unfinished exam sitting is taken up again); a
 * question-bank practice goes on in its unfinished sitting, saving each answer. A subject is right when the chosen
 * answers are exactly its right ones; the score adds up the right subjects' scores. An exam is passed at
 * passScore; a passed exam, or one outside its time, can't be sat. A face photo passes when it is a picture and
 * the staff member is attested; its simmark must come back with its picId when the exam keeps it (saveExamPic).
 */
public final class ExamApi {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final StandIn s;
    private final SecureRandom random = new SecureRandom();

    public ExamApi(StandIn s) {
        this.s = s;
    }

    public void register(Router r) {
        r.add("/v1/practice/v1/getPracticeList", c -> {
            String sub = c.get("practiceSubType");
            int answerType = c.num("answerType", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : CatalogApi.filter(c, s.data.arr("exam", "practices"), "practiceFirstTypeId",
                    "practiceSecondTypeId", "practiceThirdypeId", "searchContent", "practiceName")) {
                if (!CatalogApi.any(sub, Data.text(p, "practiceSubType"))) continue;
                JsonObject last = latest(s, c.staff, Data.text(p, "practiceId"), null);
                int state = last == null ? 1 : Data.text(last, "finished").equals("true") ? 3 : 2;
                if (answerType > 0 && answerType != state) continue;
                rows.add(listRow(p, last));
            }
            return c.page(rows);
        });
        r.add("/v1/exam/v1/getExamList", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject e : CatalogApi.filter(c, s.data.arr("exam", "exams"), "practiceFirstTypeId",
                    "practiceSecondTypeId", "practiceThirdypeId", "searchContent", "practiceName")) {
                if (!Data.text(e, "examinationType").equals(c.get("examinationType"))) continue;
                JsonObject row = listRow(e, null);
                row.addProperty("startTime", Data.text(e, "startTime"));
                row.addProperty("endTime", Data.text(e, "endTime"));
                row.addProperty("pass", passed(s, c.staff, e));
                rows.add(row);
            }
            return c.page(rows);
        });
        r.add("/v1/practice/v1/getPracticeDetails", c -> {
            JsonObject p = find(s, "practices", c.get("practiceId"));
            JsonObject rec = "3".equals(Data.text(p, "practiceSubType")) ? latest(s, c.staff, Data.text(p, "practiceId"), false)
                    : null;
            return details(p, rec != null ? rec : open(c, p));
        });
        r.add("/v1/exam/v1/checkExam", c -> {
            check(c, find(s, "exams", c.get("practiceId")));
            return null;
        });
        r.add("/v1/exam/v1/getExamDetails", c -> {
            JsonObject e = find(s, "exams", c.get("practiceId"));
            check(c, e);
            JsonObject rec = latest(s, c.staff, Data.text(e, "practiceId"), false);
            JsonObject o = details(e, rec != null ? rec : open(c, e));
            o.addProperty("hasLimitTime", e.has("limitTime"));
            o.addProperty("limitTime", e.has("limitTime") ? e.get("limitTime").getAsInt() : 0);
            return o;
        });
        r.add("/v1/practice/v1/savePracticeSubject", c -> {
            JsonObject rec = mine(c, c.get("practiceRecordId"));
            JsonObject subject = subject(paper(s, item(s, Data.text(rec, "practiceId"))), c.get("subjectId"));
            Set<String> ids = new TreeSet<>(List.of(c.get("staffAnswers").split(",")));
            ids.remove("");
            for (String id : ids) {
                if (Data.find(subject.getAsJsonArray("answers"), "answerId", id) == null) throw new Fail("答案不存在");
            }
            rec.getAsJsonObject("answers").addProperty(c.get("subjectId"), String.join(",", ids));
            rec.addProperty("nowSubjectId", c.get("subjectId"));
            return null;
        });
        r.add("/v1/practice/v1/savePractice", c -> {
            finish(mine(c, c.get("practiceRecordId")));
            return null;
        });
        r.add("/v1/practice/v1/savePracticeRecord", this::handIn);
        r.add("/v1/exam/v1/saveExamRecord", this::handIn);
        r.add("/v1/exam/v1/checkStaffPic", c -> {
            Call.Part photo = c.file("photo");
            if (photo == null || photo.bytes.length == 0) throw new Fail("请上传照片");
            JsonObject o = new JsonObject();
            boolean face = c.staff.has("attestationType") && c.staff.get("attestationType").getAsBoolean() && picture(photo.bytes);
            o.addProperty("checkResult", String.valueOf(face));
            if (face) {
                JsonObject check = new JsonObject();
                check.addProperty("picId", String.valueOf(s.data.newId()));
                check.addProperty("staffId", Data.text(c.staff, "baseStaffId"));
                check.addProperty("simmark", Long.toHexString(random.nextLong()));
                check.addProperty("picUrl", s.files.keep(photo));
                s.data.arr("exam", "faceChecks").add(check);
                o.addProperty("picId", Data.text(check, "picId"));
                o.addProperty("simmark", Data.text(check, "simmark"));
            }
            return o;
        });
        r.add("/v1/exam/v1/saveExamPic", c -> {
            JsonObject rec = mine(c, c.get("chatper2paperId"));
            if (c.get("picId").isEmpty()) return null; // a sitting without a face check (instant exam)
            JsonObject check = Data.find(s.data.arr("exam", "faceChecks"), "picId", c.get("picId"));
            if (check == null || !Data.text(check, "staffId").equals(Data.text(c.staff, "baseStaffId"))
                    || !Data.text(check, "simmark").equals(c.get("simmark"))) {
                throw new Fail("人脸核验信息不符");
            }
            rec.addProperty("picId", c.get("picId"));
            rec.addProperty("examPic", Data.text(check, "picUrl"));
            return null;
        });
    }

    private static boolean picture(byte[] bytes) {
        try {
            return ImageIO.read(new ByteArrayInputStream(bytes)) != null;
        } catch (IOException e) {
            return false;
        }
    }

    /** The exam can be sat by the caller now: it is open and not passed yet. */
    private void check(Call c, JsonObject exam) {
        String now = LocalDateTime.now().format(TIME);
        if (now.compareTo(Data.text(exam, "startTime")) < 0) throw new Fail("考试尚未开始");
        if (now.compareTo(Data.text(exam, "endTime")) > 0) throw new Fail("考试已结束");
        if (passed(s, c.staff, exam)) throw new Fail("您已通过该考试");
    }

    /** A list row: the item's own fields, with the caller's progress in its latest sitting. */
    private JsonObject listRow(JsonObject item, JsonObject last) {
        JsonObject row = new JsonObject();
        for (String f : new String[] {"baseSignUpId", "practiceId", "practiceName", "deptName"}) {
            row.addProperty(f, Data.text(item, f));
        }
        List<JsonObject> subjects = subjects(paper(s, item));
        int answered = 0, right = 0;
        for (JsonObject sub : subjects) {
            String ids = last == null ? "" : answerIds(last, sub);
            if (!ids.isEmpty()) answered++;
            if (right(sub, ids)) right++;
        }
        row.addProperty("totalSubjectNum", String.valueOf(subjects.size()));
        row.addProperty("answerNum", answered);
        row.addProperty("correctNum", String.valueOf(right));
        row.addProperty("correctRate", rate(right, answered));
        return row;
    }

    /** A new sitting of the item for the caller. */
    private JsonObject open(Call c, JsonObject item) {
        JsonObject rec = new JsonObject();
        rec.addProperty("practiceRecordId", String.valueOf(s.data.newId()));
        rec.addProperty("staffId", Data.text(c.staff, "baseStaffId"));
        rec.addProperty("practiceId", Data.text(item, "practiceId"));
        rec.addProperty("startTime", LocalDateTime.now().format(TIME));
        rec.addProperty("endTime", "");
        rec.addProperty("finished", false);
        rec.add("answers", new JsonObject());
        rec.addProperty("nowSubjectId", "");
        rec.addProperty("picId", "");
        rec.addProperty("examPic", "");
        s.data.arr("record", "records").add(rec);
        return rec;
    }

    /** The paper as the practice and exam screens read it, with the sitting's answers (answer ids). */
    private JsonObject details(JsonObject item, JsonObject rec) {
        JsonObject o = head(s, item, rec);
        o.add("data", sections(s, item, rec, sub -> true, true));
        o.addProperty("baseSignUpId", Data.text(item, "baseSignUpId"));
        o.addProperty("practiceId", Data.text(item, "practiceId"));
        o.addProperty("hasLimitTime", false);
        o.addProperty("nowSubjectId", Data.text(rec, "nowSubjectId"));
        o.addProperty("picId", Data.text(rec, "picId"));
        o.addProperty("simmark", "");
        JsonObject check = Data.find(s.data.arr("exam", "faceChecks"), "picId", Data.text(rec, "picId"));
        if (check != null) o.addProperty("simmark", Data.text(check, "simmark"));
        return o;
    }

    /** A hand-in (JSON body): the answers by answer letter per subject, scored against the right ones. */
    private Object handIn(Call c) {
        if (c.json == null || !c.json.isJsonObject()) throw new Fail("缺少答题数据");
        JsonObject body = c.json.getAsJsonObject();
        JsonObject rec = mine(c, c.get("practiceRecordId"));
        if (!Data.text(rec, "practiceId").equals(c.get("practiceId"))) throw new Fail("练习记录不存在");
        if (Data.text(rec, "finished").equals("true")) throw new Fail("已经交卷");
        JsonObject paper = paper(s, item(s, c.get("practiceId")));
        JsonArray info = body.has("userSubjectInfo") ? body.getAsJsonArray("userSubjectInfo") : new JsonArray();
        for (JsonElement e : info) {
            JsonObject a = e.getAsJsonObject();
            JsonObject sub = subject(paper, Data.text(a, "subjectId"));
            Set<String> ids = new TreeSet<>();
            for (String no : Data.text(a, "answers").split(",")) {
                JsonObject ans = Data.find(sub.getAsJsonArray("answers"), "answerNo", no.trim());
                if (ans != null) ids.add(Data.text(ans, "answerId"));
            }
            rec.getAsJsonObject("answers").addProperty(Data.text(a, "subjectId"), String.join(",", ids));
        }
        finish(rec);
        JsonObject o = new JsonObject();
        o.addProperty("score", score(s, rec));
        JsonObject exam = Data.find(s.data.arr("exam", "exams"), "practiceId", c.get("practiceId"));
        if (exam != null) o.addProperty("pass", score(s, rec) >= exam.get("passScore").getAsInt());
        return o;
    }

    private static void finish(JsonObject rec) {
        rec.addProperty("finished", true);
        rec.addProperty("endTime", LocalDateTime.now().format(TIME));
    }

    /** The caller's own sitting with this id. */
    private JsonObject mine(Call c, String practiceRecordId) {
        JsonObject rec = Data.find(s.data.arr("record", "records"), "practiceRecordId", practiceRecordId);
        if (rec == null || !Data.text(rec, "staffId").equals(Data.text(c.staff, "baseStaffId"))) {
            throw new Fail("练习记录不存在");
        }
        return rec;
    }

    // ---- shared with RecordApi ----

    static JsonObject find(StandIn s, String key, String practiceId) {
        JsonObject row = Data.find(s.data.arr("exam", key), "practiceId", practiceId);
        if (row == null) throw new Fail(key.equals("exams") ? "考试不存在" : "练习不存在");
        return row;
    }

    /** The practice set or exam with this id. */
    static JsonObject item(StandIn s, String practiceId) {
        JsonObject row = Data.find(s.data.arr("exam", "practices"), "practiceId", practiceId);
        return row != null ? row : find(s, "exams", practiceId);
    }

    static boolean isExam(JsonObject item) {
        return item.has("examinationType");
    }

    static JsonObject paper(StandIn s, JsonObject item) {
        JsonObject paper = Data.find(s.data.arr("exam", "papers"), "paperId", Data.text(item, "paperId"));
        if (paper == null) throw new Fail("试卷不存在");
        return paper;
    }

    static List<JsonObject> subjects(JsonObject paper) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement sec : paper.getAsJsonArray("sections")) {
            for (JsonElement sub : sec.getAsJsonObject().getAsJsonArray("subject")) out.add(sub.getAsJsonObject());
        }
        return out;
    }

    static JsonObject subject(JsonObject paper, String subjectId) {
        for (JsonObject sub : subjects(paper)) {
            if (Data.text(sub, "subjectId").equals(subjectId)) return sub;
        }
        throw new Fail("题目不存在");
    }

    /** The sitting's answer to the subject: answer ids, comma separated ("" if not answered). */
    static String answerIds(JsonObject rec, JsonObject subject) {
        JsonObject answers = rec.getAsJsonObject("answers");
        return answers == null ? "" : Data.text(answers, Data.text(subject, "subjectId"));
    }

    /** Whether these answer ids are exactly the subject's right answers. */
    static boolean right(JsonObject subject, String ids) {
        Set<String> chosen = new TreeSet<>(List.of(ids.split(",")));
        chosen.remove("");
        Set<String> right = new TreeSet<>();
        for (JsonElement a : subject.getAsJsonArray("answers")) {
            if (a.getAsJsonObject().get("answerSign").getAsBoolean()) right.add(Data.text(a.getAsJsonObject(), "answerId"));
        }
        return !chosen.isEmpty() && chosen.equals(right);
    }

    /** The sum of the scores of the subjects the sitting got right. */
    static int score(StandIn s, JsonObject rec) {
        int score = 0;
        for (JsonObject sub : subjects(paper(s, item(s, Data.text(rec, "practiceId"))))) {
            if (right(sub, answerIds(rec, sub))) score += sub.get("score").getAsInt();
        }
        return score;
    }

    static String rate(int right, int of) {
        return of == 0 ? "0%" : Math.round(right * 100.0 / of) + "%";
    }

    /** The staff member's sittings of the item, oldest first; finished: null any, else only those. */
    static List<JsonObject> sittings(StandIn s, JsonObject staff, String practiceId, Boolean finished) {
        String me = Data.text(staff, "baseStaffId");
        return Data.where(s.data.arr("record", "records"), r -> me.equals(Data.text(r, "staffId"))
                && (practiceId == null || practiceId.equals(Data.text(r, "practiceId")))
                && (finished == null || finished.toString().equals(Data.text(r, "finished"))));
    }

    static JsonObject latest(StandIn s, JsonObject staff, String practiceId, Boolean finished) {
        List<JsonObject> all = sittings(s, staff, practiceId, finished);
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    static boolean passed(StandIn s, JsonObject staff, JsonObject exam) {
        for (JsonObject rec : sittings(s, staff, Data.text(exam, "practiceId"), true)) {
            if (score(s, rec) >= exam.get("passScore").getAsInt()) return true;
        }
        return false;
    }

    /** What a paper or record reply carries besides its sections. */
    static JsonObject head(StandIn s, JsonObject item, JsonObject rec) {
        JsonObject o = new JsonObject();
        List<JsonObject> subjects = subjects(paper(s, item));
        int total = 0;
        for (JsonObject sub : subjects) total += sub.get("score").getAsInt();
        o.addProperty("practiceRecordId", Data.text(rec, "practiceRecordId"));
        o.addProperty("practiceName", Data.text(item, "practiceName"));
        o.addProperty("totalScore", String.valueOf(total));
        o.addProperty("totalSubjectNum", String.valueOf(subjects.size()));
        return o;
    }

    /**
     * The paper's sections holding the subjects that pass the test, numbered from 1 (beginIndex) over those
     * alone, each subject with the sitting's answers: answer ids when ids is set, else answer letters ("A,C").
     */
    static JsonArray sections(StandIn s, JsonObject item, JsonObject rec, Predicate<JsonObject> test, boolean ids) {
        JsonArray out = new JsonArray();
        int index = 1;
        for (JsonElement e : paper(s, item).getAsJsonArray("sections")) {
            JsonObject sec = e.getAsJsonObject();
            JsonArray subs = new JsonArray();
            for (JsonElement se : sec.getAsJsonArray("subject")) {
                JsonObject sub = se.getAsJsonObject();
                if (!test.test(sub)) continue;
                JsonObject copy = sub.deepCopy();
                String chosen = answerIds(rec, sub);
                List<String> nos = new ArrayList<>();
                for (JsonElement a : copy.getAsJsonArray("answers")) {
                    if (List.of(chosen.split(",")).contains(Data.text(a.getAsJsonObject(), "answerId"))) {
                        nos.add(Data.text(a.getAsJsonObject(), "answerNo"));
                    }
                }
                copy.addProperty("staffAnswers", ids ? chosen : String.join(",", nos));
                subs.add(copy);
            }
            if (subs.size() == 0) continue;
            JsonObject o = new JsonObject();
            o.addProperty("beginIndex", index);
            o.addProperty("examinationAreaId", Data.text(sec, "examinationAreaId"));
            o.addProperty("subjectTypeName", Data.text(sec, "subjectTypeName"));
            o.add("subject", subs);
            out.add(o);
            index += subs.size();
        }
        return out;
    }
}
