/*
 * Drives the Mine tab's screens under Robolectric the way a user would, then checks the results
 * both on screen and in the server's data. Before each test a fresh server is built and the app's
 * home screen started; after each test both are torn down. Tests click through the Jobs helpers
 * and wait on conditions rather than fixed delays. They seed or change rows in `server.data`
 * before the app fetches them, and read those rows back to check what the app sent. Private
 * helpers find the Mine tab, pager pages and list rows, count rows for a staff id, and write test
 * pictures.
 */
package com.ralnevel.cityConstruction;

import static com.ralnevel.cityConstruction.Jobs.pullUpAtTheEnd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralnevel.cityConstruction.modules.Home.MineFragment;
import com.ralnevel.cityConstruction.modules.Home.activity.Mine.AboutActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.Mine.MyCertificActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.Mine.MyCertificTrainActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.Mine.MyCertificateActivity2;
import com.ralnevel.cityConstruction.modules.Home.activity.Mine.MyStudyGuideDetailsActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.Mine.MySubscritionActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.Mine.StudyCentreActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.Mine.StudyGuideActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.MyAttetActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.MyLookTrainPhotoActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.StudyVideoActivity;
import com.ralnevel.cityConstruction.modules.HomeActivity;
import com.ralnevel.cityConstruction.modules.web.SPUtils;
import com.ralnevel.tools.bean.LoginResultBean;
import com.ralnevel.tools.toolbox.FilesManager;
import com.yalantis.ucrop.UCropActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import standin.Data;
import standin.StandIn;

/** The Mine tab's jobs, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    /**
     * Rebuilt before every test. Tests read and change its data arrays and stored files, so rows
     * added here reach the app only when it next fetches them.
     */
    private StandIn server;

    @Before
    public void startServer() throws Exception {
        // Runs before each test, so no test sees rows another test added or removed.
        server = Jobs.server();
    }

    @After
    public void end() throws Exception {
        // Tears down the server and the app's state, so the next test's setup starts clean.
        Jobs.end();
    }

    @Test
    public void headerShowsTheLogin_badgesCountUnreadMessagesUpTo99() {
        // The no-argument login is the account whose staff id is 1001; every unread and
        // subscription count below is filtered on that id.
        HomeActivity home = Jobs.home();
        View mine = mine(home);
        assertEquals("张明", text(mine, R.id.tv_name));
        assertEquals("13800000001", text(mine, R.id.tv_idCard));
        // The counts arrive after the header is filled, so the test waits for the badge instead of
        // reading it at once.
        Jobs.idleUntil("the subscription badge", () -> mine.findViewById(R.id.rl_subscribe_num).isShown());
        assertEquals("2", text(mine, R.id.tv_subscribe_num)); // 6201, 6202 unread; 6203 read; 6204 another's
        // The expected number is counted from the server's own rows, not fixed in the test, so
        // changing the seed does not break these checks.
        assertBadge(mine, R.id.rl_qa_num, R.id.tv_qa_num, unread("qa", "messages"));
        assertBadge(mine, R.id.rl_mail_num, R.id.tv_mail_num, unread("mail", "mails"));

        // Adding 120 unread notices to the two already seeded gives 122 for staff 1001, well above
        // the badge's cap.
        for (int i = 0; i < 120; i++) {
            JsonObject n = new JsonObject();
            n.addProperty("subscribeNoticeId", "n" + i);
            n.addProperty("staffId", "1001");
            n.addProperty("readStatus", "0");
            server.data.arr("mine", "subNotices").add(n);
        }
        // Clicking the Mine button again makes the tab fetch its counts again, so it picks up the
        // new rows.
        Jobs.click(home, R.id.button_mine);
        // The badge shows min(count, 99): 122 becomes "99".
        Jobs.idleUntil("the badge capped", () -> "99".equals(text(mine, R.id.tv_subscribe_num)));
    }

    @Test
    public void avatarIsPickedCroppedToASquareAndUploaded() throws Exception {
        HomeActivity home = Jobs.home();
        Jobs.click(home, R.id.button_mine);
        // Tapping the avatar asks the gallery for a picture with ACTION_PICK, started for a
        // result.
        mine(home).findViewById(R.id.iv_photo).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Hands back a 200x100 picture, as a gallery would.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture(200, 100)));

        UCropActivity crop = Jobs.next(UCropActivity.class);
        // button1 confirms the crop and finishes the crop screen.
        Jobs.click(crop, android.R.id.button1);
        assertTrue(crop.isFinishing());
        // Robolectric does not pass a finished activity's result back by itself, so the crop's
        // result code and intent are handed to the home screen's pending request by hand.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent,
                shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // The upload is treated as done once the "icon" preference holds a non-empty value.
        Jobs.idleUntil("the upload", () -> !SPUtils.getString(home, "icon").isEmpty());

        String url = SPUtils.getString(home, "icon");
        // The URL kept locally must be the one the server saved as the staff's picture.
        assertEquals(url, staff("1001").get("staffPic").getAsString());
        // Decoding the stored bytes checks the picture the server received, not the one shown on
        // screen.
        byte[] kept = server.files.bytes(url);
        Bitmap avatar = BitmapFactory.decodeByteArray(kept, 0, kept.length);
        assertEquals(100, avatar.getWidth()); // the centred square of the 200x100 picture
        assertEquals(100, avatar.getHeight());
    }

    @Test
    public void attestationUploadsASelfie_thenTheGatedItemsOpen() throws Exception {
        // Logs in as staff 1002, whose account is not attested, so the gated items must refuse to
        // open.
        HomeActivity home = Jobs.home("13800000002", "abc12345");
        Jobs.click(home, R.id.button_mine);
        View mine = mine(home);
        // Each gated item is tapped in turn. None may start a screen; only a toast asking for
        // attestation appears.
        for (int gated : new int[] {R.id.rl_subscribe, R.id.rl_zhengshu, R.id.rl_mail, R.id.rl_lianxi}) {
            mine.findViewById(gated).performClick();
        }
        assertTrue(Jobs.toasted("请先去实名认证"));
        // Waits the given time for any started intent and expects none.
        assertNull(Jobs.nextIntent(300));

        mine.findViewById(R.id.ll_attent).performClick();
        MyAttetActivity attest = Jobs.next(MyAttetActivity.class);
        assertEquals("李芳", ((TextView) Jobs.view(attest, R.id.tv_name)).getText().toString());
        assertEquals("310101199205052345", ((TextView) Jobs.view(attest, R.id.tv_icard)).getText().toString());
        // Submitting with no selfie is refused with a toast, and nothing is sent.
        Jobs.click(attest, R.id.ll_butty);
        assertTrue(Jobs.toasted("请上传自拍照片"));

        // The photo slot opens a popup offering camera or album. The album button is tapped
        // through the application's latest popup window.
        Jobs.click(attest, R.id.iv_photo_1);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_camera_pop_album).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(attest).getNextStartedActivityForResult();
        shadowOf(attest).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture(120, 160)));
        // After the pick, the app asks the system crop app for a result and names the output file
        // in EXTRA_OUTPUT.
        ShadowActivity.IntentForResult crop = shadowOf(attest).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        Uri out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT); // the crop app writes the picture there
        // The test acts as the crop app: it writes a 120x120 picture where the output URI points,
        // under the app's external Download folder, keyed by the URI's last path segment.
        File selfie = new File(attest.getExternalFilesDir(null), "Download/" + out.getLastPathSegment());
        write(selfie, 120, 120);
        shadowOf(attest).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        // Once a selfie is in place, the slot's check marker is hidden.
        assertEquals(View.GONE, Jobs.view(attest, R.id.iv_check_1).getVisibility());

        Jobs.click(attest, R.id.ll_butty);
        Jobs.idleUntil("认证成功", () -> Jobs.toasted("认证成功"));
        assertTrue(attest.isFinishing());
        JsonObject staff = staff("1002");
        assertTrue(staff.get("attestationType").getAsBoolean());
        // The bytes stored as the staff's picture equal the selfie file's bytes, so the selfie is
        // uploaded as written, with no re-encoding.
        assertTrue(java.util.Arrays.equals(Files.readAllBytes(selfie.toPath()),
                server.files.bytes(staff.get("staffPic").getAsString())));
        // The attested flag must be saved both in the preferences and in the stored login object,
        // since the app reads it from both.
        assertTrue(SPUtils.getBoolean(home, "attestationType"));
        assertTrue(((LoginResultBean) FilesManager.readObject(home, "loginResult")).isAttestationType());

        // With the flag set, the attestation entry only toasts, and subscriptions open their
        // screen.
        mine.findViewById(R.id.ll_attent).performClick();
        assertTrue(Jobs.toasted("已实名认证"));
        mine.findViewById(R.id.rl_subscribe).performClick();
        Jobs.next(MySubscritionActivity.class);
    }

    @Test
    public void studyCentreShowsMyCoursesByTypeAndStatus_aRowOpensItsVideoAndPhotos() {
        HomeActivity home = Jobs.home();
        GridView grid = Jobs.view(home, R.id.gridView);
        // Item 5 can only be clicked once the grid has laid out more than five children.
        Jobs.idleUntil("the home grid", () -> grid.getChildCount() > 5);
        Jobs.idle(300); // the grid drops taps closer than 200 ms
        // Grid item 5 opens the study centre.
        grid.performItemClick(grid.getChildAt(5), 5, 5);
        StudyCentreActivity centre = Jobs.next(StudyCentreActivity.class);
        Jobs.idleUntil("the profile", () -> "张明".equals(text(centre, R.id.tv_name)));
        assertEquals("13", text(centre, R.id.tv_loveBean)); // hours: 5 + 8 + 0
        assertEquals("3", text(centre, R.id.tv_collectCount)); // credits of the one finished course (304)
        assertEquals("1", text(centre, R.id.tv_commentCount)); // 1002 and 1003 have none

        // Pager pages 0, 1 and 2 hold the required, elective and other course lists, in that
        // order.
        ListView required = list(centre, 0), elective = list(centre, 1), other = list(centre, 2);
        assertRows(required, "土建施工员岗位实务", "安全员岗位知识");
        assertRows(elective, "BIM技术应用");
        assertRows(other);

        // Each status chip filters all three lists at once. "已学完" leaves only the finished
        // required course and empties the elective list.
        tapChip(centre, "已学完");
        assertRows(required, "安全员岗位知识");
        assertRows(elective);
        tapChip(centre, "学习中");
        assertRows(required, "土建施工员岗位实务");
        tapChip(centre, "待学习");
        assertRows(elective, "BIM技术应用");

        // "全部" restores the unfiltered lists, so the row tapped next is the first required course.
        tapChip(centre, "全部");
        assertRows(required, "土建施工员岗位实务", "安全员岗位知识");
        // A row tap starts the video screen with that course's sign-up id and package id as
        // extras.
        required.performItemClick(row(required, 0), 0, 0);
        Intent video = Jobs.nextIntent(2000);
        assertEquals(StudyVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("5001", video.getStringExtra("baseSignUpId"));
        assertEquals("301", video.getStringExtra("packageId"));

        row(required, 0).findViewById(R.id.tv_name).performClick(); // 查看拍照记录
        MyLookTrainPhotoActivity photos = Jobs.next(MyLookTrainPhotoActivity.class);
        ListView chapters = Jobs.view(photos, R.id.lv_share);
        // Both chapters of the course must be listed before any row is read.
        Jobs.idleUntil("the photo records", () -> chapters.getAdapter() != null && chapters.getAdapter().getCount() == 2);
        View first = row(chapters, 0), second = row(chapters, 1);
        assertEquals("第一章 施工准备", text(first, R.id.tv_packageName));
        assertEquals("审核状态：合格", text(first, R.id.tv_auditStatus));
        assertEquals("审核状态：审核中", text(second, R.id.tv_auditStatus));
        // The first chapter's row holds two supervision pictures.
        assertEquals(2, ((RecyclerView) first.findViewById(R.id.rv_supermark)).getAdapter().getItemCount());
    }

    @Test
    public void subscriptionsAreAddedAndCancelled_messagesAreReadAndDeleted() {
        HomeActivity home = Jobs.home();
        Jobs.click(home, R.id.button_mine);
        mine(home).findViewById(R.id.rl_subscribe).performClick();
        MySubscritionActivity subs = Jobs.next(MySubscritionActivity.class);
        // The screen's unread count matches the Mine tab's badge: two unread notices for staff
        // 1001.
        Jobs.idleUntil("the unread badge", () -> "2".equals(text(subs, R.id.tv_mess_num)));
        View categories = page(subs, 0);
        // The categories come from a separate request, so the test waits for a known name before
        // counting.
        Jobs.idleUntil("the categories", () -> Jobs.withText(categories, "安全员") != null);
        // Staff 1001 starts with two subscriptions.
        assertEquals(2, subscribed("1001"));

        // Tapping a category that is not subscribed adds a subscription row on the server for
        // category 602.
        Jobs.withText(categories, "安全员").performClick();
        Jobs.idleUntil("订阅成功", () -> Jobs.toasted("订阅成功"));
        assertEquals(3, subscribed("1001"));
        JsonObject added = last(server.data.arr("mine", "subscriptions"));
        assertEquals("602", added.get("keyId").getAsString());
        // A pause of 300 ms before the same category is tapped a second time.
        Jobs.idle(300);
        Jobs.withText(categories, "安全员").performClick(); // now subscribed: cancels it
        Jobs.idleUntil("取消订阅成功", () -> Jobs.toasted("取消订阅成功"));
        assertEquals(2, subscribed("1001"));

        // ll_teacher switches to the messages page, pager page 1.
        Jobs.click(subs, R.id.ll_teacher);
        ListView messages = (ListView) page(subs, 1).findViewById(R.id.lv_share);
        // Three of the seeded notices belong to staff 1001. The fourth belongs to another staff
        // and is not listed.
        Jobs.idleUntil("the messages", () -> messages.getAdapter() != null && messages.getAdapter().getCount() == 3);
        assertEquals("施工员课程更新", text(row(messages, 0), R.id.text_title)); // newest first
        // The unread marker shows on an unread notice and is hidden on the read one at the end of
        // the list.
        assertEquals(View.VISIBLE, row(messages, 0).findViewById(R.id.rl_num).getVisibility());
        assertEquals(View.GONE, row(messages, 2).findViewById(R.id.rl_num).getVisibility());

        // Opening a notice starts its course video and marks it read, so the badge drops from 2 to
        // 1 and the server row's readStatus becomes "1".
        row(messages, 0).findViewById(R.id.ll_details).performClick();
        Intent video = Jobs.nextIntent(2000);
        assertEquals(StudyVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("5001", video.getStringExtra("baseSignUpId"));
        Jobs.idleUntil("the badge after reading", () -> "1".equals(text(subs, R.id.tv_mess_num)));
        assertEquals("1", notice("6201").get("readStatus").getAsString());

        // Deleting the last row removes that notice from the server, and the list shrinks from 3
        // to 2.
        row(messages, 2).findViewById(R.id.ll_delete).performClick();
        Jobs.idleUntil("the deletion", () -> notice("6203") == null);
        assertEquals(2, messages.getAdapter().getCount());
    }

    @Test
    public void studyGuideOpensARuleAndItsAttachmentThroughTheFileProvider() throws Exception {
        // Opens the guide list with its three seeded rules, newest first.
        ListView rules = studyGuide();
        assertEquals("新学员学习指引", text(row(rules, 0), R.id.text_title));

        row(rules, 0).findViewById(R.id.ll_details).performClick();
        MyStudyGuideDetailsActivity details = Jobs.next(MyStudyGuideDetailsActivity.class);
        Jobs.idleUntil("the rule", () -> "新学员学习指引".equals(text(details, R.id.tv_question)));
        Jobs.idleUntil("the rule's text", () -> text(details, R.id.text_content).contains("学习中心"));
        ListView files = Jobs.view(details, R.id.listView);
        // The first rule carries two attachments.
        assertEquals(2, files.getAdapter().getCount());
        assertEquals("学习指引.pdf", text(row(files, 0), R.id.tv_title));

        // Tapping an attachment downloads it, then asks the system for a viewer. It names no
        // activity, so viewIntent finds it among started intents.
        row(files, 0).findViewById(R.id.ll_details).performClick();
        Intent view = viewIntent();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content", view.getData().getScheme());
        assertEquals("com.ralnevel.cityConstruction.provider", view.getData().getAuthority());
        File pdf = new File(FilesManager.getImageFilePath(details, "学习指引.pdf"));
        // Decoding as ISO-8859-1 maps each byte to one character, so the "%PDF" header is compared
        // byte for byte.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));
        // Reading through the content URI yields as many bytes as the downloaded file holds, so
        // the provider serves that same file.
        try (java.io.InputStream in = details.getContentResolver().openInputStream(view.getData())) {
            assertEquals(pdf.length(), in.readAllBytes().length);
        }
        assertTrue(Jobs.toasted("文件下载成功"));
    }

    @Test
    public void certificatesPageOnToPageTwo_detailsShowTheHolder_aCampCertificateIsSaved() throws Exception {
        HomeActivity home = Jobs.home();
        Jobs.click(home, R.id.button_mine);
        mine(home).findViewById(R.id.rl_zhengshu).performClick();
        MyCertificateActivity2 certs = Jobs.next(MyCertificateActivity2.class);
        RecyclerView exams = recycler(certs, MyCertificateActivity2.TestCertificate.class);
        // The first page holds 10 certificates, newest first.
        Jobs.idleUntil("page 1", () -> exams.getAdapter().getItemCount() == 10);
        assertEquals("施工现场消防安全考试", text(Jobs.row(exams, 0), R.id.tv_packageName)); // newest first

        // Pulling up at the end of the list asks for page 2, which is appended: 10 + 2 = 12.
        pullUpAtTheEnd(exams);
        Jobs.idleUntil("page 2 appended", () -> exams.getAdapter().getItemCount() == 12);
        assertEquals("土建施工员岗位考试", text(Jobs.row(exams, 11), R.id.tv_packageName));

        // ll_photo on the newest certificate opens its details.
        Jobs.row(exams, 0).findViewById(R.id.ll_photo).performClick();
        MyCertificActivity exam = Jobs.next(MyCertificActivity.class);
        Jobs.idleUntil("the certificate", () -> "施工现场消防安全考试".equals(text(exam, R.id.tv_packageName)));
        assertEquals("张明", text(exam, R.id.tv_name));
        assertEquals("110101199001011234", text(exam, R.id.tv_idCard));
        assertEquals("市建筑业协会", text(exam, R.id.tv_deptName));
        assertEquals("2026-10-08", text(exam, R.id.tv_time));

        ((ViewPager) Jobs.view(certs, R.id.view_pager)).setCurrentItem(1);
        // The second pager tab lists the camp certificates, separately from the exam certificates.
        RecyclerView camps = recycler(certs, MyCertificateActivity2.TrainCertificate.class);
        Jobs.idleUntil("the camp certificates", () -> camps.getAdapter().getItemCount() == 2);
        Jobs.row(camps, 0).findViewById(R.id.ll_photo).performClick();
        MyCertificTrainActivity camp = Jobs.next(MyCertificTrainActivity.class);
        Jobs.idleUntil("the camp certificate", () -> "2026年安全员训练营".equals(text(camp, R.id.tv_packageName)));
        assertEquals("张明", text(camp, R.id.tv_name));
        assertEquals("2026-07-15", text(camp, R.id.tv_time));

        // Saving renders the certificate view to an image named after the certificate's id, in the
        // FilesManager folder. The toast reports that path.
        Jobs.click(camp, R.id.ll_open_letter);
        File saved = new File(FilesManager.getImageFilePath(camp, "6502.jpg"));
        assertTrue(Jobs.toasted("保存成功，保存路径" + saved.getPath()));
        Bitmap image = BitmapFactory.decodeFile(saved.getPath());
        // The saved image is as wide as the ll_cer view, so it is a render of that view.
        assertEquals(Jobs.view(camp, R.id.ll_cer).getWidth(), image.getWidth());
    }

    /** With no certificate the list says so; a first one, pulled in, shows without that notice. */
    @Test
    public void aFirstCertificateShowsWithoutTheNoDataNotice() {
        // Marks staff 1002 as attested in the server data before login, so the certificate entry
        // opens instead of being refused.
        Data.find(server.data.arr("staff"), "baseStaffId", "1002").addProperty("attestationType", true);
        HomeActivity home = Jobs.home("13800000002", "abc12345"); // 李芳, attested: no certificates
        Jobs.click(home, R.id.button_mine);
        mine(home).findViewById(R.id.rl_zhengshu).performClick();
        MyCertificateActivity2 certs = Jobs.next(MyCertificateActivity2.class);
        RecyclerView exams = recycler(certs, MyCertificateActivity2.TestCertificate.class);
        // The no-data notice sits two levels above the list in the fragment's layout.
        View empty = ((View) exams.getParent().getParent()).findViewById(R.id.ll_not_data); // fragment_my_certificate
        Jobs.idleUntil("the no-data notice", () -> empty.getVisibility() == View.VISIBLE);
        Jobs.quiet();

        JsonObject cert = new JsonObject();
        // A single certificate for staff 1002, added only after the empty list is showing.
        for (String[] f : new String[][] {{"certificateId", "6420"}, {"staffId", "1002"}, {"practiceName", "安全员岗位考试"},
                {"totalScore", "90"}, {"createTime", "2026-11-02"}, {"deptName", "市建设培训中心"}}) {
            cert.addProperty(f[0], f[1]);
        }
        server.data.arr("mine", "certificates").add(cert);
        // A pull-down refresh fetches the list again. With one row back, the no-data notice must
        // be hidden.
        Jobs.pullDown(exams);
        Jobs.idleUntil("the certificate", () -> exams.getAdapter().getItemCount() == 1);
        Jobs.quiet();
        assertEquals("安全员岗位考试", text(Jobs.row(exams, 0), R.id.tv_packageName));
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void aboutShowsTheVersion() throws Exception {
        HomeActivity home = Jobs.home();
        Jobs.click(home, R.id.button_mine);
        mine(home).findViewById(R.id.rl_about).performClick();
        AboutActivity about = Jobs.next(AboutActivity.class);
        // The expected version is read from the installed package, so the check follows whatever
        // the build sets.
        String version = home.getPackageManager().getPackageInfo(home.getPackageName(), 0).versionName;
        assertEquals("当前版本：V" + version, text(about, R.id.tv_version));
    }

    /** Off the jobs' paths: a cancelled crop uploads nothing; a rule withdrawn meanwhile is reported. */
    @Test
    public void cancelledCropKeepsThePicture_aWithdrawnRuleIsReported() throws Exception {
        HomeActivity home = Jobs.home();
        Jobs.click(home, R.id.button_mine);
        View mine = mine(home);
        // Picks an 80x80 picture, which then goes to the crop screen.
        mine.findViewById(R.id.iv_photo).performClick();
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(picture(80, 80)));
        UCropActivity crop = Jobs.next(UCropActivity.class);
        // button2 cancels the crop. Its result is still handed back to the home screen's pending
        // request.
        Jobs.click(crop, android.R.id.button2);
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent,
                shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        Jobs.idle(500);
        // After a cancelled crop, no call reaches the picture-change endpoint and the "icon"
        // preference stays empty.
        assertEquals(0, server.calls("/v1/staff/v1/changePic"));
        assertEquals("", SPUtils.getString(home, "icon"));

        mine.findViewById(R.id.rl_zhiying).performClick();
        StudyGuideActivity guide = Jobs.next(StudyGuideActivity.class);
        ListView rules = Jobs.view(guide, R.id.lv_share);
        Jobs.idleUntil("the rules", () -> rules.getAdapter() != null && rules.getAdapter().getCount() == 3);
        // The first rule is removed on the server after the list has loaded, so the row still
        // shows but its details request finds nothing.
        server.data.arr("mine", "rules").remove(0);
        row(rules, 0).findViewById(R.id.ll_details).performClick();
        Jobs.next(MyStudyGuideDetailsActivity.class);
        Jobs.idleUntil("the message", () -> Jobs.toasted("指引不存在"));
    }

    /** Off the jobs' paths: a study-guide page that failed to load (no network) is the one the next pull-up asks
     *  for; when the first page failed, that is page 1. */
    @Test
    public void studyGuidePagesThatFailedComeWithTheNextPullUp() throws Exception {
        for (int i = 1; i <= 12; i++) { // 15 rules: pages of 10 and 5
            JsonObject rule = new JsonObject();
            rule.addProperty("guideId", String.valueOf(6310 + i));
            rule.addProperty("guideTitle", "施工安全指引" + i);
            rule.addProperty("guideContent", "<p>第" + i + "条</p>");
            rule.add("ruleFileList", new JsonArray());
            server.data.arr("mine", "rules").add(rule);
        }
        HomeActivity home = Jobs.home();
        Jobs.click(home, R.id.button_mine);
        // With the network off as the guide opens, the first page fails, so the list never gets an
        // adapter.
        Jobs.network(false);
        mine(home).findViewById(R.id.rl_zhiying).performClick();
        StudyGuideActivity guide = Jobs.next(StudyGuideActivity.class);
        ListView rules = Jobs.view(guide, R.id.lv_share);
        assertNull(rules.getAdapter());
        Jobs.network(true);
        // The pull-up after the failure asks for page 1 again, not page 2.
        Jobs.pullUpAtTheEnd(rules);
        Jobs.idleUntil("page 1", () -> rules.getAdapter() != null && rules.getAdapter().getCount() == 10);
        // Page 1 starts with the newest seeded rule, before the 12 added here.
        assertEquals("新学员学习指引", text(row(rules, 0), R.id.text_title));

        Jobs.network(false);
        Jobs.pullUpAtTheEnd(rules); // page 2 fails
        Jobs.network(true);
        // This pull-up retries page 2 and appends its 5 rules. Row 14 is the last rule added.
        Jobs.pullUpAtTheEnd(rules);
        Jobs.idleUntil("page 2 appended", () -> rules.getAdapter().getCount() == 15);
        assertEquals("施工安全指引12", text(row(rules, 14), R.id.text_title));
    }

    /** Off the jobs' paths: a study-guide attachment of a type the phone doesn't know opens, as the type picked
     *  from the list, through the FileProvider (a file:// URI would end the app). */
    @Test
    public void studyGuideAttachmentOfAnUnknownTypeOpensThroughTheFileProvider() throws Exception {
        JsonObject drawing = new JsonObject();
        drawing.addProperty("fileName", "脚手架模型.rvt");
        drawing.addProperty("fileUrl", "http://server.example/docs/rules/scaffold-6303.rvt");
        // Robolectric's MIME map knows no type for "rvt", so the app cannot pick a viewer type by
        // itself and must ask.
        assertNull(android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension("rvt"));
        // The drawing becomes the only attachment of the third rule; the count of 1 below shows
        // that rule starts with none.
        server.data.arr("mine", "rules").get(2).getAsJsonObject().getAsJsonArray("ruleFileList").add(drawing);
        ListView rules = studyGuide();
        row(rules, 2).findViewById(R.id.ll_details).performClick();
        MyStudyGuideDetailsActivity details = Jobs.next(MyStudyGuideDetailsActivity.class);
        ListView files = Jobs.view(details, R.id.listView);
        Jobs.idleUntil("the attachment", () -> files.getAdapter() != null && files.getAdapter().getCount() == 1);

        row(files, 0).findViewById(R.id.ll_details).performClick();
        Jobs.idleUntil("the type picker", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3); // 图片
        Intent view = viewIntent();
        assertEquals("image/*", view.getType());
        assertEquals("content", view.getData().getScheme());
        assertEquals("com.ralnevel.cityConstruction.provider", view.getData().getAuthority());
        File drawn = new File(FilesManager.getImageFilePath(details, "脚手架模型.rvt"));
        try (java.io.InputStream in = details.getContentResolver().openInputStream(view.getData())) {
            // The provider URI serves as many bytes as the downloaded drawing holds.
            assertEquals(drawn.length(), in.readAllBytes().length);
        }
    }

    // ---- helpers ----

    /** Home → Mine → 学习指引, its three rules listed. */
    private static ListView studyGuide() {
        HomeActivity home = Jobs.home();
        Jobs.click(home, R.id.button_mine);
        mine(home).findViewById(R.id.rl_zhiying).performClick();
        StudyGuideActivity guide = Jobs.next(StudyGuideActivity.class);
        ListView rules = Jobs.view(guide, R.id.lv_share);
        // The three seeded rules must be listed before rows are read.
        Jobs.idleUntil("the rules", () -> rules.getAdapter() != null && rules.getAdapter().getCount() == 3);
        return rules;
    }

    /** The Mine tab's view, its header filled. */
    private static View mine(HomeActivity home) {
        // Searches the fragments attached to the home screen for the Mine tab, then waits until
        // its view exists. Throws if no such fragment is attached.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                Jobs.idleUntil("the Mine tab", () -> f.getView() != null);
                return f.getView();
            }
        }
        throw new AssertionError("no Mine tab");
    }

    private void assertBadge(View mine, int badge, int number, int unread) {
        // Lets pending work finish before the badge is read.
        Jobs.quiet();
        // The badge shows exactly when the unread count is above zero. Its number is capped at 99,
        // so 122 reads "99".
        assertEquals(unread > 0, mine.findViewById(badge).getVisibility() == View.VISIBLE);
        if (unread > 0) assertEquals(String.valueOf(Math.min(unread, 99)), text(mine, number));
    }

    /**
     * Counts rows of the given server array that belong to staff 1001 and have readStatus "0". The
     * id is fixed to match the default login.
     */
    private int unread(String area, String key) {
        int n = 0;
        for (JsonElement e : server.data.arr(area, key)) {
            JsonObject row = e.getAsJsonObject();
            if ("1001".equals(string(row, "staffId")) && "0".equals(string(row, "readStatus"))) n++;
        }
        return n;
    }

    /**
     * A missing field or a JSON null reads as "", so comparisons against rows without that field
     * are false instead of throwing.
     */
    private static String string(JsonObject row, String key) {
        return row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsString() : "";
    }

    /**
     * Finds a staff row by baseStaffId; throws if the staff is not present.
     */
    private JsonObject staff(String id) {
        for (JsonElement e : server.data.arr("staff")) {
            if (id.equals(string(e.getAsJsonObject(), "baseStaffId"))) return e.getAsJsonObject();
        }
        throw new AssertionError("no staff " + id);
    }

    /**
     * Counts the subscription rows of one staff id on the server.
     */
    private int subscribed(String staffId) {
        int n = 0;
        for (JsonElement e : server.data.arr("mine", "subscriptions")) {
            if (staffId.equals(string(e.getAsJsonObject(), "staffId"))) n++;
        }
        return n;
    }

    /**
     * Returns null when no notice has the id. The deletion test uses this to wait until the row is
     * gone.
     */
    private JsonObject notice(String id) {
        for (JsonElement e : server.data.arr("mine", "subNotices")) {
            if (id.equals(string(e.getAsJsonObject(), "subscribeNoticeId"))) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject last(com.google.gson.JsonArray rows) {
        // An empty array has no last element, and the call throws.
        return rows.get(rows.size() - 1).getAsJsonObject();
    }

    /** A picture of this size in the cache folder, as a gallery would hand it over. */
    private static Uri picture(int width, int height) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked-" + width + "x" + height + ".png");
        write(f, width, height);
        return Uri.fromFile(f);
    }

    private static void write(File f, int width, int height) throws Exception {
        // Creates the folder first, since the file may be the first one in it. It writes a
        // solid-colour bitmap as PNG when the name ends in ".png", and as JPEG at quality 90
        // otherwise.
        f.getParentFile().mkdirs();
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF3366CC);
        try (OutputStream out = new FileOutputStream(f)) {
            b.compress(f.getName().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    private static String text(Activity a, int id) {
        // Looks the view up on the activity through Jobs; the overload below searches inside a
        // given view.
        return ((TextView) Jobs.view(a, id)).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** A pager page's view (the pager adapter's fragments, in order). */
    private static View page(Activity a, int index) {
        // Waits for the pager's adapter, then for the requested page's fragment view. Index 0 is
        // the first page.
        ViewPager pager = Jobs.view(a, R.id.vp_ac_details);
        Jobs.idleUntil("the pages", () -> pager.getAdapter() != null);
        Fragment f = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        Jobs.idleUntil("page " + index, () -> f.getView() != null);
        return f.getView();
    }

    private static ListView list(Activity a, int page) {
        // Finds the page's list, then idles 100 ms before it is used.
        ListView lv = page(a, page).findViewById(R.id.lv_share);
        Jobs.idle(100);
        return lv;
    }

    /** The list's rows, once the reply has come (an empty list shows the no-data view). */
    private static void assertRows(ListView lv, String... names) {
        // An empty expectation passes when the no-data view shows or the adapter has no rows.
        // Otherwise it waits for the right count and first name, then checks every row in order.
        View empty = ((View) lv.getParent().getParent()).findViewById(R.id.ll_not_data); // fragment_message
        Jobs.idleUntil(String.join(", ", names), () -> names.length == 0
                ? empty.getVisibility() == View.VISIBLE || lv.getAdapter() != null && lv.getAdapter().getCount() == 0
                : lv.getAdapter() != null && lv.getAdapter().getCount() == names.length
                        && names[0].equals(text(row(lv, 0), R.id.tv_packageName)));
        for (int i = 0; i < names.length; i++) assertEquals(names[i], text(row(lv, i), R.id.tv_packageName));
    }

    private static View row(ListView lv, int position) {
        // Asks the adapter for the row view with no view to reuse, instead of reading the list's
        // laid-out children. This works even for rows not on screen.
        return lv.getAdapter().getView(position, null, lv);
    }

    private static void tapChip(StudyCentreActivity centre, String name) {
        // Finds the chip by its text inside rv_activity. Its parent is what takes the click, so
        // the parent is tapped.
        View chip = Jobs.withText(Jobs.view(centre, R.id.rv_activity), name);
        assertNotNull("no chip " + name, chip);
        ((View) chip.getParent()).performClick();
        Jobs.quiet();
    }

    /** The certificate tab's list. */
    private static RecyclerView recycler(MyCertificateActivity2 a, Class<? extends Fragment> tab) {
        // A one-slot array lets the waiting lambda hand the fragment back. If several fragments of
        // the tab's type have views, the last one wins.
        Fragment[] f = new Fragment[1];
        Jobs.idleUntil(tab.getSimpleName(), () -> {
            for (Fragment each : a.getSupportFragmentManager().getFragments()) {
                if (tab.isInstance(each) && each.getView() != null) f[0] = each;
            }
            return f[0] != null;
        });
        RecyclerView rv = f[0].getView().findViewById(R.id.recycler_view);
        // The adapter is set after the view exists, so the test waits for it before returning the
        // list.
        Jobs.idleUntil("the list", () -> rv.getAdapter() != null);
        return rv;
    }

    /** The next ACTION_VIEW the app starts (it names no activity: the system picks a viewer). */
    private static Intent viewIntent() {
        Intent[] found = new Intent[1];
        Jobs.idleUntil("a viewer to be asked for", () -> {
            // Drains the application's queue of started intents and returns on the first
            // ACTION_VIEW. Intents passed over are consumed, and later calls cannot see them.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (Intent.ACTION_VIEW.equals(i.getAction())) return (found[0] = i) != null;
            }
            return false;
        });
        return found[0];
    }
}
