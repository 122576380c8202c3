/*
 * Part of the backend stand-in: mistake book, practice and exam records with answer review, rankings.
 * Its data: data.json "record" (s.data.obj("record")).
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

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/*
 * "record" in data.json:
 *   "records":   the sittings of practice sets and exams with the answers given (see ExamApi); seeded ones plus
 *                what the practice and exam screens save
 *   "credits":   [{staffId, credit, source}]   credits earned outside exams (courses, training)
 *   "positions": {"<baseStaffId>": "<job position>"}
 * Everything else is worked out from the answers: a mistake is a subject not answered right (in a question-bank
 * sitting, one answered wrongly); a record's score adds up its right subjects; an exam is passed at its
 * passScore; an exam ranking orders each staff member's best score in it; the credit ranking orders each staff
 * member's credits plus the credit of every exam passed.
 */
public final class RecordApi {
    private final StandIn s;

    public RecordApi(StandIn s) {
        this.s = s;
    }

    public void register(Router r) {
        r.add("/v1/practice/v1/getPracticeRecord", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject rec : newestFirst(c, "practices", c.get("practiceSubType"))) rows.add(summary(rec));
            return c.page(rows);
        });
        r.add("/v1/exam/v1/getExamRecord", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject rec : newestFirst(c, "exams", c.get("examinationType"))) {
                JsonObject exam = ExamApi.item(s, Data.text(rec, "practiceId"));
                JsonObject row = summary(rec);
                row.addProperty("practiceResult", ExamApi.score(s, rec) >= exam.get("passScore").getAsInt() ? "合格" : "不合格");
                row.addProperty("examPic", Data.text(rec, "examPic"));
                rows.add(row);
            }
            return c.page(rows);
        });
        r.add("/v1/mistakes/v1/getMistakesList", c -> {
            List<JsonObject> rows = new ArrayList<>();
            String type = c.get("commonType");
            for (JsonObject rec : newestFirst(c, null, null)) {
                JsonObject item = ExamApi.item(s, Data.text(rec, "practiceId"));
                if (bank(item) || !(type.isEmpty() || type.equals(ExamApi.isExam(item) ? "3" : "1"))) continue;
                if (!(CatalogApi.any(c.get("courseFirstTypeId"), Data.text(item, "firstTypeId"))
                        && CatalogApi.any(c.get("courseSecondTypeId"), Data.text(item, "secondTypeId"))
                        && CatalogApi.any(c.get("courseThirdTypeId"), Data.text(item, "thirdTypeId"))
                        && CatalogApi.any(c.get("deptId"), Data.text(item, "deptId"))
                        && Data.text(item, "practiceName").contains(c.get("searchContent")))) continue;
                if (mistakes(rec) > 0) rows.add(summary(rec));
            }
            return c.page(rows);
        });
        r.add("/v1/mistakes/v1/getBankPracticeMistakesList", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject rec : newestFirst(c, "practices", "3")) {
                if (mistakes(rec) > 0) rows.add(summary(rec));
            }
            return c.page(rows);
        });
        r.add("/v1/practice/v1/getRecordDetails", c -> review(c, false, false));
        r.add("/v1/exam/v1/getRecordDetails", c -> review(c, false, false));
        r.add("/v1/practice/v1/getBankRecordDetails", c -> review(c, false, true));
        r.add("/v1/mistakes/v1/getMistakesDetails", c -> review(c, true, false));
        r.add("/v1/mistakes/v1/getBankPracticeMistakesDetails", c -> review(c, true, true));
        r.add("/v1/practice/v1/getBankRecordAnalysls", c -> summary(mine(c)));
        r.add("/v1/exam/v1/getTopList", c -> {
            JsonObject exam = ExamApi.find(s, "exams", c.get("practiceId"));
            Map<String, Integer> best = new LinkedHashMap<>();
            for (JsonElement e : s.data.arr("staff")) {
                JsonObject st = e.getAsJsonObject();
                for (JsonObject rec : ExamApi.sittings(s, st, Data.text(exam, "practiceId"), true)) {
                    best.merge(Data.text(st, "baseStaffId"), ExamApi.score(s, rec), Math::max);
                }
            }
            return ranking(c, best);
        });
        r.add("/v1/score/v1/getTopList", c -> {
            Map<String, Integer> credits = new LinkedHashMap<>();
            for (JsonElement e : s.data.arr("staff")) {
                JsonObject st = e.getAsJsonObject();
                int credit = 0;
                for (JsonObject row : Data.where(s.data.arr("record", "credits"),
                        row -> Data.text(row, "staffId").equals(Data.text(st, "baseStaffId")))) {
                    credit += row.get("credit").getAsInt();
                }
                for (JsonElement x : s.data.arr("exam", "exams")) {
                    JsonObject exam = x.getAsJsonObject();
                    if (exam.has("credit") && ExamApi.passed(s, st, exam)) credit += exam.get("credit").getAsInt();
                }
                credits.put(Data.text(st, "baseStaffId"), credit);
            }
            return ranking(c, credits);
        });
    }

    private static boolean bank(JsonObject item) {
        return "3".equals(Data.text(item, "practiceSubType"));
    }

    /**
     * The caller's sittings, newest first: finished ones (question-bank ones once anything is answered), of
     * practice sets ("practices") or exams ("exams") or both (null), of this practiceSubType/examinationType
     * (null = any).
     */
    private List<JsonObject> newestFirst(Call c, String key, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rec : ExamApi.sittings(s, c.staff, null, null)) {
            JsonObject item = ExamApi.item(s, Data.text(rec, "practiceId"));
            boolean exam = ExamApi.isExam(item);
            if (key != null && exam != key.equals("exams")) continue;
            if (type != null && !type.equals(Data.text(item, exam ? "examinationType" : "practiceSubType"))) continue;
            boolean done = Data.text(rec, "finished").equals("true");
            if (done || bank(item) && rec.getAsJsonObject("answers").size() > 0) out.add(rec);
        }
        Collections.reverse(out);
        return out;
    }

    /** How many of the sitting's subjects are mistakes. */
    private int mistakes(JsonObject rec) {
        int n = 0;
        for (JsonObject sub : ExamApi.subjects(ExamApi.paper(s, ExamApi.item(s, Data.text(rec, "practiceId"))))) {
            if (mistake(rec, sub)) n++;
        }
        return n;
    }

    private boolean mistake(JsonObject rec, JsonObject sub) {
        String ids = ExamApi.answerIds(rec, sub);
        boolean bank = bank(ExamApi.item(s, Data.text(rec, "practiceId")));
        return !ExamApi.right(sub, ids) && !(bank && ids.isEmpty());
    }

    /** A record as the record, mistake and analysis screens list it. */
    private JsonObject summary(JsonObject rec) {
        JsonObject item = ExamApi.item(s, Data.text(rec, "practiceId"));
        List<JsonObject> subjects = ExamApi.subjects(ExamApi.paper(s, item));
        int right = 0, answered = 0;
        for (JsonObject sub : subjects) {
            String ids = ExamApi.answerIds(rec, sub);
            if (!ids.isEmpty()) answered++;
            if (ExamApi.right(sub, ids)) right++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("practiceRecordId", Integer.parseInt(Data.text(rec, "practiceRecordId")));
        o.addProperty("practiceId", Data.text(item, "practiceId"));
        o.addProperty("practiceName", Data.text(item, "practiceName"));
        o.addProperty("categoryName", Data.text(item, "categoryName"));
        o.addProperty("practiceSocre", ExamApi.score(s, rec));
        o.addProperty("practiceStartTime", Data.text(rec, "startTime"));
        o.addProperty("practiceEndTime", Data.text(rec, "endTime"));
        o.addProperty("totalSubjectNum", subjects.size());
        o.addProperty("correctNum", right);
        o.addProperty("errorNum", answered - right);
        o.addProperty("unAnswerNum", subjects.size() - answered);
        o.addProperty("correctRate", ExamApi.rate(right, subjects.size()));
        o.addProperty("mistakesNum", String.valueOf(mistakes(rec)));
        return o;
    }

    /** A sitting's answer review: all its subjects or its mistakes only; answers as ids (bank) or letters. */
    private Object review(Call c, boolean mistakesOnly, boolean ids) {
        JsonObject rec = mine(c);
        JsonObject item = ExamApi.item(s, Data.text(rec, "practiceId"));
        JsonObject o = ExamApi.head(s, item, rec);
        o.add("data", ExamApi.sections(s, item, rec, sub -> !mistakesOnly || mistake(rec, sub), ids));
        o.addProperty("answerStartTime", Data.text(rec, "startTime"));
        o.addProperty("answerEndTime", Data.text(rec, "endTime"));
        return o;
    }

    private JsonObject mine(Call c) {
        JsonObject rec = Data.find(s.data.arr("record", "records"), "practiceRecordId", c.get("practiceRecordId"));
        if (rec == null || !Data.text(rec, "staffId").equals(Data.text(c.staff, "baseStaffId"))) {
            throw new Fail("记录不存在");
        }
        return rec;
    }

    /** {commonInfo: the caller's place, list: the page of places}, highest first, from staff id -> total. */
    private Object ranking(Call c, Map<String, Integer> totals) {
        List<Map.Entry<String, Integer>> order = new ArrayList<>(totals.entrySet());
        order.sort(Map.Entry.<String, Integer>comparingByValue(Comparator.reverseOrder()));
        JsonObject positions = s.data.obj("record").has("positions") ? s.data.obj("record").getAsJsonObject("positions")
                : new JsonObject();
        List<JsonObject> rows = new ArrayList<>();
        JsonObject me = null;
        for (int i = 0; i < order.size(); i++) {
            JsonObject st = Data.find(s.data.arr("staff"), "baseStaffId", order.get(i).getKey());
            JsonObject row = new JsonObject();
            row.addProperty("ranking", String.valueOf(i + 1));
            row.addProperty("staffName", Data.text(st, "staffName"));
            row.addProperty("totalScore", String.valueOf(order.get(i).getValue()));
            row.addProperty("position", Data.text(positions, order.get(i).getKey()));
            row.addProperty("staffPic", Data.text(st, "staffPic"));
            rows.add(row);
            if (order.get(i).getKey().equals(Data.text(c.staff, "baseStaffId"))) me = row;
        }
        if (me == null) { // not ranked (no score in this exam)
            me = new JsonObject();
            me.addProperty("ranking", "未上榜");
            me.addProperty("staffName", Data.text(c.staff, "staffName"));
            me.addProperty("totalScore", "0");
            me.addProperty("position", Data.text(positions, Data.text(c.staff, "baseStaffId")));
            me.addProperty("staffPic", Data.text(c.staff, "staffPic"));
        }
        JsonObject o = c.page(rows);
        o.add("commonInfo", me);
        return o;
    }
}
