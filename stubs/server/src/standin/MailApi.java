/*
 * Part of the backend stand-in: in-app mail with attachments, and collects (favourites) (jobs-A A-J26, A-J30).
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

import com.google.gson.JsonObject;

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
