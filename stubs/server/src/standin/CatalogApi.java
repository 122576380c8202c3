/*
 * Part of the backend stand-in: categories, organisations, the knowledge base and course lists.
 * Its data: data.json "catalog" (s.data.obj("catalog")).
 * Paths (RequestUrls constant):
 *   /v1/common/v1/getCommonCategory       (getCommonCategoryV1)
 *   /v1/common/v2/getCommonCategory       (getCommonCategory)
 *   /v1/course/v1/courseList              (myHomeClassList)
 *   /v1/knowledge/v1/getKnowledgeDetails  (getKnowledgeDetails)
 *   /v1/knowledge/v1/getKnowledgeList     (getKnowledgeList)
 *   /v2/dept/v1/getDeptList               (getDeptList)
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

/*
 * Shared by every area: the category trees and organisations of "catalog" in data.json:
 *   "categories": {"<typeCode>": [{categoryId, categoryName, childrenList: [{categoryId, categoryName,
 *                  childrenList: [{categoryId, categoryName}]}]}]}
 *   "depts": {"<type>": [{deptId, deptName}]}
 * The rows a tree classifies carry firstTypeId, secondTypeId, thirdTypeId and deptId; ITEMS says where each
 * typeCode's rows live (area, key), so that the reply can count them. filter() applies a list call's filters.
 */
public final class CatalogApi {
    /** typeCode -> {area, key} of the rows it classifies */
    static final String[][] ITEMS = {
        {"1", "catalog", "knowledge"}, {"2", "catalog", "courses"}, {"3", "exam", "practices"}, {"4", "exam", "exams"},
        {"5", "news", "directs"}, {"6", "news", "news"}, {"7", "qa", "questions"}};
    private final StandIn s;

    public CatalogApi(StandIn s) {
        this.s = s;
    }

    public void register(Router r) {
        r.add("/v1/common/v2/getCommonCategory", this::categories);
        r.add("/v1/common/v1/getCommonCategory", this::categories);
        r.add("/v2/dept/v1/getDeptList", c -> {
            JsonObject o = new JsonObject();
            o.add("deptList", list(s.data.obj("catalog"), "depts", c.get("type")));
            return o;
        });
        r.add("/v1/knowledge/v1/getKnowledgeList", c -> c.page(
                filter(c, s.data.arr("catalog", "knowledge"), "firstTypeId", "secondTypeId", "thirdTypeId", "searchContent",
                        "questionTitle")));
        r.add("/v1/knowledge/v1/getKnowledgeDetails", this::knowledgeDetails);
        r.add("/v1/course/v1/courseList", this::courseList);
    }

    /** One knowledge item with its attachments and the caller's collect of it (type 2). */
    private Object knowledgeDetails(Call c) {
        JsonObject row = Data.find(s.data.arr("catalog", "knowledge"), "knowledgeId", c.get("knowledgeId"));
        if (row == null) throw new Fail("知识不存在");
        JsonObject o = row.deepCopy();
        if (!o.has("answersFileList")) o.add("answersFileList", new JsonArray());
        JsonObject collect = MailApi.collectOf(s, c.staff, "2", c.get("knowledgeId"));
        o.addProperty("collectId", collect == null ? "" : Data.text(collect, "collectId"));
        o.addProperty("collectStatus", String.valueOf(collect != null));
        return o;
    }

    private static final String[][] SIGN_UP = {
        {"baseSignUpId", "0"}, {"completedClassHours", "0"}, {"completedType", "2"}, {"lastTime", ""}};

    /**
     * Course packages (catalog.courses) by category, organisation, course type and name, each with the
     * caller's sign-up (catalog.signUps {baseSignUpId, staffId, packageId, completedClassHours, completedType,
     * lastTime}); without one, baseSignUpId "0" (not signed up).
     */
    private Object courseList(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        String me = Data.text(c.staff, "baseStaffId");
        for (JsonObject row : filter(c, s.data.arr("catalog", "courses"), "courseFirstTypeId", "courseSecondTypeId",
                "courseThirdTypeId", "searchContent", "packageName")) {
            if (!any(c.get("courseType"), Data.text(row, "courseType"))) continue;
            JsonObject o = row.deepCopy();
            withSignUp(s, me, o);
            rows.add(o);
        }
        return c.page(rows);
    }

    /** Adds to the course package the sign-up of staff me (or the defaults of none). */
    static void withSignUp(StandIn s, String me, JsonObject course) {
        JsonObject mine = null;
        for (JsonObject u : Data.where(s.data.arr("catalog", "signUps"), u -> me.equals(Data.text(u, "staffId"))
                && Data.text(u, "packageId").equals(Data.text(course, "packageId")))) mine = u;
        for (String[] f : SIGN_UP) course.addProperty(f[0], mine == null ? f[1] : Data.text(mine, f[0]));
    }

    /** {parentCategory: the typeCode's tree with each node's totalCount, totalCount}, counted in the deptId. */
    private Object categories(Call c) {
        String typeCode = c.get("typeCode");
        JsonArray tree = list(s.data.obj("catalog"), "categories", typeCode).deepCopy();
        JsonArray rows = new JsonArray();
        for (String[] i : ITEMS) {
            if (i[0].equals(typeCode)) rows = s.data.arr(i[1], i[2]);
        }
        String mode = typeCode.equals("3") ? "practiceSubType" : "examinationType"; // the exam tab's practiceExamType
        List<JsonObject> inDept = Data.where(rows, row -> any(c.get("deptId"), Data.text(row, "deptId"))
                && any(c.get("practiceExamType"), Data.text(row, mode)));
        for (JsonElement first : tree) count(first.getAsJsonObject(), inDept, 0);
        JsonObject o = new JsonObject();
        o.add("parentCategory", tree);
        o.addProperty("totalCount", inDept.size());
        return o;
    }

    private static final String[] LEVELS = {"firstTypeId", "secondTypeId", "thirdTypeId"};

    private static void count(JsonObject node, List<JsonObject> rows, int depth) {
        String id = Data.text(node, "categoryId");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject row : rows) {
            if (id.equals(Data.text(row, LEVELS[depth]))) mine.add(row);
        }
        node.addProperty("totalCount", mine.size());
        if (node.has("childrenList") && depth < 2) {
            for (JsonElement child : node.getAsJsonArray("childrenList")) count(child.getAsJsonObject(), mine, depth + 1);
        }
    }

    private static JsonArray list(JsonObject catalog, String key, String type) {
        JsonObject byType = catalog.has(key) ? catalog.getAsJsonObject(key) : new JsonObject();
        return byType.has(type) ? byType.getAsJsonArray(type) : new JsonArray();
    }

    /** Whether a filter value lets the row's value through: "", "0", "-1" and "null" mean any. */
    static boolean any(String filter, String value) {
        return filter.isEmpty() || filter.equals("0") || filter.equals("-1") || filter.equals("null") || filter.equals(value);
    }

    /**
     * The rows a list call asks for: the category levels in the named parameters (null = not sent), the
     * organisation in "deptId", and the search text (parameter search) in any of the named text fields.
     */
    static List<JsonObject> filter(Call c, JsonArray rows, String first, String second, String third, String search,
                                   String... textFields) {
        return Data.where(rows, row -> (first == null || any(c.get(first), Data.text(row, "firstTypeId")))
                && (second == null || any(c.get(second), Data.text(row, "secondTypeId")))
                && (third == null || any(c.get(third), Data.text(row, "thirdTypeId")))
                && any(c.get("deptId"), Data.text(row, "deptId"))
                && matches(c.get(search), row, textFields));
    }

    private static boolean matches(String text, JsonObject row, String[] fields) {
        if (text.isEmpty()) return true;
        for (String f : fields) {
            if (Data.text(row, f).contains(text)) return true;
        }
        return false;
    }
}
