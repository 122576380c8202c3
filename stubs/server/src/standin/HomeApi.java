/*
 * Part of the backend stand-in: the home dashboard and the app-version check. Its
 * data: data.json "home" (s.data.obj("home")).
 * Paths (RequestUrls constant):
 *   /v1/common/v1/getAppVersion   (queryLastVersion)
 *   /v1/staff/v1/getHomePageInfo  (getHomePageInfo)
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/*
 * "home": "versions" [{phoneType, versionCode, versionName, versionUrl, isMust}] (the newest of the phone type is
 * offered), "banners" [{bannerId, sort, bannerUrl, bannerName, bannerType ("1" in-app, else web), bannerInType,
 * bannerInKey, bannerOutUrl}] (by sort), "activities" [{activityId, title, bannerUrl, url, createTime}] (campaigns,
 * newest first). The dashboard's lists are the newest rows (by createTime, else id) of catalog.courses (with the
 * caller's catalog.signUps row: baseSignUpId, completedType), catalog.knowledge and news.directs, one page each
 * (pageNum/pageSize). The notice strip shows the two newest news.notices the caller has not deleted, its badge
 * whether they have an unread one (NewsApi.unreadNotices).
 */
public final class HomeApi {
    private static final String[] COURSE = {"baseSignUpId", "packageId", "packageName", "packageContent", "showVideo",
        "coverPic", "deptName", "score", "totalClassHours", "completedType"};
    private static final String[] KNOWLEDGE = {"knowledgeId", "questionTitle", "answersContent", "questionPic",
        "deptName", "createTime"};
    private static final String[] DIRECT = {"directNewId", "directNewsTitle", "directNewsPicUrl", "deptName",
        "createTime"};
    private final StandIn s;

    public HomeApi(StandIn s) {
        this.s = s;
    }

    public void register(Router r) {
        r.open("/v1/common/v1/getAppVersion", c -> {
            List<JsonObject> rows = Data.where(s.data.arr("home", "versions"),
                    v -> Data.text(v, "phoneType").equals(c.get("phoneType")));
            rows.sort(Comparator.comparingInt((JsonObject v) -> v.get("versionCode").getAsInt()).reversed());
            if (rows.isEmpty()) throw new Fail("暂无版本信息");
            return rows.get(0);
        });
        r.add("/v1/staff/v1/getHomePageInfo", this::homePage);
    }

    private Object homePage(Call c) {
        String me = Data.text(c.staff, "baseStaffId");
        JsonObject o = new JsonObject();
        JsonArray banners = new JsonArray();
        List<JsonObject> sorted = Data.where(s.data.arr("home", "banners"), b -> true);
        sorted.sort(Comparator.comparingInt(b -> b.has("sort") ? b.get("sort").getAsInt() : 0));
        for (JsonObject b : sorted) {
            JsonObject banner = b.deepCopy();
            // a course package banner carries the package's name and content, as a course row would
            JsonObject course = "1".equals(Data.text(b, "bannerInType"))
                    ? Data.find(s.data.arr("catalog", "courses"), "packageId", Data.text(b, "bannerInKey")) : null;
            JsonObject extend = new JsonObject();
            extend.addProperty("packageName", course == null ? "" : Data.text(course, "packageName"));
            extend.addProperty("packageContent", course == null ? "" : Data.text(course, "packageContent"));
            banner.add("bannerExtend", extend);
            banners.add(banner);
        }
        o.add("bannerPicList", banners);
        o.add("activityList", toArray(newest(s.data.arr("home", "activities"), "createTime")));

        List<JsonObject> notices = newest(s.data.arr("news", "notices"), "noticeDate");
        notices.removeIf(n -> n.has("deletedBy") && n.get("deletedBy").toString().contains("\"" + me + "\""));
        JsonObject notice = new JsonObject();
        notice.addProperty("noticeA", notices.size() > 0 ? Data.text(notices.get(0), "noticeTitle") : "");
        notice.addProperty("noticeB", notices.size() > 1 ? Data.text(notices.get(1), "noticeTitle") : "");
        o.add("notice", notice);
        o.addProperty("noticeReadStatus", String.valueOf(NewsApi.unreadNotices(s, c.staff) > 0));

        JsonArray courses = new JsonArray();
        for (JsonObject row : Data.where(s.data.arr("catalog", "courses"), r -> true)) {
            // the caller's sign-up for the package ("0": none yet) and how far they are
            JsonObject course = row.deepCopy();
            JsonObject signUp = null;
            for (JsonObject u : Data.where(s.data.arr("catalog", "signUps"), u -> me.equals(Data.text(u, "staffId")))) {
                if (Data.text(u, "packageId").equals(Data.text(row, "packageId"))) signUp = u;
            }
            course.addProperty("baseSignUpId", signUp == null ? "0" : Data.text(signUp, "baseSignUpId"));
            course.addProperty("completedType", signUp == null ? "" : Data.text(signUp, "completedType"));
            courses.add(course);
        }
        o.add("courseList", page(c, courses, COURSE));
        o.add("knowledgeList", page(c, s.data.arr("catalog", "knowledge"), KNOWLEDGE));
        o.add("directNewsList", page(c, s.data.arr("news", "directs"), DIRECT));
        o.add("teacherList", new JsonArray()); // the app parses it but shows no teachers on the dashboard
        return o;
    }

    /** The requested page of the rows, newest first, with the fields the dashboard reads. */
    private static JsonArray page(Call c, JsonArray rows, String[] fields) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : newest(rows, "createTime")) {
            JsonObject item = new JsonObject();
            for (String f : fields) {
                if (row.has(f)) item.add(f, row.get(f).deepCopy());
            }
            out.add(item);
        }
        return c.page(out).getAsJsonArray("list");
    }

    /** The rows, newest first: the greatest date text, then (rows without dates) the greatest id. */
    private static List<JsonObject> newest(JsonArray rows, String date) {
        List<JsonObject> out = Data.where(rows, r -> true);
        out.sort(Comparator.comparing((JsonObject r) -> Data.text(r, date)).thenComparingLong(HomeApi::id).reversed());
        return out;
    }

    /** The row's id (its first member ending in "Id"), as a number; 0 if it has none. */
    private static long id(JsonObject row) {
        for (String k : row.keySet()) {
            if (k.endsWith("Id")) {
                try {
                    return Long.parseLong(Data.text(row, k));
                } catch (NumberFormatException e) {
                    return 0;
                }
            }
        }
        return 0;
    }

    private static JsonArray toArray(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }
}
