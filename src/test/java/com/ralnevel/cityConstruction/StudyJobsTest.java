package com.ralnevel.cityConstruction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.google.gson.JsonObject;
import com.ralnevel.cityConstruction.modules.Home.activity.StudyVideoActivity;
import com.ralnevel.cityConstruction.modules.HomeActivity;
import com.ralnevel.cityConstruction.modules.bean.Home.ClassBean;
import com.ralnevel.cityConstruction.modules.receiver.MyConfig;
import com.ralnevel.cityConstruction.modules.web.PdfUI;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.Data;
import standin.StandIn;

/** Studying a course package from Home through StudyVideoActivity. */
@RunWith(RobolectricTestRunner.class)
public class StudyJobsTest {
    private static final String PACKAGE = "306";
    private static final String SAVE = "/v1/course/v1/saveProcess", PHOTO_DUE = "/v1/course/v1/isNeedPhoto";
    private StandIn server;

    @Before
    public void startServer() throws Exception {
        server = Jobs.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MyConfig.login);
    }

    @After
    public void end() throws Exception {
        Jobs.end();
    }

    @Test
    public void videoChapterWithPhotoCheckEndsOnConfirm_fileChapterOpens_collectAndSelect() {
        StudyVideoActivity study = openPackage(Jobs.home());
        assertTrue(over(study, 0, 0));
        assertFalse(over(study, 0, 1)); // 1.2, the first one not over, is the one to play
        Jobs.click(study, R.id.rl_play);
        play(5);
        seek(study, 0.5); // not in a chapter that is not over
        assertEquals(5, position(study));

        play(296); // photoTime is 5 minutes: the photo check comes
        PopupWindow camera = popup("the camera", R.id.surface_view);
        click(camera, R.id.button_login);
        Jobs.idleUntil("the picture", () -> camera.getContentView().findViewById(R.id.ll_pai_next).isShown());
        click(camera, R.id.ll_sure);
        Jobs.idleUntil("the upload", () -> Jobs.toasted("上传成功") && !camera.isShowing());
        JsonObject photo = Data.find(server.data.arr("study", "photos"), "chapterId", "30602");
        assertTrue(photo.get("isPass").getAsBoolean());
        assertTrue(server.files.bytes(Data.text(photo, "picUrl")).length > 0);
        Jobs.overTls("/v1/course/v1/uploadPic");
        // saved at the 5-minute mark with the place of the last one-second tick before it: 299 or 300 s, as the
        // ticks fall
        Jobs.idleUntil("the place saved", () -> progress("30602").get("process").getAsInt() >= 299);

        play(100); // the end: the photo set to confirm
        PopupWindow photos = popup("the photo set", R.id.rv_activity);
        assertEquals("已验证通过图片(1/1)", text(photos, R.id.tv_nun));
        click(photos, R.id.button_login);
        Jobs.idleUntil("the chapter over", () -> !photos.isShowing() && over(study, 0, 1));
        assertTrue(progress("30602").get("overStatus").getAsBoolean());

        tapChapter(study, 1, "2.1 BIM操作手册"); // no video: its file opens, and that ends it
        PdfUI file = Jobs.next(PdfUI.class);
        assertEquals("http://server.example/files/course/306/manual.pdf",
                file.getIntent().getStringExtra(PdfUI.KEY_HTML_URL));
        Jobs.idleUntil("the file chapter over, on show too",
                () -> over(study, 1, 0) && progress("30603").get("overStatus").getAsBoolean());
        Jobs.click(file, R.id.common_title_back);

        Jobs.click(study, R.id.ll_detail);
        Jobs.idleUntil("collected", () -> "已收藏".equals(text(study, R.id.tv_is_collect)));
        assertEquals(1, collects());
        Jobs.click(study, R.id.ll_detail);
        Jobs.idleUntil("not collected", () -> "未收藏".equals(text(study, R.id.tv_is_collect)));
        assertEquals(0, collects());
        Jobs.click(study, R.id.ll_diy);
        Jobs.idleUntil("selected", () -> "已加入自选".equals(text(study, R.id.tv_is_diy)));
        assertEquals(PACKAGE, Data.text(server.data.arr("study", "selves").get(0).getAsJsonObject(), "packageId"));
        Jobs.click(study, R.id.ll_diy);
        Jobs.idleUntil("not selected", () -> "未加入自选".equals(text(study, R.id.tv_is_diy)));
        assertEquals(0, server.data.arr("study", "selves").size());

        tapChapter(study, 0, "1.1 BIM概述"); // over: it can be sought
        Jobs.idle(500);
        seek(study, 0.5);
        assertEquals(60, position(study));
    }

    /** At a chapter's end: a failed photo holds the confirmation back until it is retaken and passes. */
    @Test
    public void failedPhotoBlocksConfirmUntilRetaken() {
        StudyVideoActivity study = openPackage(Jobs.home());
        tapChapter(study, 1, "2.2 施工模拟案例"); // stopped at 290 of 300 s, one of its two photos failed
        play(11);
        PopupWindow photos = popup("the photo set", R.id.rv_activity);
        assertEquals("已验证通过图片(1/2)", text(photos, R.id.tv_nun));
        click(photos, R.id.button_login);
        Jobs.idle(500);
        assertEquals(0, server.calls("/v1/course/v1/confirmPhoto"));

        RecyclerView set = photos.getContentView().findViewById(R.id.rv_activity);
        View failed = set.getChildAt(1).findViewById(R.id.iv_not_photo_1); // the second photo failed: retake it
        assertTrue(failed.isShown());
        failed.performClick();
        PopupWindow camera = popup("the camera", R.id.surface_view);
        assertNotEquals(photos, camera);
        click(camera, R.id.button_login);
        Jobs.idleUntil("the picture", () -> camera.getContentView().findViewById(R.id.ll_pai_next).isShown());
        click(camera, R.id.ll_sure);
        Jobs.idleUntil("the retake checked", () -> "已验证通过图片(2/2)".equals(text(photos, R.id.tv_nun)));
        assertTrue(Data.find(server.data.arr("study", "photos"), "picId", "9002").get("isPass").getAsBoolean());

        click(photos, R.id.button_login);
        Jobs.idleUntil("the chapter over", () -> !photos.isShowing() && over(study, 1, 1));
        assertTrue(progress("30604").get("overStatus").getAsBoolean());
    }

    /** As staff 1002 (a photo check every 3 minutes): a chapter with no photos shows over at its end; after
     *  a reload, the chapter switched to saves its own place and length once ready, and its timers count 3 minutes. */
    @Test
    public void chapterEndShownOver_switchAfterReloadSavesItsOwnPlace_timersCountOnce() {
        StudyVideoActivity study = openPackage(Jobs.home("13800000002", "abc12345"));
        tapChapter(study, 0, "1.2 建模基础");
        play(30);
        tapChapter(study, 0, "1.1 BIM概述");
        play(121); // its end: no photos, so it is over
        Jobs.idleUntil("1.1 shown over", () -> over(study, 0, 0));

        tapChapter(study, 0, "1.2 建模基础"); // resumed at 30 s of 400
        play(2);
        Jobs.quiet();
        assertTrue(progress("1002", "30602").get("process").getAsInt() >= 30);
        assertEquals(400, progress("1002", "30602").get("totalProcess").getAsInt());

        Jobs.click(study, R.id.ll_detail); // collect: another reload
        Jobs.idleUntil("collected", () -> "已收藏".equals(text(study, R.id.tv_is_collect)));
        Jobs.quiet();
        tapChapter(study, 1, "2.2 施工模拟案例");
        play(2);
        Jobs.quiet();
        long saves = server.calls(SAVE), checks = server.calls(PHOTO_DUE);
        play(100);
        Jobs.quiet();
        assertEquals(saves, server.calls(SAVE));
        assertEquals(checks, server.calls(PHOTO_DUE));
        play(80); // 3 minutes: one save, one photo check
        popup("the camera", R.id.surface_view);
        Jobs.quiet();
        assertEquals(saves + 1, server.calls(SAVE));
        assertEquals(checks + 1, server.calls(PHOTO_DUE));
    }

    /** 收藏 and 自选 tapped before the package's details come do nothing; once they come, they work. */
    @Test
    public void collectAndSelectTappedBeforeTheDetailsCome() {
        HomeActivity home = Jobs.home();
        StudyVideoActivity study;
        synchronized (server) { // the stand-in answers nothing meanwhile: the details have not come
            study = startPackage(home);
            Jobs.click(study, R.id.ll_detail);
            Jobs.click(study, R.id.ll_diy);
        }
        Jobs.idleUntil("the chapters", () -> ((ListView) Jobs.view(study, R.id.xListView)).getAdapter() != null);
        Jobs.quiet();
        assertEquals("未收藏", text(study, R.id.tv_is_collect));
        assertEquals("未加入自选", text(study, R.id.tv_is_diy));
        assertEquals(0, collects());
        Jobs.click(study, R.id.ll_detail);
        Jobs.idleUntil("collected", () -> "已收藏".equals(text(study, R.id.tv_is_collect)));
        assertEquals(1, collects());
    }

    /** Home → the package in the dashboard's course list → its study screen with the chapters loaded. */
    private StudyVideoActivity openPackage(Activity home) {
        StudyVideoActivity study = startPackage(home);
        Jobs.idleUntil("the chapters", () -> ((ListView) Jobs.view(study, R.id.xListView)).getAdapter() != null);
        return study;
    }

    /** Home → the package in the dashboard's course list → its study screen, its details not yet come. */
    private StudyVideoActivity startPackage(Activity home) {
        String name = Data.text(Data.find(server.data.arr("catalog", "courses"), "packageId", PACKAGE), "packageName");
        View courses = Jobs.view(home, R.id.rv_shop);
        View[] row = new View[1];
        Jobs.idleUntil("the course on Home", () -> (row[0] = Jobs.withText(courses, name)) != null);
        up(row[0], R.id.ll_details).performClick();
        return Jobs.next(StudyVideoActivity.class);
    }

    /** Scrolls the list to the section and taps the chapter's row. */
    private static void tapChapter(Activity study, int section, String chapterName) {
        ((ListView) Jobs.view(study, R.id.xListView)).setSelection(section);
        Jobs.idle(100);
        View title = Jobs.withText(study.getWindow().getDecorView(), chapterName);
        assertTrue(chapterName + " is not on show", title != null && title.isShown());
        up(title, R.id.rl_bg).performClick();
    }

    /** Whether the list shows chapter pos of section as over. */
    private static boolean over(StudyVideoActivity study, int section, int pos) {
        ListView list = Jobs.view(study, R.id.xListView);
        return ((ClassBean) list.getAdapter().getItem(section)).getChapterList().get(pos).isOverStatus();
    }

    private JsonObject progress(String chapterId) {
        return progress("1001", chapterId);
    }

    private JsonObject progress(String staffId, String chapterId) {
        return Jobs.where("study", "progress",
                p -> Data.text(p, "staffId").equals(staffId) && Data.text(p, "chapterId").equals(chapterId)).get(0);
    }

    /** Staff 1001's collects of the package. */
    private int collects() {
        return Data.where(server.data.arr("mail", "collects"), c -> Data.text(c, "staffId").equals("1001")
                && Data.text(c, "type").equals("3") && Data.text(c, "keyId").equals(PACKAGE)).size();
    }

    /** Drags the seek bar to this fraction of the video. */
    private static void seek(StudyVideoActivity study, double fraction) {
        SeekBar bar = Jobs.view(study, R.id.sb_play);
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        bar.setProgress((int) (bar.getMax() * fraction));
        drag.onProgressChanged(bar, bar.getProgress(), true);
        drag.onStopTrackingTouch(bar);
    }

    /** The video's play position, in whole seconds. */
    private static int position(StudyVideoActivity study) {
        return ((PolyvVideoView) Jobs.view(study, R.id.polyv_video_view)).getCurrentPosition() / 1000;
    }

    /** Runs the main looper this many seconds of its clock: the video plays on meanwhile. */
    private static void play(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The popup the screen shows next. */
    private static PopupWindow popup(String what, int id) {
        PopupWindow[] p = new PopupWindow[1];
        Jobs.idleUntil(what, () -> (p[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null
                && p[0].isShowing() && p[0].getContentView().findViewById(id) != null);
        Jobs.idle(300); // past the double-tap guard
        return p[0];
    }

    private static void click(PopupWindow p, int id) {
        View v = p.getContentView().findViewById(id);
        assertTrue(v.isShown());
        v.performClick();
    }

    private static String text(PopupWindow p, int id) {
        return ((TextView) p.getContentView().findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) Jobs.view(a, id)).getText().toString();
    }

    /** v or its nearest ancestor with this id. */
    private static View up(View v, int id) {
        while (v.getId() != id) v = (View) v.getParent();
        return v;
    }
}
