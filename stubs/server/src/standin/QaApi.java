/*
 * Part of the backend stand-in: community Q&A: questions, answers, replies, my Q&A, picture uploads.
 * Its data: data.json "qa" (s.data.obj("qa")).
 * Paths (RequestUrls constant):
 *   /v1/common/v1/upload                      (uploadPicCommon)
 *   /v4/communityQuestion/v1/answerQuestion   (answerQuestion)
 *   /v4/communityQuestion/v1/checkedAnswer    (checkedAnswer)
 *   /v4/communityQuestion/v1/deleteAnswer     (deleteAnswer)
 *   /v4/communityQuestion/v1/getAnswerInfo    (getAnswerInfo)
 *   /v4/communityQuestion/v1/getAnswerList    (getAnswerList)
 *   /v4/communityQuestion/v1/getQuestionInfo  (getQuestionInfo)
 *   /v4/communityQuestion/v1/getQuestionList  (getQuestionList)
 *   /v4/communityQuestion/v1/getReplayList    (getReplayList)
 *   /v4/communityQuestion/v1/publishQuestion  (publishQuestion)
 *   /v4/communityQuestion/v1/replayAnswer     (replayAnswer)
 *   /v4/communityQuestion/v1/updateAnswer     (updateAnswer)
 *   /v4/myQuestion/v1/checkedQuestion         (checkedQuestion)
 *   /v4/myQuestion/v1/deleteMessage           (deleteMessage)
 *   /v4/myQuestion/v1/deleteQuestion          (deleteQuestion)
 *   /v4/myQuestion/v1/getMyAnswerList         (getMyAnswerList)
 *   /v4/myQuestion/v1/getMyQuestionList       (getMyQuestionList)
 *   /v4/myQuestion/v1/getQuestionInfo         (getMyQuestionInfo)
 *   /v4/myQuestion/v1/getQuestionMsg          (getQuestionMsg)
 *   /v4/myQuestion/v1/updateQuestion          (updateQuestion)
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/*
 * "qa" in data.json:
 *   "experts":   [staff ids]: their posts carry the flag "专家"; a question asked with "expert" invites them.
 *   "depts":     {staffId: deptId (catalog depts "7")}: a new question's organisation is its asker's.
 *   "questions": [{questionId, staffId, anonymous, questionTitle, questionDetails (HTML), picUrls (comma-separated),
 *                  firstTypeId, secondTypeId, thirdTypeId (catalog typeCode "7"), deptId, createTime}]
 *   "answers":   [{answerId, questionId, staffId, anonymous, answerDetails, picUrls, pdfList: [{fileId, fileName,
 *                  fileUrl}], createTime}]
 *   "replies":   [{answerId, rootId (the answer the thread is under), parentId (the answer or reply it answers),
 *                  questionId, staffId, anonymous, answerDetails, createTime}]   (ids shared with answers)
 *   "messages":  [{messageId, staffId (recipient), type (1 an answer or reply to my post, 2 an invitation),
 *                  answerId (the new answer or reply, whose author sent it; for an invitation the question),
 *                  questionId, createTime, readStatus ("0" unread)}]
 * A question may be edited while it has no answer, an answer or reply while nothing replies to it. Deleting a post
 * deletes what answers it and the messages about them. Attachments (pdfIds) are MailApi's uploadFile rows
 * (mail.files); collects (type 6) are MailApi's.
 */
public final class QaApi {
    private static final String ANONYMOUS = "匿名用户";
    private final StandIn s;

    public QaApi(StandIn s) {
        this.s = s;
    }

    public void register(Router r) {
        r.add("/v1/common/v1/upload", c -> {
            List<String> urls = new ArrayList<>();
            for (Call.Part p : c.files) {
                if (p.bytes.length > 0) urls.add(s.files.keep(p));
            }
            if (urls.isEmpty()) throw new Fail("请选择图片");
            return new JsonPrimitive(String.join(",", urls));
        });
        questions(r);
        answers(r);
        messages(r);
    }

    // ---- questions ----

    private void questions(Router r) {
        r.add("/v4/communityQuestion/v1/getQuestionList", c -> c.page(listed(newest(CatalogApi.filter(c, rows("questions"),
                "firstTypeId", "secondTypeId", "thirdTypeId", "searchContent", "questionTitle", "questionDetails")))));
        r.add("/v4/myQuestion/v1/getMyQuestionList", c -> c.page(listed(newest(
                Data.where(rows("questions"), q -> me(c).equals(Data.text(q, "staffId")))))));
        r.add("/v4/communityQuestion/v1/getQuestionInfo", c -> {
            open(c);
            JsonObject q = question(c.get("questionId"));
            JsonObject o = copy(q, "questionId", "questionTitle", "questionDetails", "picUrls", "createTime");
            o.addProperty("userName", name(q));
            JsonObject collect = MailApi.collectOf(s, c.staff, "6", Data.text(q, "questionId"));
            o.addProperty("collectId", collect == null ? 0 : Long.parseLong(Data.text(collect, "collectId")));
            o.addProperty("collectStatus", collect != null);
            return o;
        });
        r.add("/v4/myQuestion/v1/getQuestionInfo", c -> {
            JsonObject q = own(question(c.get("questionId")), c);
            JsonObject o = copy(q, "questionId", "questionTitle", "questionDetails", "picUrls");
            for (String level : new String[] {"firstTypeId", "secondTypeId", "thirdTypeId"}) {
                if (!Data.text(q, level).isEmpty()) o.addProperty("categoryId", Integer.parseInt(Data.text(q, level)));
            }
            return o;
        });
        r.add("/v4/myQuestion/v1/checkedQuestion", c -> status(answered(question(c.get("questionId")))));
        r.add("/v4/communityQuestion/v1/publishQuestion", c -> {
            JsonObject q = new JsonObject();
            String id = String.valueOf(s.data.newId());
            q.addProperty("questionId", id);
            q.addProperty("staffId", me(c));
            q.addProperty("anonymous", Boolean.parseBoolean(c.get("anonymous")));
            write(q, c);
            JsonObject depts = s.data.obj("qa").getAsJsonObject("depts");
            q.addProperty("deptId", depts == null ? "" : Data.text(depts, me(c)));
            q.addProperty("createTime", now());
            rows("questions").add(q);
            if (Boolean.parseBoolean(c.get("expert"))) {
                for (JsonElement expert : rows("experts")) {
                    if (!expert.getAsString().equals(me(c))) message(expert.getAsString(), 2, c, id, id);
                }
            }
            return null;
        });
        r.add("/v4/myQuestion/v1/updateQuestion", c -> {
            JsonObject q = own(question(c.get("questionId")), c);
            if (answered(q)) throw new Fail("已有回复，无法修改");
            write(q, c);
            return null;
        });
        r.add("/v4/myQuestion/v1/deleteQuestion", c -> {
            JsonObject q = own(question(c.get("questionId")), c);
            String id = Data.text(q, "questionId");
            rows("questions").remove(q);
            for (String key : new String[] {"answers", "replies"}) {
                for (JsonObject a : Data.where(rows(key), a -> id.equals(Data.text(a, "questionId")))) rows(key).remove(a);
            }
            for (JsonObject m : Data.where(rows("messages"), m -> id.equals(Data.text(m, "questionId")))) {
                rows("messages").remove(m);
            }
            return null;
        });
    }

    /** Sets a question's category (levels from catalog typeCode "7"), title, text and pictures from the call. */
    private void write(JsonObject q, Call c) {
        String[] levels = levels(s.data.obj("catalog").getAsJsonObject("categories").getAsJsonArray("7"),
                c.get("categoryId"), new String[] {"", "", ""}, 0);
        if (levels == null) throw new Fail("请选择问答分类");
        if (c.get("questionTitle").trim().isEmpty() || c.get("questionDetails").trim().isEmpty()) {
            throw new Fail("请输入标题和内容");
        }
        q.addProperty("firstTypeId", levels[0]);
        q.addProperty("secondTypeId", levels[1]);
        q.addProperty("thirdTypeId", levels[2]);
        q.addProperty("questionTitle", c.get("questionTitle"));
        q.addProperty("questionDetails", c.get("questionDetails"));
        q.addProperty("picUrls", c.get("picUrls"));
    }

    /** The ids from the tree's top down to the category (the rest ""), or null if the tree has no such node. */
    private static String[] levels(JsonArray nodes, String id, String[] path, int depth) {
        if (nodes == null || depth > 2) return null;
        for (JsonElement e : nodes) {
            JsonObject node = e.getAsJsonObject();
            path[depth] = Data.text(node, "categoryId");
            if (path[depth].equals(id)) return path;
            if (levels(node.getAsJsonArray("childrenList"), id, path, depth + 1) != null) return path;
            path[depth] = "";
        }
        return null;
    }

    private List<JsonObject> listed(List<JsonObject> questions) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : questions) {
            JsonObject o = copy(q, "questionId", "questionTitle", "createTime");
            o.addProperty("userName", name(q));
            out.add(o);
        }
        return out;
    }

    private JsonObject question(String id) {
        JsonObject q = Data.find(rows("questions"), "questionId", id);
        if (q == null) throw new Fail("问题不存在");
        return q;
    }

    private boolean answered(JsonObject q) {
        return Data.find(rows("answers"), "questionId", Data.text(q, "questionId")) != null;
    }

    // ---- answers and replies ----

    private void answers(Router r) {
        r.add("/v4/communityQuestion/v1/getAnswerList", c -> {
            String id = Data.text(question(c.get("questionId")), "questionId");
            List<JsonObject> answers = newest(Data.where(rows("answers"), a -> id.equals(Data.text(a, "questionId"))));
            answers.sort(Comparator.comparing(a -> !Data.text(a, "answerId").equals(c.get("answerId")))); // the new one first
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : answers) out.add(item(a));
            return c.page(out);
        });
        r.add("/v4/communityQuestion/v1/getAnswerInfo", c -> {
            JsonObject m = open(c);
            JsonObject a = root(post(c.get("answerId")));
            JsonObject o = copy(a, "answerId", "questionId", "answerDetails", "picUrls", "createTime");
            who(o, a);
            o.add("pdfList", a.has("pdfList") ? a.get("pdfList") : new JsonArray());
            o.addProperty("checked", m != null && Data.text(m, "answerId").equals(Data.text(a, "answerId")));
            return o;
        });
        r.add("/v4/communityQuestion/v1/getReplayList", c -> {
            String root = Data.text(root(post(c.get("answerId"))), "answerId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject reply : oldest(Data.where(rows("replies"), x -> root.equals(Data.text(x, "parentId"))))) {
                JsonObject o = reply(reply, c);
                JsonArray thread = new JsonArray();
                List<JsonObject> under = oldest(under(Data.text(reply, "answerId")));
                for (JsonObject x : under) {
                    JsonObject t = reply(x, c);
                    t.addProperty("replayName", name(post(Data.text(x, "parentId"))));
                    thread.add(t);
                }
                o.addProperty("answerNum", under.size());
                o.add("replayList", thread);
                out.add(o);
            }
            return c.page(out);
        });
        r.add("/v4/communityQuestion/v1/answerQuestion", c -> {
            JsonObject q = question(c.get("questionId"));
            JsonObject a = post(c, Data.text(q, "questionId"));
            a.add("pdfList", pdfs(c, new JsonArray()));
            a.addProperty("picUrls", c.get("picUrls"));
            rows("answers").add(a);
            message(Data.text(q, "staffId"), 1, c, Data.text(a, "answerId"), Data.text(q, "questionId"));
            return a.get("answerId").getAsLong();
        });
        r.add("/v4/communityQuestion/v1/replayAnswer", c -> {
            JsonObject to = post(c.get("answerId"));
            JsonObject reply = post(c, Data.text(to, "questionId"));
            reply.addProperty("rootId", Data.text(root(to), "answerId"));
            reply.add("parentId", to.get("answerId"));
            rows("replies").add(reply);
            message(Data.text(to, "staffId"), 1, c, Data.text(reply, "answerId"), Data.text(to, "questionId"));
            return null;
        });
        r.add("/v4/communityQuestion/v1/checkedAnswer", c -> status(!under(Data.text(post(c.get("answerId")), "answerId"))
                .isEmpty()));
        r.add("/v4/communityQuestion/v1/updateAnswer", c -> {
            JsonObject a = own(post(c.get("answerId")), c);
            if (!under(Data.text(a, "answerId")).isEmpty()) throw new Fail("已有回复，无法修改");
            if (c.get("answerDetails").trim().isEmpty()) throw new Fail("请输入内容");
            a.addProperty("answerDetails", c.get("answerDetails"));
            a.addProperty("anonymous", Boolean.parseBoolean(c.get("anonymous")));
            if (!a.has("rootId")) { // an answer's attachments; the short form of the call leaves them as they are
                if (c.params.containsKey("picUrls")) a.addProperty("picUrls", c.get("picUrls"));
                if (c.params.containsKey("pdfIds")) {
                    a.add("pdfList", pdfs(c, a.has("pdfList") ? a.getAsJsonArray("pdfList") : new JsonArray()));
                }
            }
            return null;
        });
        r.add("/v4/communityQuestion/v1/deleteAnswer", c -> {
            JsonObject a = own(post(c.get("answerId")), c);
            List<JsonObject> gone = under(Data.text(a, "answerId"));
            gone.add(a);
            for (JsonObject x : gone) {
                rows(x.has("rootId") ? "replies" : "answers").remove(x);
                for (JsonObject m : Data.where(rows("messages"), m -> Data.text(m, "type").equals("1")
                        && Data.text(m, "answerId").equals(Data.text(x, "answerId")))) {
                    rows("messages").remove(m);
                }
            }
            return null;
        });
        r.add("/v4/myQuestion/v1/getMyAnswerList", c -> {
            String key = c.get("type").equals("2") ? "replies" : "answers";
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : newest(Data.where(rows(key), a -> me(c).equals(Data.text(a, "staffId"))))) out.add(item(a));
            return c.page(out);
        });
    }

    /** A new answer or reply by the caller, from answerDetails and anonymous. */
    private JsonObject post(Call c, String questionId) {
        if (c.get("answerDetails").trim().isEmpty()) throw new Fail("请输入内容");
        JsonObject a = new JsonObject();
        a.addProperty("answerId", String.valueOf(s.data.newId()));
        a.addProperty("questionId", questionId);
        a.addProperty("staffId", me(c));
        a.addProperty("anonymous", Boolean.parseBoolean(c.get("anonymous")));
        a.addProperty("answerDetails", c.get("answerDetails"));
        a.addProperty("createTime", now());
        return a;
    }

    /** The pdfIds of the call as {fileId, fileName, fileUrl}: the answer's own (kept), or the caller's uploads (mail.files). */
    private JsonArray pdfs(Call c, JsonArray kept) {
        JsonArray list = new JsonArray();
        for (String id : c.get("pdfIds").split(",")) {
            if (id.trim().isEmpty()) continue;
            JsonObject old = Data.find(kept, "fileId", id.trim());
            if (old != null) {
                list.add(old);
                continue;
            }
            JsonObject f = Data.find(s.data.arr("mail", "files"), "id", id.trim());
            if (f == null || !me(c).equals(Data.text(f, "staffId"))) throw new Fail("附件不存在");
            JsonObject pdf = new JsonObject();
            pdf.add("fileId", f.get("id"));
            pdf.add("fileName", f.get("originalName"));
            pdf.add("fileUrl", f.get("fileUrl"));
            list.add(pdf);
        }
        return list;
    }

    /** An answer or reply as the lists show it. */
    private JsonObject item(JsonObject a) {
        JsonObject o = copy(a, "answerId", "questionId", "answerDetails", "createTime", "anonymous");
        who(o, a);
        o.addProperty("answerNum", under(Data.text(a, "answerId")).size());
        o.add("baseStaffId", a.get("staffId"));
        return o;
    }

    /** A reply in a thread; checked: the one the call asked about. */
    private JsonObject reply(JsonObject x, Call c) {
        JsonObject o = copy(x, "answerId", "answerDetails", "createTime");
        who(o, x);
        o.add("baseStaffId", x.get("staffId"));
        o.addProperty("checked", Data.text(x, "answerId").equals(c.get("answerId")));
        return o;
    }

    /** The answer or reply with this id. */
    private JsonObject post(String id) {
        JsonObject a = Data.find(rows("answers"), "answerId", id);
        if (a == null) a = Data.find(rows("replies"), "answerId", id);
        if (a == null) throw new Fail("回答不存在");
        return a;
    }

    /** The answer a post's thread is under (an answer is its own). */
    private JsonObject root(JsonObject post) {
        return post.has("rootId") ? post(Data.text(post, "rootId")) : post;
    }

    /** The replies that answer the post, directly or further down. */
    private List<JsonObject> under(String id) {
        Set<String> ids = new HashSet<>(List.of(id));
        List<JsonObject> out = new ArrayList<>();
        for (boolean more = true; more; ) {
            more = false;
            for (JsonObject x : Data.where(rows("replies"), x -> ids.contains(Data.text(x, "parentId")))) {
                if (ids.add(Data.text(x, "answerId"))) {
                    out.add(x);
                    more = true;
                }
            }
        }
        return out;
    }

    // ---- messages ----

    private void messages(Router r) {
        r.add("/v4/myQuestion/v1/getQuestionMsg", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : newest(Data.where(rows("messages"), m -> me(c).equals(Data.text(m, "staffId"))))) {
                boolean invite = Data.text(m, "type").equals("2");
                JsonObject about = invite ? Data.find(rows("questions"), "questionId", Data.text(m, "questionId"))
                        : Data.find(rows("answers"), "answerId", Data.text(m, "answerId"));
                if (about == null && !invite) about = Data.find(rows("replies"), "answerId", Data.text(m, "answerId"));
                if (about == null) continue; // its post is gone
                JsonObject o = copy(m, "messageId", "answerId", "createTime");
                o.addProperty("type", Integer.parseInt(Data.text(m, "type")));
                o.addProperty("readStatus", !Data.text(m, "readStatus").equals("0"));
                o.addProperty("details", Data.text(about, invite ? "questionTitle" : "answerDetails"));
                who(o, about);
                out.add(o);
            }
            return c.page(out);
        });
        r.add("/v4/myQuestion/v1/deleteMessage", c -> {
            rows("messages").remove(message(c));
            return null;
        });
    }

    /** Raises a message to the staff member about the caller's new post (none to oneself). */
    private void message(String to, int type, Call c, String answerId, String questionId) {
        if (to.equals(me(c))) return;
        JsonObject m = new JsonObject();
        m.addProperty("messageId", String.valueOf(s.data.newId()));
        m.addProperty("staffId", to);
        m.addProperty("type", type);
        m.addProperty("answerId", answerId);
        m.addProperty("questionId", questionId);
        m.addProperty("createTime", now());
        m.addProperty("readStatus", "0");
        rows("messages").add(m);
    }

    /** The caller's message named by messageId, now read; null when the call names none. */
    private JsonObject open(Call c) {
        if (c.num("messageId", 0) <= 0) return null;
        JsonObject m = message(c);
        m.addProperty("readStatus", "1");
        return m;
    }

    private JsonObject message(Call c) {
        JsonObject m = Data.find(rows("messages"), "messageId", c.get("messageId"));
        if (m == null || !me(c).equals(Data.text(m, "staffId"))) throw new Fail("消息不存在");
        return m;
    }

    // ---- shared ----

    private JsonArray rows(String key) {
        return s.data.arr("qa", key);
    }

    private static String me(Call c) {
        return Data.text(c.staff, "baseStaffId");
    }

    private static JsonObject own(JsonObject row, Call c) {
        if (!me(c).equals(Data.text(row, "staffId"))) throw new Fail("只能修改或删除自己发布的内容");
        return row;
    }

    private static JsonObject status(boolean status) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        return o;
    }

    /** The author as the app shows it: userName, staffPic and flag, hidden for an anonymous post. */
    private void who(JsonObject o, JsonObject post) {
        boolean hidden = Data.text(post, "anonymous").equals("true");
        JsonObject staff = Data.find(s.data.arr("staff"), "baseStaffId", Data.text(post, "staffId"));
        o.addProperty("userName", name(post));
        o.addProperty("staffPic", hidden || staff == null ? "" : Data.text(staff, "staffPic"));
        boolean expert = rows("experts").contains(new JsonPrimitive(Data.text(post, "staffId")));
        o.addProperty("flag", expert && !hidden ? "专家" : "");
    }

    private String name(JsonObject post) {
        if (Data.text(post, "anonymous").equals("true")) return ANONYMOUS;
        JsonObject staff = Data.find(s.data.arr("staff"), "baseStaffId", Data.text(post, "staffId"));
        return staff == null ? "" : Data.text(staff, "staffName");
    }

    private static JsonObject copy(JsonObject row, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) o.add(f, row.has(f) ? row.get(f) : new JsonPrimitive(""));
        return o;
    }

    private static String now() {
        return LocalDateTime.now().format(ExamApi.TIME);
    }

    /** Newest first; of the same time, the one added last first. */
    private static List<JsonObject> newest(List<JsonObject> rows) {
        Collections.reverse(oldest(rows));
        return rows;
    }

    private static List<JsonObject> oldest(List<JsonObject> rows) {
        rows.sort(Comparator.comparing((JsonObject x) -> Data.text(x, "createTime")));
        return rows;
    }
}
