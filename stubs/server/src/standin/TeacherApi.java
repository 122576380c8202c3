/*
 * Part of the backend stand-in: expert teachers, department teams, teacher profiles and courses.
 * Its data: data.json "teacher" (s.data.obj("teacher")).
 * Paths (RequestUrls constant):
 *   /v1/teacher/v1/getHpTeacherList      (getHpTeacherList)
 *   /v1/teacher/v1/getTeacherCourseList  (getTeacherCourseList)
 *   /v1/teacher/v1/getTeacherDetails     (getTeacherDetails)
 *   /v1/teacher/v1/getTeacherList        (getTeacherList)
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

/*
 * "teacher" in data.json:
 *   "teachers": [{teacherId, deptId, teacherName, position, teacherPic, courseLabel (comma list), teacherDescribe,
 *                 introduction (HTML), packageIds [catalog.courses packageId, ...]}]
 * A teacher's organisation is catalog.depts["5"] (its name is the teacher's "department"); the course categories
 * (getCommonCategory typeCode 2) classify a teacher through the packages they teach: a teacher is in a category
 * when one of their packages is.
 */
public final class TeacherApi {
    /** teachers of a department shown in the expert list; the team screen lists all */
    static final int PREVIEW = 2;
    private final StandIn s;

    public TeacherApi(StandIn s) {
        this.s = s;
    }

    public void register(Router r) {
        r.add("/v1/teacher/v1/getHpTeacherList", this::byDepartment);
        r.add("/v1/teacher/v1/getTeacherList", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : teachers(c)) rows.add(row(t));
            return c.page(rows);
        });
        r.add("/v1/teacher/v1/getTeacherDetails", c -> {
            JsonObject t = teacher(c), o = row(t);
            o.addProperty("introduction", Data.text(t, "introduction"));
            return o;
        });
        r.add("/v1/teacher/v1/getTeacherCourseList", this::courses);
    }

    /** The organisations with teachers that pass the filters, each with its first PREVIEW of them; paged. */
    private Object byDepartment(Call c) {
        List<JsonObject> found = teachers(c);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement d : depts()) {
            String deptId = Data.text(d.getAsJsonObject(), "deptId");
            JsonArray list = new JsonArray();
            for (JsonObject t : found) {
                if (deptId.equals(Data.text(t, "deptId")) && list.size() < PREVIEW) list.add(row(t));
            }
            if (list.size() == 0) continue;
            JsonObject o = d.getAsJsonObject().deepCopy();
            o.add("teacherList", list);
            rows.add(o);
        }
        return c.page(rows);
    }

    /** The teachers in the organisation (deptId), teaching a package of the course categories, matching the search. */
    private List<JsonObject> teachers(Call c) {
        JsonArray courses = s.data.arr("catalog", "courses");
        return Data.where(s.data.arr("teacher", "teachers"), t -> {
            if (!CatalogApi.any(c.get("deptId"), Data.text(t, "deptId"))) return false;
            String text = c.get("searchContent");
            if (!text.isEmpty() && !(Data.text(t, "teacherName") + " " + Data.text(t, "position") + " "
                    + Data.text(t, "courseLabel") + " " + Data.text(t, "teacherDescribe")).contains(text)) return false;
            if (CatalogApi.any(c.get("courseFirstTypeId"), null) && CatalogApi.any(c.get("courseSecondTypeId"), null)
                    && CatalogApi.any(c.get("courseThirdTypeId"), null)) return true; // no category asked
            for (JsonObject p : packages(t, courses)) {
                if (CatalogApi.any(c.get("courseFirstTypeId"), Data.text(p, "firstTypeId"))
                        && CatalogApi.any(c.get("courseSecondTypeId"), Data.text(p, "secondTypeId"))
                        && CatalogApi.any(c.get("courseThirdTypeId"), Data.text(p, "thirdTypeId"))) return true;
            }
            return false;
        });
    }

    /** A teacher as the lists show one, with the name of their organisation as "department". */
    private JsonObject row(JsonObject t) {
        JsonObject o = new JsonObject();
        for (String k : new String[] {"teacherId", "teacherName", "position", "teacherDescribe", "teacherPic", "courseLabel"}) {
            o.addProperty(k, Data.text(t, k));
        }
        JsonObject dept = Data.find(depts(), "deptId", Data.text(t, "deptId"));
        o.addProperty("department", dept == null ? "" : Data.text(dept, "deptName"));
        return o;
    }

    private JsonObject teacher(Call c) {
        JsonObject t = Data.find(s.data.arr("teacher", "teachers"), "teacherId", c.get("teacherId"));
        if (t == null) throw new Fail("教师不存在");
        return t;
    }

    /** The teacher's course packages, each with the caller's sign-up (catalog.signUps; "0": none yet); paged. */
    private Object courses(Call c) {
        String me = Data.text(c.staff, "baseStaffId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : packages(teacher(c), s.data.arr("catalog", "courses"))) {
            JsonObject o = p.deepCopy();
            CatalogApi.withSignUp(s, me, o);
            rows.add(o);
        }
        return c.page(rows);
    }

    private static List<JsonObject> packages(JsonObject teacher, JsonArray courses) {
        List<JsonObject> out = new ArrayList<>();
        if (!teacher.has("packageIds")) return out;
        for (JsonElement id : teacher.getAsJsonArray("packageIds")) {
            JsonObject p = Data.find(courses, "packageId", id.getAsString());
            if (p != null) out.add(p);
        }
        return out;
    }

    private JsonArray depts() {
        JsonObject catalog = s.data.obj("catalog");
        JsonObject byType = catalog.has("depts") ? catalog.getAsJsonObject("depts") : new JsonObject();
        return byType.has("5") ? byType.getAsJsonArray("5") : new JsonArray();
    }
}
