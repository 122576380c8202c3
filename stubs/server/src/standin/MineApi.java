/*
 * Part of the backend stand-in: profile, unread counts, avatar, attestation, study centre, study guide,
 * subscriptions, certificates. Its data: data.json
 * "mine" (s.data.obj("mine")).
 * Paths (RequestUrls constant):
 *   /v1/certificate/v1/getCertificateDetails  (getCertificateDetails)
 *   /v1/certificate/v1/getCertificateList     (getCertificateList)
 *   /v1/staff/v1/attestation                  (attestation)
 *   /v1/staff/v1/changePic                    (changePic)
 *   /v1/staff/v4/getUnreadCount               (getUnreadCount)
 *   /v1/train/v1/getTrainList                 (getTrainList)
 *   /v1/train/v1/getTrainPic                  (getTrainPic)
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

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/*
 * "mine" in data.json; rows that belong to a staff member carry its "staffId" (baseStaffId):
 *   trainPics: photos taken while studying a signed-up course (catalog.signUps) {baseSignUpId, chapterName, lastTime,
 *              auditStatus, overStatus, picUrls[]}
 *   subscribeCategories: [{categoryName, childrenList[{categoryId, categoryName}]}]
 *   subscriptions: {subscribeId, staffId, keyId (categoryId), type}
 *   subNotices: messages for subscribers {subscribeNoticeId, staffId, noticeTitle, noticeContent, readStatus ("0"
 *               unread), packageId, baseSignUpId, showVideo, createTime}
 *   rules: the study guide {guideId, guideTitle, guideContent (HTML), ruleFileList[{fileName, fileUrl}]}
 *   certificates: exam certificates {certificateId, staffId, practiceName, totalScore, createTime, deptName}
 *   campCerts: training-camp certificates {certId, staffId, campName, certTime}
 * The avatar and the attestation selfie are kept in the FileStore; the staff row gets the picture's URL.
 */
public final class MineApi {
    private final StandIn s;

    public MineApi(StandIn s) {
        this.s = s;
    }

    public void register(Router r) {
        r.add("/v1/staff/v4/getUnreadCount", this::unreadCount);
        r.add("/v1/staff/v1/changePic", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("attestationImage", keepPicture(c));
            return o;
        });
        r.add("/v1/staff/v1/attestation", c -> {
            String url = keepPicture(c);
            c.staff.addProperty("attestationType", true);
            JsonObject o = new JsonObject();
            o.addProperty("attestationImage", url);
            return o;
        });
        r.add("/v2/study/v1/getStudyInfo", this::studyInfo);
        r.add("/v1/train/v1/getTrainList", c -> c.page(Data.where(courses(Data.text(c.staff, "baseStaffId")),
                row -> CatalogApi.any(c.get("courseType"), Data.text(row, "courseType"))
                        && CatalogApi.any(c.get("courseStatus"), Data.text(row, "completedType")))));
        r.add("/v1/train/v1/getTrainPic", c -> {
            String id = c.get("baseSignUpId");
            if (Data.find(courses(Data.text(c.staff, "baseStaffId")), "baseSignUpId", id) == null) throw new Fail("报名不存在");
            return c.page(Data.where(s.data.arr("mine", "trainPics"), row -> id.equals(Data.text(row, "baseSignUpId"))));
        });
        r.add("/v2/subscribe/v1/getSubscribe", this::subscriptions);
        r.add("/v2/subscribe/v1/addSubscribe", this::subscribe);
        r.add("/v2/subscribe/v1/cancelSubscribe", c -> {
            s.data.arr("mine", "subscriptions").remove(own(c, "subscriptions", "subscribeId", "订阅不存在"));
            return null;
        });
        r.add("/v2/subscribe/v1/getNotice", c -> c.page(newestFirst(c, "subNotices", "createTime")));
        r.add("/v2/subscribe/v1/readNotice", c -> {
            own(c, "subNotices", "subscribeNoticeId", "消息不存在").addProperty("readStatus", "1");
            return null;
        });
        r.add("/v2/subscribe/v1/deleteNotice", c -> {
            s.data.arr("mine", "subNotices").remove(own(c, "subNotices", "subscribeNoticeId", "消息不存在"));
            return null;
        });
        r.add("/v2/rule/v1/getRuleList", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.data.arr("mine", "rules")) {
                JsonObject row = new JsonObject();
                row.add("guideId", e.getAsJsonObject().get("guideId"));
                row.add("guideTitle", e.getAsJsonObject().get("guideTitle"));
                list.add(row);
            }
            return c.page(list);
        });
        r.add("/v2/rule/v1/getRuleDetails", c -> {
            JsonObject rule = Data.find(s.data.arr("mine", "rules"), "guideId", c.get("guideId"));
            if (rule == null) throw new Fail("指引不存在");
            return rule;
        });
        r.add("/v1/certificate/v1/getCertificateList", c -> c.page(newestFirst(c, "certificates", "createTime")));
        r.add("/v1/certificate/v1/getCertificateDetails", c -> withHolder(c,
                own(c, "certificates", "certificateId", "证书不存在")));
        r.add("/v4/campCert/v1/getCertList", c -> c.page(newestFirst(c, "campCerts", "certTime")));
        r.add("/v4/campCert/v1/getCertInfo", c -> withHolder(c, own(c, "campCerts", "certId", "证书不存在")));
    }

    /** Unread subscribed messages, Q&A messages and mails addressed to the caller. */
    private Object unreadCount(Call c) {
        JsonObject o = new JsonObject();
        o.addProperty("subscribe", unread(c, "mine", "subNotices"));
        o.addProperty("myQuestion", unread(c, "qa", "messages"));
        o.addProperty("mailbox", unread(c, "mail", "mails"));
        return o;
    }

    private int unread(Call c, String area, String key) {
        return Data.where(s.data.arr(area, key), row -> mine(c, row) && "0".equals(Data.text(row, "readStatus"))).size();
    }

    /** The uploaded picture (part attestationImage) kept, and made the caller's picture; its URL. */
    private String keepPicture(Call c) {
        Call.Part p = c.file("attestationImage");
        if (p == null || p.bytes.length == 0) throw new Fail("请上传照片");
        String url = s.files.keep(p);
        c.staff.addProperty("staffPic", url);
        return url;
    }

    /** The caller's profile, hours and credits summed over its courses, and its rank by credits among all staff. */
    private Object studyInfo(Call c) {
        JsonObject o = new JsonObject();
        for (String f : new String[] {"staffName", "phone", "staffSex", "staffPic"}) o.addProperty(f, Data.text(c.staff, f));
        double[] mine = totals(Data.text(c.staff, "baseStaffId"));
        int ranking = 1;
        for (JsonElement st : s.data.arr("staff")) {
            if (totals(Data.text(st.getAsJsonObject(), "baseStaffId"))[1] > mine[1]) ranking++;
        }
        o.addProperty("completedClassHours", number(mine[0]));
        o.addProperty("totalScore", number(mine[1]));
        o.addProperty("ranking", ranking);
        return o;
    }

    /** {completed class hours, credits gained} over a staff member's courses. */
    private double[] totals(String staffId) {
        double[] t = new double[2];
        for (JsonElement row : courses(staffId)) {
            t[0] += parse(Data.text(row.getAsJsonObject(), "completedClassHours"));
            t[1] += parse(Data.text(row.getAsJsonObject(), "score"));
        }
        return t;
    }

    /**
     * A staff member's courses as the study centre lists them: its sign-ups (catalog.signUps) with their course
     * packages (catalog.courses). The status follows the hours done: 2 待学习 (none), 3 学习中, 1 已学完 (all); the
     * package's credits (its "score") are the course's totalScore, gained (score) once it is done.
     */
    private JsonArray courses(String staffId) {
        JsonArray out = new JsonArray();
        for (JsonObject signUp : Data.where(s.data.arr("catalog", "signUps"), r -> staffId.equals(Data.text(r, "staffId")))) {
            JsonObject pack = Data.find(s.data.arr("catalog", "courses"), "packageId", Data.text(signUp, "packageId"));
            if (pack == null) continue;
            JsonObject row = new JsonObject();
            for (String f : new String[] {"packageId", "packageName", "packageContent", "courseType", "coverPic",
                "deptName", "showVideo", "totalClassHours"}) {
                row.addProperty(f, Data.text(pack, f));
            }
            for (String f : new String[] {"baseSignUpId", "completedClassHours", "lastTime"}) {
                row.addProperty(f, Data.text(signUp, f));
            }
            double done = parse(Data.text(signUp, "completedClassHours"));
            boolean finished = done > 0 && done >= parse(Data.text(pack, "totalClassHours"));
            row.addProperty("completedType", done <= 0 ? "2" : finished ? "1" : "3");
            row.addProperty("totalScore", Data.text(pack, "score"));
            row.addProperty("score", finished ? Data.text(pack, "score") : "0");
            out.add(row);
        }
        return out;
    }

    private static double parse(String v) {
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String number(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    /** The subscription categories, each child with select 1 and its subscribeId when the caller subscribes to it. */
    private Object subscriptions(Call c) {
        JsonArray tree = s.data.arr("mine", "subscribeCategories").deepCopy();
        for (JsonElement first : tree) {
            JsonObject f = first.getAsJsonObject();
            if (!f.has("childrenList")) f.add("childrenList", new JsonArray());
            for (JsonElement child : f.getAsJsonArray("childrenList")) {
                JsonObject ch = child.getAsJsonObject();
                JsonObject sub = subscription(c, Data.text(ch, "categoryId"));
                ch.addProperty("select", sub == null ? 0 : 1);
                ch.addProperty("subscribeId", sub == null ? "" : Data.text(sub, "subscribeId"));
            }
        }
        JsonObject o = new JsonObject();
        o.add("subscribeCategory", tree);
        return o;
    }

    private Object subscribe(Call c) {
        String keyId = c.get("keyId");
        boolean known = false;
        for (JsonElement first : s.data.arr("mine", "subscribeCategories")) {
            JsonObject f = first.getAsJsonObject();
            if (f.has("childrenList") && Data.find(f.getAsJsonArray("childrenList"), "categoryId", keyId) != null) known = true;
        }
        if (!known) throw new Fail("分类不存在");
        JsonObject row = subscription(c, keyId);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("subscribeId", String.valueOf(s.data.newId()));
            row.addProperty("staffId", Data.text(c.staff, "baseStaffId"));
            row.addProperty("keyId", keyId);
            row.addProperty("type", c.get("type"));
            s.data.arr("mine", "subscriptions").add(row);
        }
        JsonObject o = new JsonObject();
        o.addProperty("subscribeId", Data.text(row, "subscribeId"));
        return o;
    }

    private JsonObject subscription(Call c, String categoryId) {
        for (JsonObject row : Data.where(s.data.arr("mine", "subscriptions"), row -> mine(c, row))) {
            if (categoryId.equals(Data.text(row, "keyId"))) return row;
        }
        return null;
    }

    /** The caller's rows of a list, newest first by the time field. */
    private List<JsonObject> newestFirst(Call c, String key, String time) {
        List<JsonObject> rows = new ArrayList<>(Data.where(s.data.arr("mine", key), row -> mine(c, row)));
        rows.sort(Comparator.comparing((JsonObject row) -> Data.text(row, time)).reversed());
        return rows;
    }

    /** A certificate with its holder's name and ID number. */
    private static JsonObject withHolder(Call c, JsonObject cert) {
        JsonObject o = cert.deepCopy();
        o.addProperty("staffName", Data.text(c.staff, "staffName"));
        o.addProperty("staffIdCard", Data.text(c.staff, "staffIdCard"));
        return o;
    }

    private static boolean mine(Call c, JsonObject row) {
        return Data.text(c.staff, "baseStaffId").equals(Data.text(row, "staffId"));
    }

    /** The caller's row of mine.key whose id field is the parameter of that name; else Fail(missing). */
    private JsonObject own(Call c, String key, String id, String missing) {
        JsonObject row = Data.find(s.data.arr("mine", key), id, c.get(id));
        if (row == null || !mine(c, row)) throw new Fail(missing);
        return row;
    }
}
