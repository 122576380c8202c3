/*
 * Part of the backend stand-in: in-app mail with attachments, and collects (favourites).
 * Its data: data.json "mail" (s.data.obj("mail")).
 * Paths (RequestUrls constant):
 *   /v2/collect/v1/addCollect               (addCollect)
 *   /v2/collect/v1/cancelCollect            (cancelCollect)
 *   /v2/collect/v1/getCourseList            (getCourseList)
 *   /v2/collect/v1/getDirectList            (getDirectList)
 *   /v2/collect/v1/getKnowledgeList         (getKnowledge)
 *   /v2/collect/v1/getWeekList              (getWeekList)
 *   /v2/collect/v4/getComunityQuestionList  (getComunityQuestionList)
 *   /v2/mailbox/v1/addMailbox               (addMailbox)
 *   /v2/mailbox/v1/getMailboxDetails        (getMailboxDetails)
 *   /v2/mailbox/v1/getMailboxList           (getMailboxList)
 *   /v2/mailbox/v1/uploadFile               (uploadFile)
 *   /v4/mailbox/v1/deleteMailbox            (deleteMailbox)
 *   /v4/mailbox/v1/getMailboxInfo           (getMailboxInfo)
 *   /v4/mailbox/v1/getMailboxList           (getMailboxListV4)
 *   /v4/mailbox/v1/sendMailbox              (sendMailbox)
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/*
 * Mail, "mail" in data.json:
 *   "keeper": the staff id a new letter (not a reply) goes to: the study mailbox's keeper.
 *   "mails": [{mailId, threadId, replyTo, senderId, staffId (recipient), mailTitle, mailContent, createTime,
 *              readStatus ("0" unread, by the recipient), pdfFile: [{id, fileName, fileUrl}], deletedBy: [staff ids]}]
 *   "files": [{id, originalName, fileUrl, staffId}]   (uploads, to be sent as pdfIds)
 * mailType 1 is the inbox (mails to me), 2 the sent box, as NetParams documents. A reply (sendMailbox with the
 * mailId of a mail I received) joins its thread and goes to that mail's sender; a sent mail is replied once a
 * mail answers it. Opening a thread reads it; deleting hides a mail from my boxes only.
 */
/*
 * Collects are shared by every area: "mail" -> "collects" in data.json, rows {collectId, staffId, type, keyId}.
 * Types (addCollect's "type"): 1 weekly class, 2 knowledge, 3 course package, 4 directive, 6 Q&A question.
 * A detail reply reports its item's collect with collectOf().
 */
public final class MailApi {
    private final StandIn s;

    public MailApi(StandIn s) {
        this.s = s;
    }

    public void register(Router r) {
        r.add("/v2/collect/v1/addCollect", c -> {
            JsonObject row = collectOf(s, c.staff, c.get("type"), c.get("keyId"));
            if (row == null) {
                row = new JsonObject();
                row.addProperty("collectId", String.valueOf(s.data.newId()));
                row.addProperty("staffId", Data.text(c.staff, "baseStaffId"));
                row.addProperty("type", c.get("type"));
                row.addProperty("keyId", c.get("keyId"));
                s.data.arr("mail", "collects").add(row);
            }
            JsonObject o = new JsonObject();
            o.addProperty("collectId", Data.text(row, "collectId"));
            return o;
        });
        r.add("/v2/collect/v1/cancelCollect", c -> {
            JsonObject row = Data.find(s.data.arr("mail", "collects"), "collectId", c.get("collectId"));
            if (row == null || !Data.text(row, "staffId").equals(Data.text(c.staff, "baseStaffId"))) {
                throw new Fail("收藏不存在");
            }
            s.data.arr("mail", "collects").remove(row);
            return null;
        });
        mail(r);
        favourites(r);
    }

    // ---- mail ----

    private void mail(Router r) {
        r.add("/v4/mailbox/v1/getMailboxList", c -> {
            String me = me(c);
            boolean inbox = c.get("mailType").equals("1");
            if (!inbox && !c.get("mailType").equals("2")) throw new Fail("mailType 1 收信箱 2 发信箱");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : newest(mine(me))) {
                if (!me.equals(Data.text(m, inbox ? "staffId" : "senderId"))) continue;
                JsonObject row = new JsonObject();
                for (String f : new String[] {"mailId", "mailTitle", "createTime"}) row.add(f, m.get(f));
                row.addProperty("readStatus", !inbox || !Data.text(m, "readStatus").equals("0"));
                row.addProperty("replayStatus", Data.find(mails(), "replyTo", Data.text(m, "mailId")) != null);
                rows.add(row);
            }
            return c.page(rows);
        });
        r.add("/v4/mailbox/v1/getMailboxInfo", c -> {
            String me = me(c);
            JsonObject mail = mail(c, me);
            List<JsonObject> thread = newest(mine(me));
            thread.removeIf(m -> !Data.text(m, "threadId").equals(Data.text(mail, "threadId")));
            Collections.reverse(thread);
            JsonArray list = new JsonArray();
            for (JsonObject m : thread) {
                if (me.equals(Data.text(m, "staffId"))) m.addProperty("readStatus", "1");
                JsonObject item = new JsonObject();
                for (String f : new String[] {"mailId", "mailTitle", "mailContent", "createTime"}) item.add(f, m.get(f));
                item.add("pdfFile", m.has("pdfFile") ? m.get("pdfFile") : new JsonArray());
                item.addProperty("mailType", me.equals(Data.text(m, "senderId")) ? 1 : 2);
                item.addProperty("sender", name(Data.text(m, "senderId")));
                item.addProperty("recipient", name(Data.text(m, "staffId")));
                list.add(item);
            }
            JsonObject o = new JsonObject();
            o.add("mailId", mail.get("mailId"));
            o.add("mailboxList", list);
            return o;
        });
        r.add("/v4/mailbox/v1/deleteMailbox", c -> {
            String me = me(c);
            JsonObject mail = mail(c, me);
            if (!mail.has("deletedBy")) mail.add("deletedBy", new JsonArray());
            mail.getAsJsonArray("deletedBy").add(me);
            if (me.equals(Data.text(mail, "staffId"))) mail.addProperty("readStatus", "1");
            return null;
        });
        r.add("/v2/mailbox/v1/uploadFile", c -> {
            Call.Part p = c.file("file");
            if (p == null || p.bytes.length == 0) throw new Fail("请选择文件");
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(s.data.newId()));
            row.addProperty("originalName", p.filename);
            row.addProperty("fileUrl", s.files.keep(p));
            row.addProperty("staffId", me(c));
            s.data.arr("mail", "files").add(row);
            JsonObject o = new JsonObject();
            o.add("id", row.get("id"));
            o.add("originalName", row.get("originalName"));
            o.add("url", row.get("fileUrl"));
            return o;
        });
        r.add("/v4/mailbox/v1/sendMailbox", c -> {
            String me = me(c);
            if (c.get("mailTitle").trim().isEmpty() || c.get("mailContent").trim().isEmpty()) throw new Fail("请输入标题和内容");
            JsonObject m = new JsonObject();
            String id = String.valueOf(s.data.newId());
            m.addProperty("mailId", id);
            if (c.get("mailId").isEmpty()) {
                String keeper = Data.text(s.data.obj("mail"), "keeper");
                if (Data.find(s.data.arr("staff"), "baseStaffId", keeper) == null) throw new Fail("信箱暂未开通");
                m.addProperty("threadId", id);
                m.addProperty("staffId", keeper);
            } else {
                JsonObject to = mail(c, me);
                if (!me.equals(Data.text(to, "staffId"))) throw new Fail("只能回复收到的信件");
                m.add("threadId", to.get("threadId"));
                m.add("replyTo", to.get("mailId"));
                m.add("staffId", to.get("senderId"));
            }
            m.addProperty("senderId", me);
            m.addProperty("mailTitle", c.get("mailTitle"));
            m.addProperty("mailContent", c.get("mailContent"));
            m.addProperty("createTime", LocalDateTime.now().format(ExamApi.TIME));
            m.addProperty("readStatus", "0");
            JsonArray files = new JsonArray();
            for (String fileId : c.get("pdfIds").split(",")) {
                if (fileId.trim().isEmpty()) continue;
                JsonObject f = Data.find(s.data.arr("mail", "files"), "id", fileId.trim());
                if (f == null || !me.equals(Data.text(f, "staffId"))) throw new Fail("附件不存在");
                JsonObject pdf = new JsonObject();
                pdf.add("id", f.get("id"));
                pdf.add("fileName", f.get("originalName"));
                pdf.add("fileUrl", f.get("fileUrl"));
                files.add(pdf);
            }
            m.add("pdfFile", files);
            mails().add(m);
            return null;
        });
    }

    private JsonArray mails() {
        return s.data.arr("mail", "mails");
    }

    private static String me(Call c) {
        return Data.text(c.staff, "baseStaffId");
    }

    /** The mails I sent or received and have not deleted. */
    private List<JsonObject> mine(String me) {
        return Data.where(mails(), m -> (me.equals(Data.text(m, "senderId")) || me.equals(Data.text(m, "staffId")))
                && !(m.has("deletedBy") && m.getAsJsonArray("deletedBy").contains(new JsonPrimitive(me))));
    }

    /** The call's mailId, one of mine. */
    private JsonObject mail(Call c, String me) {
        for (JsonObject m : mine(me)) {
            if (Data.text(m, "mailId").equals(c.get("mailId"))) return m;
        }
        throw new Fail("信件不存在");
    }

    private String name(String staffId) {
        JsonObject st = Data.find(s.data.arr("staff"), "baseStaffId", staffId);
        return st == null ? "" : Data.text(st, "staffName");
    }

    private static List<JsonObject> newest(List<JsonObject> rows) {
        rows.sort(Comparator.comparing((JsonObject m) -> Data.text(m, "createTime"))
                .thenComparingLong(m -> m.get("mailId").getAsLong()).reversed());
        return rows;
    }

    // ---- favourites ----

    /**
     * collect type, list path, the collected rows (area, key), their id field, the searched field, the fields
     * the app's row reads ("read=stored" where the item row keeps it under another name).
     */
    private static final String[][] KINDS = {
        {"1", "/v2/collect/v1/getWeekList", "news", "weekly", "weekId", "videoTitle",
            "weekId videoVid videoTitle=onliveTitle weekPicUrl=onliveCoverPic playTime=onliveTime onliveUrl onliveTitle posterPic"},
        {"2", "/v2/collect/v1/getKnowledgeList", "catalog", "knowledge", "knowledgeId", "questionTitle",
            "knowledgeId questionTitle answersContent questionPic deptName createTime"},
        {"3", "/v2/collect/v1/getCourseList", "catalog", "courses", "packageId", "packageName",
            "packageId packageName packageContent coverPic deptName score totalScore totalClassHours showVideo"},
        {"4", "/v2/collect/v1/getDirectList", "news", "directs", "directNewId", "directNewsTitle",
            "directNewId directNewsTitle directNewsPicUrl deptName createTime"},
        {"6", "/v2/collect/v4/getComunityQuestionList", "qa", "questions", "questionId", "questionTitle",
            "questionId questionTitle createTime"}};

    private void favourites(Router r) {
        for (String[] k : KINDS) r.add(k[1], c -> c.page(collected(c, k)));
    }

    /** My collects of this kind whose item is there, newest first, each with collectId; searchContent in the title. */
    private List<JsonObject> collected(Call c, String[] kind) {
        String me = me(c);
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> collects = Data.where(s.data.arr("mail", "collects"),
                r -> me.equals(Data.text(r, "staffId")) && kind[0].equals(Data.text(r, "type")));
        for (int i = collects.size() - 1; i >= 0; i--) {
            JsonObject item = Data.find(s.data.arr(kind[2], kind[3]), kind[4], Data.text(collects.get(i), "keyId"));
            if (item == null) continue; // the item is gone
            JsonObject row = new JsonObject();
            row.add("collectId", collects.get(i).get("collectId"));
            for (String f : kind[6].split(" ")) {
                String[] names = f.split("=");
                String from = item.has(names[0]) || names.length == 1 ? names[0] : names[1];
                if (item.has(from)) row.addProperty(names[0], Data.text(item, from));
            }
            if (kind[0].equals("3")) CatalogApi.withSignUp(s, me, row);
            if (kind[0].equals("6")) { // the asker, as the Q&A lists name them
                row.addProperty("userName", Data.text(item, "anonymous").equals("true") ? "匿名用户" : name(Data.text(item, "staffId")));
            }
            if (Data.text(row, kind[5]).contains(c.get("searchContent"))) out.add(row);
        }
        return out;
    }

    /** The staff member's collect of this item, or null. */
    static JsonObject collectOf(StandIn s, JsonObject staff, String type, String keyId) {
        String me = Data.text(staff, "baseStaffId");
        for (JsonObject row : Data.where(s.data.arr("mail", "collects"), r -> me.equals(Data.text(r, "staffId")))) {
            if (type.equals(Data.text(row, "type")) && keyId.equals(Data.text(row, "keyId"))) return row;
        }
        return null;
    }
}
