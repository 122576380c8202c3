/*
 * Part of the backend stand-in: studying a course package: chapters, video progress, face-capture photos, my
 * selection. Its data: data.json "study" (s.data.obj("study")).
 * Paths (RequestUrls constant):
 *   /v1/course/v1/addSelf       (addDiy)
 *   /v1/course/v1/chapterList   (chapterList)
 *   /v1/course/v1/confirmPhoto  (confirmPhoto)
 *   /v1/course/v1/deleteSelf    (cancelDiy)
 *   /v1/course/v1/endProcess    (endProcess)
 *   /v1/course/v1/getPic        (getPic)
 *   /v1/course/v1/isNeedPhoto   (isNeedPhoto)
 *   /v1/course/v1/saveProcess   (saveProcess)
 *   /v1/course/v1/uploadPic     (uploadPic)
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.List;

/*
 * "study" in data.json:
 *   "chapters": {"<packageId>": [{chapterName, chapterList: [{chapterId, chapterName, duration, videoVid,
 *                needPhoto, fileUrl}]}]}   (the package itself is a catalog.courses row)
 *   "progress": [{staffId, chapterId, process, totalProcess, overStatus}]   (seconds; one row per staff and chapter)
 *   "photos":   [{picId, staffId, chapterId, picUrl, isPass}]   (the face captures taken while watching)
 *   "selves":   [{staffId, packageId}]   (my selection)
 * Rules: a photo passes when its picture is not empty; a chapter that needs photos is over once every one of its
 * photos has passed and the staff member confirms them (confirmPhoto); any other chapter is over at endProcess.
 * Collects of a package are MailApi's, type 3.
 */
public final class StudyApi {
    private final StandIn s;

    public StudyApi(StandIn s) {
        this.s = s;
    }

    public void register(Router r) {
        r.add("/v1/course/v1/chapterList", this::chapterList);
        r.add("/v1/course/v1/isNeedPhoto", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("isNeed", String.valueOf(needsPhoto(c)));
            return o;
        });
        r.add("/v1/course/v1/uploadPic", this::uploadPic);
        r.add("/v1/course/v1/saveProcess", c -> {
            chapter(c.get("chapterId"));
            JsonObject p = progress(c.staff, c.get("chapterId"), true);
            int process = Math.max(c.num("process", 0), p.get("process").getAsInt());
            p.addProperty("process", process);
            p.addProperty("totalProcess", Math.max(c.num("totalProcess", 0), p.get("totalProcess").getAsInt()));
            return null;
        });
        r.add("/v1/course/v1/getPic", c -> {
            chapter(c.get("chapterId"));
            JsonObject o = new JsonObject();
            o.addProperty("staffPic", Data.text(c.staff, "staffPic"));
            JsonArray list = new JsonArray();
            for (JsonObject p : photos(c.staff, c.get("chapterId"))) {
                JsonObject row = new JsonObject();
                row.addProperty("picId", Data.text(p, "picId"));
                row.addProperty("picUrl", Data.text(p, "picUrl"));
                row.add("isPass", p.get("isPass"));
                list.add(row);
            }
            o.add("resultList", list);
            return o;
        });
        r.add("/v1/course/v1/confirmPhoto", c -> {
            chapter(c.get("chapterId"));
            for (JsonObject p : photos(c.staff, c.get("chapterId"))) {
                if (!p.get("isPass").getAsBoolean()) throw new Fail("还有未通过验证的照片，请重新拍照");
            }
            end(c);
            return null;
        });
        r.add("/v1/course/v1/endProcess", c -> {
            if (chapter(c.get("chapterId")).get("needPhoto").getAsBoolean()) throw new Fail("本章节需拍照验证后结束");
            end(c);
            return null;
        });
        r.add("/v1/course/v1/addSelf", c -> {
            course(c.get("packageId"));
            if (self(c) == null) {
                JsonObject row = new JsonObject();
                row.addProperty("staffId", Data.text(c.staff, "baseStaffId"));
                row.addProperty("packageId", c.get("packageId"));
                s.data.arr("study", "selves").add(row);
            }
            return null;
        });
        r.add("/v1/course/v1/deleteSelf", c -> {
            course(c.get("packageId"));
            s.data.arr("study", "selves").remove(self(c));
            return null;
        });
    }

    /** {picUrl, chapter: sections with the caller's process and overStatus per chapter, collect, selfStatus}. */
    private Object chapterList(Call c) {
        JsonObject course = course(c.get("packageId"));
        JsonObject byPackage = s.data.obj("study").has("chapters") ? s.data.obj("study").getAsJsonObject("chapters")
                : new JsonObject();
        JsonArray sections = byPackage.has(c.get("packageId"))
                ? byPackage.getAsJsonArray(c.get("packageId")).deepCopy() : new JsonArray();
        for (JsonElement section : sections) {
            for (JsonElement e : section.getAsJsonObject().getAsJsonArray("chapterList")) {
                JsonObject ch = e.getAsJsonObject();
                JsonObject p = progress(c.staff, Data.text(ch, "chapterId"), false);
                ch.addProperty("process", Data.text(p, "process"));
                ch.add("overStatus", p.get("overStatus"));
            }
        }
        JsonObject collect = MailApi.collectOf(s, c.staff, "3", c.get("packageId"));
        JsonObject o = new JsonObject();
        o.addProperty("picUrl", Data.text(course, "coverPic"));
        o.add("chapter", sections);
        o.addProperty("collectId", collect == null ? "" : Data.text(collect, "collectId"));
        o.addProperty("collectStatus", String.valueOf(collect != null));
        o.addProperty("selfStatus", String.valueOf(self(c) != null));
        return o;
    }

    /** Asked every photoTime minutes of play: a photo is due while a chapter that needs them is not over. */
    private boolean needsPhoto(Call c) {
        return chapter(c.get("chapterId")).get("needPhoto").getAsBoolean()
                && !progress(c.staff, c.get("chapterId"), false).get("overStatus").getAsBoolean();
    }

    /** type "0": a new capture for the chapter; type "1": a retake of the caller's photo picId. */
    private Object uploadPic(Call c) {
        chapter(c.get("chapterId"));
        JsonObject photo;
        if ("1".equals(c.get("type"))) {
            photo = Data.find(s.data.arr("study", "photos"), "picId", c.get("picId"));
            if (photo == null || !Data.text(photo, "staffId").equals(Data.text(c.staff, "baseStaffId"))) {
                throw new Fail("照片不存在");
            }
        } else {
            photo = new JsonObject();
            photo.addProperty("picId", String.valueOf(s.data.newId()));
            photo.addProperty("staffId", Data.text(c.staff, "baseStaffId"));
            photo.addProperty("chapterId", c.get("chapterId"));
        }
        Call.Part file = c.file("file");
        boolean pass = file != null && file.bytes.length > 0;
        photo.addProperty("picUrl", pass ? s.files.keep(file) : "");
        photo.addProperty("isPass", pass);
        if (!"1".equals(c.get("type"))) s.data.arr("study", "photos").add(photo); // whole, once checked
        JsonObject o = new JsonObject();
        o.addProperty("result", pass);
        o.addProperty("picId", Data.text(photo, "picId"));
        o.addProperty("picUrl", Data.text(photo, "picUrl"));
        return o;
    }

    private void end(Call c) {
        JsonObject p = progress(c.staff, c.get("chapterId"), true);
        p.addProperty("process", Math.max(p.get("process").getAsInt(), p.get("totalProcess").getAsInt()));
        p.addProperty("overStatus", true);
    }

    /** The catalog.courses row of the package. */
    private JsonObject course(String packageId) {
        JsonObject course = Data.find(s.data.arr("catalog", "courses"), "packageId", packageId);
        if (course == null) throw new Fail("课程不存在");
        return course;
    }

    /** The chapter, from any package. */
    private JsonObject chapter(String chapterId) {
        JsonObject study = s.data.obj("study");
        if (study.has("chapters")) {
            for (String pkg : study.getAsJsonObject("chapters").keySet()) {
                for (JsonElement section : study.getAsJsonObject("chapters").getAsJsonArray(pkg)) {
                    JsonObject ch = Data.find(section.getAsJsonObject().getAsJsonArray("chapterList"), "chapterId",
                            chapterId);
                    if (ch != null) return ch;
                }
            }
        }
        throw new Fail("章节不存在");
    }

    /** The caller's progress row of the chapter; if there is none, a row at 0 (kept only when saving). */
    private JsonObject progress(JsonObject staff, String chapterId, boolean saving) {
        String me = Data.text(staff, "baseStaffId");
        for (JsonObject p : Data.where(s.data.arr("study", "progress"), p -> me.equals(Data.text(p, "staffId")))) {
            if (chapterId.equals(Data.text(p, "chapterId"))) return p;
        }
        JsonObject p = new JsonObject();
        p.addProperty("staffId", me);
        p.addProperty("chapterId", chapterId);
        p.addProperty("process", 0);
        p.addProperty("totalProcess", 0);
        p.addProperty("overStatus", false);
        if (saving) s.data.arr("study", "progress").add(p);
        return p;
    }

    private List<JsonObject> photos(JsonObject staff, String chapterId) {
        String me = Data.text(staff, "baseStaffId");
        return Data.where(s.data.arr("study", "photos"),
                p -> me.equals(Data.text(p, "staffId")) && chapterId.equals(Data.text(p, "chapterId")));
    }

    private JsonObject self(Call c) {
        String me = Data.text(c.staff, "baseStaffId");
        for (JsonObject row : Data.where(s.data.arr("study", "selves"), r -> me.equals(Data.text(r, "staffId")))) {
            if (c.get("packageId").equals(Data.text(row, "packageId"))) return row;
        }
        return null;
    }
}
