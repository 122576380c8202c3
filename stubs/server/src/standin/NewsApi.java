/*
 * Part of the backend stand-in: industry news, directives, notices and the weekly class. Its
 * data: data.json "news" (s.data.obj("news")).
 * Paths (RequestUrls constant):
 *   /v1/notice/v1/deleteNotice               (deleteNotice)
 *   /v1/notice/v1/getNoticeDetails           (getNoticeDetails)
 *   /v1/notice/v1/getNoticeList              (getNoticeLis)
 *   /v2/directNews/v1/getDirectNewsDetails   (getDirectNewsDetails)
 *   /v2/directNews/v1/getDirectNewsHomePage  (getDirectNewsHomePage; nothing in the app calls it: not answered)
 *   /v2/directNews/v1/getDirectNewsList      (getDirectNewsList)
 *   /v2/news/v1/getIndustryNewsDetails       (getNewsDetails)
 *   /v2/news/v1/getIndustryNewsList          (getNewsList)
 *   /v2/week/v1/getWeekVideoInfo             (getWeekVideoInfo)
 *   /v2/week/v4/click                        (weekClick)
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.List;

/*
 * "news" in data.json:
 *   "weekly":  [{weekId, onlive (true: the live class, else a replay), onliveTitle, onliveTime "yyyy-MM-dd HH:mm",
 *               onliveCoverPic, posterPic, onliveUrl, videoVid, weekPdf: [{fileId, fileName, fileUrl}], clickNum}]
 *   "news":    [{industryNewsId, industryNewsTitle, industryNewsPicUrl, createTime, deptId, deptName (depts "6"),
 *               firstTypeId, secondTypeId, thirdTypeId (typeCode "6"), industryNewsDetails (HTML), industryNewsPdf}]
 *   "directs": [{directNewId, directNewsTitle, directNewsPicUrl (comma-separated), createTime, deptId, deptName
 *               (depts "2"), firstTypeId, secondTypeId, thirdTypeId (typeCode "5"), directNewsDetails (HTML),
 *               directNewsPdf}]
 *   "notices": [{noticeId, noticeType ("1" administrative, "2" company), noticeTitle, noticeDate, noticeContent
 *               (HTML), readStaffIds: ["<baseStaffId>", ...] (who has read it: the list's readStatus "1", its
 *               browseNum), deletedBy: ["<baseStaffId>", ...] (deleted from that staff member's list only)}]
 * Collects (weekly type 1, directive type 4) are MailApi's.
 */
public final class NewsApi {
    private final StandIn s;

    public NewsApi(StandIn s) {
        this.s = s;
    }

    public void register(Router r) {
        r.add("/v2/week/v1/getWeekVideoInfo", this::weekly);
        r.add("/v2/week/v4/click", c -> {
            JsonObject week = byId("weekly", "weekId", c.get("weekId"), "课程不存在");
            week.addProperty("clickNum", week.has("clickNum") ? week.get("clickNum").getAsInt() + 1 : 1);
            return null;
        });
        r.add("/v2/news/v1/getIndustryNewsList", c -> c.page(pick(CatalogApi.filter(c, rows("news"), "firstTypeId",
                "secondTypeId", "thirdTypeId", "searchContent", "industryNewsTitle"),
                "industryNewsId", "industryNewsTitle", "industryNewsPicUrl", "deptName", "createTime")));
        r.add("/v2/news/v1/getIndustryNewsDetails", c -> {
            JsonObject o = byId("news", "industryNewsId", c.get("industryNewsId"), "资讯不存在").deepCopy();
            o.addProperty("collectId", "");
            return o;
        });
        r.add("/v2/directNews/v1/getDirectNewsList", c -> c.page(pick(CatalogApi.filter(c, rows("directs"), "categoryId",
                null, null, "content", "directNewsTitle"),
                "directNewId", "directNewsTitle", "directNewsPicUrl", "deptName", "createTime")));
        r.add("/v2/directNews/v1/getDirectNewsDetails", c -> {
            JsonObject o = byId("directs", "directNewId", c.get("directId"), "动态不存在").deepCopy();
            collect(o, c, "4", Data.text(o, "directNewId"));
            return o;
        });
        r.add("/v1/notice/v1/getNoticeList", c -> {
            String me = Data.text(c.staff, "baseStaffId");
            JsonArray list = new JsonArray();
            for (JsonObject n : Data.where(rows("notices"), n -> Data.text(n, "noticeType").equals(c.get("noticeType"))
                    && !deleted(n, me))) {
                JsonObject o = copy(n, "noticeId", "noticeTitle", "noticeDate");
                o.addProperty("browseNum", String.valueOf(ids(n, "readStaffIds").size()));
                o.addProperty("readStatus", read(n, me) ? "1" : "0");
                list.add(o);
            }
            return c.page(list);
        });
        r.add("/v1/notice/v1/getNoticeDetails", c -> {
            JsonObject n = byId("notices", "noticeId", c.get("noticeId"), "通知不存在");
            String me = Data.text(c.staff, "baseStaffId");
            if (!read(n, me)) ids(n, "readStaffIds").add(me);
            return copy(n, "noticeId", "noticeTitle", "noticeDate", "noticeContent");
        });
        r.add("/v1/notice/v1/deleteNotice", c -> {
            JsonObject n = byId("notices", "noticeId", c.get("noticeId"), "通知不存在");
            String me = Data.text(c.staff, "baseStaffId");
            if (!deleted(n, me)) ids(n, "deletedBy").add(me);
            return null;
        });
    }

    /** How many notices the staff member has neither read nor deleted (the home badge, getUnreadCount). */
    public static int unreadNotices(StandIn s, JsonObject staff) {
        String me = Data.text(staff, "baseStaffId");
        return Data.where(s.data.arr("news", "notices"), n -> !read(n, me) && !deleted(n, me)).size();
    }

    /** {onliveData (the live class, absent if none), list: the replays of particularYear matching content, paged}. */
    private Object weekly(Call c) {
        String year = c.get("particularYear"), text = c.get("content");
        JsonObject o = new JsonObject();
        JsonArray replays = new JsonArray();
        for (JsonObject w : Data.where(rows("weekly"), w -> true)) {
            JsonObject row = w.deepCopy();
            collect(row, c, "1", Data.text(w, "weekId"));
            if (w.has("onlive") && w.get("onlive").getAsBoolean()) {
                if (!o.has("onliveData")) o.add("onliveData", row);
            } else if (Data.text(w, "onliveTime").startsWith(year)
                    && (text.isEmpty() || text.equals("null") || Data.text(w, "onliveTitle").contains(text))) {
                replays.add(row);
            }
        }
        o.add("list", c.page(replays));
        return o;
    }

    private JsonArray rows(String key) {
        return s.data.arr("news", key);
    }

    private JsonObject byId(String key, String idField, String id, String missing) {
        JsonObject row = Data.find(rows(key), idField, id);
        if (row == null) throw new Fail(missing);
        return row;
    }

    /** The list rows: the named fields only (a list row's directNewsPdf would not parse as the app's text). */
    private static JsonArray pick(List<JsonObject> rows, String... fields) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) out.add(copy(row, fields));
        return out;
    }

    /** The caller's collect of the item: collectStatus and collectId ("" when not collected). */
    private void collect(JsonObject o, Call c, String type, String keyId) {
        JsonObject mine = MailApi.collectOf(s, c.staff, type, keyId);
        o.addProperty("collectStatus", mine != null);
        o.addProperty("collectId", mine == null ? "" : Data.text(mine, "collectId"));
    }

    private static JsonObject copy(JsonObject row, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) {
            if (row.has(f)) o.add(f, row.get(f).deepCopy());
        }
        return o;
    }

    /** The staff ids a notice row lists under key (readStaffIds or deletedBy), added empty if missing. */
    private static JsonArray ids(JsonObject notice, String key) {
        if (!notice.has(key) || !notice.get(key).isJsonArray()) notice.add(key, new JsonArray());
        return notice.getAsJsonArray(key);
    }

    private static boolean has(JsonObject notice, String key, String staffId) {
        for (JsonElement e : ids(notice, key)) {
            if (e.getAsString().equals(staffId)) return true;
        }
        return false;
    }

    private static boolean read(JsonObject notice, String staffId) {
        return has(notice, "readStaffIds", staffId);
    }

    private static boolean deleted(JsonObject notice, String staffId) {
        return has(notice, "deletedBy", staffId);
    }
}
