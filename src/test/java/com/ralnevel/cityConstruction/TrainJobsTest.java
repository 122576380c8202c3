/*
 * Robolectric tests of the certification-training screens reached from the home grid. They cover
 * picking a department or the certification tests, the course, practice and my tabs, real-name
 * attestation with picked photos, chapter play with photo checks, practices and timed tests handed
 * in and scored, and the records, sign-up and certificate lists. Each test keeps the object
 * returned by Jobs.server() in the server field, so it can read and change the data, read stored
 * files and count calls by path. startServer also grants camera and storage permissions and clears
 * AppSet's static train beans, which the screens fill and would otherwise carry into the next
 * test. The helpers go in through entry() and trainHome(), wait for fragments, lists and dialogs
 * to appear, feed pictures through the app's picker by answering its activity results, and compare
 * stored pictures by colour.
 */
package com.ralnevel.cityConstruction;

import static com.ralnevel.cityConstruction.Jobs.pullUpAtTheEnd;
import static com.ralnevel.cityConstruction.Jobs.row;
import static com.ralnevel.cityConstruction.Jobs.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralnevel.cityConstruction.modules.Home.activity.MyAttestActivity2;
import com.ralnevel.cityConstruction.modules.Home.activity.train.SupportedProvincesActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.train.TrainAndTestActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.train.TrainCertInfoActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.train.TrainCourseAllFragment;
import com.ralnevel.cityConstruction.modules.Home.activity.train.TrainCourseChapterListActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.train.TrainCourseMyFragment;
import com.ralnevel.cityConstruction.modules.Home.activity.train.TrainExamActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.train.TrainHomeActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.train.TrainMyCertificateActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.train.TrainMyFragment;
import com.ralnevel.cityConstruction.modules.Home.activity.train.TrainPracticeFragment;
import com.ralnevel.cityConstruction.modules.Home.activity.train.TrainPracticeRecordActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.train.TrainSignUpActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.train.TrainSignUpDetailActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.train.TrainStudyPhotoRecordActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.train.TrainStudyRecordActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.train.TrainTestExamActivity;
import com.ralnevel.cityConstruction.modules.HomeActivity;
import com.ralnevel.tools.set.AppSet;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import standin.Data;
import standin.StandIn;

/** Certification training, from Home's 考证培训 through the training screens. */
@RunWith(RobolectricTestRunner.class)
public class TrainJobsTest {
    /**
     * The path that hand-ins are posted to. Tests pass it to Jobs.overTls and server.calls to wait
     * for it and count it.
     */
    private static final String SAVE = "/v3/practice/v1/savePracticeRecord";
    /**
     * Replaced in every startServer. The tests read server.data and server.files through it and
     * use server as a lock.
     */
    private StandIn server;

    @Before
    public void startServer() throws Exception {
        server = Jobs.server();
        // Granted for every test because the camera dialog and the picture picker used below need
        // these permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppSet.trainAuthBean = null; // what a fresh start of the app holds
        AppSet.trainUserInfoBean = null;
    }

    @After
    public void end() throws Exception {
        Jobs.end();
    }

    @Test
    public void trainingByProvinceGoesThroughADepartment_certificationTestsStraightToTheTabs() {
        // The default login is staff 1001. Opening ll_item2 lists the supported provinces with
        // their departments.
        TrainAndTestActivity entry = entry(Jobs.home());
        Jobs.click(entry, R.id.ll_item2);
        SupportedProvincesActivity provinces = Jobs.next(SupportedProvincesActivity.class);
        RecyclerView depts = Jobs.view(provinces, R.id.recycler_view);
        // Id 0 reads each row's own text. Province headers and their departments come as one list
        // of 5 rows.
        assertEquals(List.of("河北省", "河北省建设教育协会", "石家庄市建设培训中心", "山东省", "山东省建筑安全培训中心"),
                texts(depts, 0, 5));
        // Row 2 is a department under the first province. Once it opens, AppSet.trainAuthBean
        // holds that department's baseStaffId 2001.
        row(depts, 2).performClick();
        TrainHomeActivity train = Jobs.next(TrainHomeActivity.class);
        assertEquals(2001, AppSet.trainAuthBean.baseStaffId);

        RecyclerView hall = list(train, TrainCourseAllFragment.class);
        assertEquals(List.of("建筑施工安全员继续教育", "施工员岗位培训", "质量员继续教育"), texts(hall, R.id.tv_title, 3));
        // The button reads 立即报名 for a course the staff has not signed up for. Tapping it only
        // toasts the message to contact an administrator.
        assertEquals(List.of("立即学习", "立即报名", "立即学习"), texts(hall, R.id.btn_go, 3));
        assertEquals("已完成学时：2", text(row(hall, 0), R.id.tv_cur_class)); // 1.1 of 3 chapters, 2 hours each
        row(hall, 1).findViewById(R.id.btn_go).performClick();
        assertTrue(Jobs.toasted("请联系管理员报名学习！"));
        // The course tabs are a ViewPager in the hall fragment's parent fragment. Page 1 is the
        // my-courses list, which holds only the two signed-up courses.
        this.<ViewPager>view(fragment(train, TrainCourseAllFragment.class).getParentFragment(), R.id.view_pager).setCurrentItem(1);
        assertEquals(List.of("建筑施工安全员继续教育", "质量员继续教育"),
                texts(list(train, TrainCourseMyFragment.class), R.id.tv_title, 2));

        // button_practice switches to the practice tab, which lists the two practices of this
        // training.
        Jobs.click(train, R.id.button_practice);
        assertEquals(List.of("安全员继续教育练习", "质量员继续教育练习"),
                texts(list(train, TrainPracticeFragment.class), R.id.tv_name, 2));
        Jobs.click(train, R.id.button_my);
        View my = fragment(train, TrainMyFragment.class).getView();
        // tv_idCard showing 13800000001 is the sign that my info has loaded. The name and the
        // hidden certificates entry are checked after that.
        Jobs.idleUntil("my info", () -> "13800000001".equals(text(my, R.id.tv_idCard)));
        assertEquals("张明", text(my, R.id.tv_name));
        // The certificates entry tv_my_cer is hidden here, in training by province. The
        // certification-tests side shows it and opens it.
        assertEquals(View.GONE, my.findViewById(R.id.tv_my_cer).getVisibility());

        Jobs.click(entry, R.id.ll_item1); // the certification tests: no province
        TrainHomeActivity tests = Jobs.next(TrainHomeActivity.class);
        // The certification tests relabel the practice tab as 测试 and list their own courses.
        assertEquals("测试", Jobs.<TextView>view(tests, R.id.button_practice).getText().toString());
        assertEquals(List.of("电工作业取证培训", "焊接与热切割作业取证培训"),
                texts(list(tests, TrainCourseAllFragment.class), R.id.tv_title, 2));
    }

    /** The training's real-name attestation, and the gate until it is done (TrainHomeActivity's tabs, the course buttons). */
    @Test
    public void attestationWithIdCardAndPhotosOpensTraining_thenItCanBeEdited() throws Exception {
        // Staff 1002 has no real-name attestation, so trainAuthBean.attestationStatus starts false
        // and the training screens are locked.
        TrainAndTestActivity entry = entry(Jobs.home("13800000002", "abc12345"));
        Jobs.click(entry, R.id.ll_item1);
        TrainHomeActivity train = Jobs.next(TrainHomeActivity.class);
        assertFalse(AppSet.trainAuthBean.attestationStatus);
        // The tap on the practice tab is stopped by the real-name dialog. gate() returns that
        // dialog together with its message.
        Jobs.click(train, R.id.button_practice);
        assertEquals("考证培训需要实名认证哦！", gate().getValue());
        gate().getKey().dismiss();
        assertEquals(0, Jobs.<ViewPager>view(train, R.id.mvp_tab).getCurrentItem()); // the tab stays
        RecyclerView hall = list(train, TrainCourseAllFragment.class);
        // Both courses read 立即报名 for this staff. Tapping one shows the same AlertDialog, and its
        // positive button opens the attestation screen.
        assertEquals(List.of("立即报名", "立即报名"), texts(hall, R.id.btn_go, 2));
        row(hall, 0).findViewById(R.id.btn_go).performClick();
        ((AlertDialog) gate().getKey()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MyAttestActivity2 attest = Jobs.next(MyAttestActivity2.class);

        Jobs.type(attest, R.id.tv_id_card_name, "李芳");
        Jobs.type(attest, R.id.tv_id_card_no, "31010119920505234x"); // a small x is not taken
        Jobs.click(attest, R.id.tv_submit);
        // No picture has been picked yet and the number toast still comes, so the ID number is
        // checked before the pictures.
        assertTrue(Jobs.toasted("请输入正确的身份证号"));
        Jobs.type(attest, R.id.tv_id_card_no, "310101199205052345");
        // Each slot gets a picture of its own colour, so the colour of a stored upload later tells
        // which slot it came from.
        pick(attest, R.id.iv_photo_select, R.id.iv_photo, 0xFF3366CC);
        pick(attest, R.id.iv_card_front_select, R.id.iv_card_front, 0xFFCC3333);
        Jobs.click(attest, R.id.tv_submit);
        // With two of the three pictures picked, submitting is refused until the card's back is
        // also picked.
        assertTrue(Jobs.toasted("还有证件图片未选择，请确认"));
        pick(attest, R.id.iv_card_back_select, R.id.iv_card_back, 0xFF33AA55);
        Jobs.click(attest, R.id.tv_submit);
        // A successful submit opens a new TrainHomeActivity and finishes the attestation screen.
        TrainHomeActivity trained = Jobs.next(TrainHomeActivity.class);
        assertTrue(attest.isFinishing());

        // The staff record on the server now carries the attestation and the ID number. The app's
        // trainAuthBean agrees with its baseStaffId and status.
        JsonObject me = Data.find(server.data.arr("train", "staff"), "staffId", "1002");
        assertTrue(me.get("attestationStatus").getAsBoolean());
        assertEquals("310101199205052345", Data.text(me, "staffIdCard"));
        assertEquals(Data.text(me, "baseStaffId"), String.valueOf(AppSet.trainAuthBean.baseStaffId));
        assertTrue(AppSet.trainAuthBean.attestationStatus);
        // The stored front and photo are checked by the colours picked for them. They passed
        // through upload compression, so assertColour allows a margin.
        assertColour(0xFFCC3333, Data.text(me, "staffIdCardFront"));
        assertColour(0xFF3366CC, Data.text(me, "staffPic"));

        Jobs.click(trained, R.id.button_my); // open now
        View my = fragment(trained, TrainMyFragment.class).getView();
        // The test also waits for AppSet.trainUserInfoBean to be set before iv_type opens the edit
        // screen.
        Jobs.idleUntil("my info", () -> "李芳".equals(text(my, R.id.tv_name)) && AppSet.trainUserInfoBean != null);
        my.findViewById(R.id.iv_type).performClick();
        MyAttestActivity2 edit = Jobs.next(MyAttestActivity2.class);
        // The same screen opens for editing: the submit button reads 修改 and the stored ID number
        // is filled in.
        assertEquals("修改", Jobs.<TextView>view(edit, R.id.tv_submit).getText().toString());
        assertEquals("310101199205052345", Jobs.<TextView>view(edit, R.id.tv_id_card_no).getText().toString());
        // The photo's stored URL before the edit. Re-picking the photo must replace it with a new
        // upload.
        String before = Data.text(me, "staffPic");
        pick(edit, R.id.iv_photo_select, R.id.iv_photo, 0xFFEEBB22);
        Jobs.click(edit, R.id.tv_submit);
        // Only the photo was picked again, so only staffPic may change. The front's colour check
        // below shows it was kept.
        Jobs.idleUntil("更新成功", () -> Jobs.toasted("更新成功"));
        assertFalse(before.equals(Data.text(me, "staffPic")));
        assertColour(0xFFEEBB22, Data.text(me, "staffPic"));
        assertColour(0xFFCC3333, Data.text(me, "staffIdCardFront")); // not picked again: kept
    }

    @Test
    public void courseChapterPlaysWithAPhotoCheck_andEndsOnConfirmingThePhotos() {
        // trainHome(2) takes the department route and lands on the course hall.
        TrainHomeActivity train = trainHome(2);
        RecyclerView hall = list(train, TrainCourseAllFragment.class);
        row(hall, 0).findViewById(R.id.btn_go).performClick(); // 建筑施工安全员继续教育: 1.1 is over
        // The chapter list is started for a result, so it is found through nextForResult rather
        // than Jobs.next.
        TrainCourseChapterListActivity course = nextForResult(train, TrainCourseChapterListActivity.class);
        RecyclerView chapters = Jobs.view(course, R.id.recycler_view);
        // 5 rows; per the assertions, row 2 is section 1.2 and row 4 is 2.1. The section to study
        // next is drawn in 0xffda251c.
        Jobs.idleUntil("the chapters", () -> chapters.getAdapter().getItemCount() == 5);
        assertEquals(0xffda251c, ((TextView) row(chapters, 2).findViewById(R.id.tv_title)).getCurrentTextColor()); // 1.2 is next
        Jobs.click(course, R.id.iv_play);
        play(65); // photoTime is 1 minute: the progress is saved and a photo is asked for
        Dialog camera = dialog("the camera", R.id.btn_take);
        // After 65 s of play the saved process is at least 60, having passed the one-minute photo
        // time.
        assertTrue(progress("7101", "70112").get("process").getAsInt() >= 60);
        takePicture(camera);
        Jobs.idleUntil("the photo kept", () -> !photos("7101", "70112").isEmpty());
        // The wait for the upload's path comes before the stored photo record is read.
        Jobs.overTls("/v3/course/v1/uploadPic");
        JsonObject photo = photos("7101", "70112").get(0);
        assertTrue(photo.get("isPass").getAsBoolean());
        // The photo's picUrl names bytes the server actually kept.
        assertTrue(server.files.bytes(Data.text(photo, "picUrl")).length > 0);

        play(70); // the end (130 s): the photo set to confirm
        Dialog set = dialog("the photo set", R.id.btn_ok);
        // One photo asked for and one passed gives 1/1, so the confirm button is enabled.
        assertEquals("已通过 1/1", text(set.findViewById(android.R.id.content), R.id.tv_num));
        assertTrue(set.findViewById(R.id.btn_ok).isEnabled());
        set.findViewById(R.id.btn_ok).performClick();
        Jobs.idleUntil("提交成功", () -> Jobs.toasted("提交成功"));
        // Confirming marks chapter 70112 over with picStatus 1, and the highlight colour moves
        // down to row 4.
        assertTrue(progress("7101", "70112").get("overStatus").getAsBoolean());
        assertEquals(1, progress("7101", "70112").get("picStatus").getAsInt());
        assertEquals(0xffda251c, ((TextView) row(chapters, 4).findViewById(R.id.tv_title)).getCurrentTextColor()); // 2.1 next
    }

    /** A practice (training by province), scored by the stand-in. */
    @Test
    public void practiceIsHandedInAndScoredFromTheRightAnswers() {
        TrainExamActivity practice = answeredPractice();
        Jobs.click(practice, R.id.ll_jiaojuan);
        // ll_jiaojuan opens a confirmation dialog, and tv_pop_borrow_info_next in it hands the
        // paper in.
        dialogView(R.id.tv_pop_borrow_info_next).performClick();
        assertEquals("70", score(practice));
        // Type 1 marks a practice sitting. Multi-choice answers are saved under the question id as
        // one comma-joined string.
        Jobs.overTls(SAVE);
        JsonObject rec = latest("801");
        assertTrue(rec.get("finished").getAsBoolean());
        assertEquals("1", Data.text(rec, "type"));
        assertEquals("A,B,C", Data.text(rec.getAsJsonObject("answers"), "8103"));
    }

    /** A hand-in that the network drops says so; handed in again once it is back, it is scored. */
    @Test
    public void practiceHandInThatFailsSaysSo_andGoesThroughAgain() throws Exception {
        TrainExamActivity practice = answeredPractice();
        // Only the hand-in meets the dropped network, and its failure toasts 提交失败 while the
        // answers stay on screen.
        Jobs.network(false);
        Jobs.click(practice, R.id.ll_jiaojuan);
        dialogView(R.id.tv_pop_borrow_info_next).performClick();
        Jobs.idleUntil("提交失败", () -> Jobs.toasted("提交失败"));
        Jobs.network(true);
        // The same screen and answers are handed in again. The score still comes out 70, so the
        // failed attempt neither cleared nor doubled anything.
        Jobs.click(practice, R.id.ll_jiaojuan);
        dialogView(R.id.tv_pop_borrow_info_next).performClick();
        assertEquals("70", score(practice));
    }

    /** A test (certification) behind a face check; its photo is kept with the sitting (simmark). */
    @Test
    public void testBehindAFaceCheckKeepsThePhotoAndIsScored() {
        TrainHomeActivity train = trainHome(1);
        Jobs.click(train, R.id.button_practice);
        RecyclerView tests = list(train, TrainPracticeFragment.class);
        assertEquals(List.of("电工作业模拟测试"), texts(tests, R.id.tv_name, 1));
        // A test's button reads 去测试. It starts with the camera dialog, so the face photo comes
        // before the paper.
        assertEquals("去测试", text(row(tests, 0), R.id.tv_go));
        row(tests, 0).findViewById(R.id.tv_go).performClick();
        Dialog camera = dialog("the camera", R.id.btn_take);
        takePicture(camera);
        TrainTestExamActivity test = Jobs.next(TrainTestExamActivity.class);
        Jobs.idleUntil("the paper", () -> pages(test) == 3);
        for (Dialog d : ShadowDialog.getShownDialogs()) { // no loading dialog left over the list behind
            // Each shown dialog's context is unwrapped through its ContextWrapper bases until it
            // is train or no wrapper is left. Any dialog that belongs to train and is still
            // showing fails the test.
            Context c = d.getContext();
            while (c instanceof ContextWrapper && c != train) c = ((ContextWrapper) c).getBaseContext();
            assertFalse("a loading dialog left up over the list", c == train && d.isShowing());
        }
        Jobs.idleUntil("the face photo kept", () -> !Data.text(latest("811"), "picId").isEmpty());
        // The sitting's picId ties it to a faceChecks record, which must carry the sitting staff's
        // baseStaffId 2001.
        JsonObject check = Data.find(server.data.arr("train", "faceChecks"), "picId", Data.text(latest("811"), "picId"));
        assertEquals("2001", Data.text(check, "baseStaffId"));
        String clock = text(test.getWindow().getDecorView(), R.id.tv_time); // 30 minutes, counting down
        // 0:29:ss shows that the clock began at 30 minutes and has started counting down.
        assertTrue(clock, clock.matches("0:29:\\d\\d"));

        // Three right answers out of three score 100.
        ExamJobsTest.answer(test, 0, "A");
        ExamJobsTest.answer(test, 1, "A");
        ExamJobsTest.answer(test, 2, "B");
        Jobs.click(test, R.id.ll_jiaojuan);
        dialogView(R.id.tv_pop_borrow_info_next).performClick();
        assertEquals("100", score(test));
        Jobs.overTls("/v3/practice/v1/checkStaffPic", SAVE);
        // Type 2 marks a test sitting, against 1 for practices. No mismatch toast from the face
        // check may have appeared.
        assertEquals("2", Data.text(latest("811"), "type"));
        assertFalse(Jobs.toasted("人脸核验信息不符"));
    }

    /** A test handed in by hand: not handed in again when its time would have run out; its score dialog
     *  outlives the screen made again (a rotation). */
    @Test
    public void testHandedInByHand_notAgainWhenTheTimeRunsOut_itsScoreOutlivesARotation() {
        // faceCheckedTest returns the controller, so this test can recreate the screen later.
        ActivityController<TrainTestExamActivity> test = faceCheckedTest(trainHome(1));
        Jobs.click(test.get(), R.id.ll_jiaojuan);
        dialogView(R.id.tv_pop_borrow_info_next).performClick();
        // Nothing was answered, so the score is 0.
        assertEquals("0", score(test.get()));
        // The clock is run 32 minutes, past the 30-minute limit. The time-up dialog must not show,
        // and SAVE must have been called only once, by the manual hand-in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(32));
        assertNull(Jobs.dialogWith("考试时间已到,已经交卷"));
        Jobs.idle(500);
        assertEquals(1, server.calls(SAVE));

        // recreate() rebuilds the activity the way a rotation would. The score dialog's fragment
        // must then be found on the new instance's fragment manager.
        test.recreate();
        assertNotNull(test.get().getFragmentManager().findFragmentByTag("SuccessDialogFragment"));
    }

    /** A test handed in and left before the reply: the reply, come late, is taken without a crash. */
    @Test
    public void testHandedInAndLeftBeforeTheReply() {
        ActivityController<TrainTestExamActivity> test = faceCheckedTest(trainHome(1));
        synchronized (server) { // the stand-in answers once the screen is gone
            Jobs.click(test.get(), R.id.ll_jiaojuan);
            dialogView(R.id.tv_pop_borrow_info_next).performClick();
            test.get().finish();
            // The activity is taken down through pause, stop and destroy while still inside the
            // lock, so the reply can only be handled after the screen is gone.
            test.pause().stop().destroy();
        }
        // The toast and the finished record show the late reply was handled after destroy.
        Jobs.idleUntil("提交成功", () -> Jobs.toasted("提交成功"));
        assertTrue(latest("811").get("finished").getAsBoolean());
    }

    /** Study records, practice records, my info. */
    @Test
    public void myStudyAndPracticeRecordsAreListed() {
        TrainHomeActivity train = trainHome(2);
        Jobs.click(train, R.id.button_my);
        View my = fragment(train, TrainMyFragment.class).getView();
        Jobs.idleUntil("my info", () -> "13800000001".equals(text(my, R.id.tv_idCard)));
        // Training by province labels the records entry 练习记录. The certification tests label it
        // 测试记录.
        assertEquals("练习记录", text(my, R.id.tv_practice_record));
        my.findViewById(R.id.tv_study_record).performClick();
        TrainStudyRecordActivity studied = Jobs.next(TrainStudyRecordActivity.class);
        RecyclerView rows = Jobs.view(studied, R.id.rv_article_list);
        assertEquals(List.of("建筑施工安全员继续教育", "质量员继续教育"), texts(rows, R.id.tv_title, 2));
        // Hours done and total hours per course. The first course is 2 of 6 (3 chapters of 2 hours
        // each) and the second is 2 of 2.
        assertEquals(List.of("已完成学时：2", "已完成学时：2"), texts(rows, R.id.tv_cur_class, 2));
        assertEquals(List.of("总学时：6", "总学时：2"), texts(rows, R.id.tv_total_class, 2));

        my.findViewById(R.id.tv_practice_record).performClick();
        TrainPracticeRecordActivity practised = Jobs.next(TrainPracticeRecordActivity.class);
        RecyclerView records = Jobs.view(practised, R.id.rv_article_list);
        assertEquals(List.of("安全员继续教育练习"), texts(records, R.id.tv_title, 1));
        assertEquals("70分", text(row(records, 0), R.id.tv_score)); // 8102 was answered wrong
    }

    /** A pull-up that the network drops asks for the same page again once it is back. */
    @Test
    public void practiceRecordsPageOnAfterAFailedPullUp() throws Exception {
        // The copies keep all of 9101's fields, staff and practice included, so they all land in
        // this staff's list. Only practiceRecordId changes, from 9600 to 9610.
        JsonObject sitting = Data.find(server.data.arr("train", "records"), "practiceRecordId", "9101");
        for (int i = 0; i < 11; i++) { // 12 in all: two pages of 10
            JsonObject rec = sitting.deepCopy();
            rec.addProperty("practiceRecordId", 9600 + i);
            server.data.arr("train", "records").add(rec);
        }
        TrainHomeActivity train = trainHome(2);
        Jobs.click(train, R.id.button_my);
        View my = fragment(train, TrainMyFragment.class).getView();
        Jobs.idleUntil("my info", () -> "13800000001".equals(text(my, R.id.tv_idCard)));
        my.findViewById(R.id.tv_practice_record).performClick();
        TrainPracticeRecordActivity practised = Jobs.next(TrainPracticeRecordActivity.class);
        RecyclerView records = Jobs.view(practised, R.id.rv_article_list);
        Jobs.idleUntil("page 1", () -> records.getAdapter().getItemCount() == 10);
        Jobs.network(false);
        // The pull-up's request fails while the network is off, and the list keeps its 10 rows.
        pullUpAtTheEnd(records);
        Jobs.quiet();
        Jobs.network(true);
        assertEquals(10, records.getAdapter().getItemCount());
        // This pull-up must ask for page 2 again. If the page number had moved on, it would get
        // the empty page 3 and the count would stay at 10.
        pullUpAtTheEnd(records);
        Jobs.quiet();
        assertEquals(12, records.getAdapter().getItemCount()); // page 2, not the empty page 3
    }

    /** A chapter whose photos were rejected is studied again from the photo records. */
    @Test
    public void rejectedChapterIsRedoneFromThePhotoRecords_itsFailedPhotoRetaken() {
        TrainHomeActivity train = trainHome(1);
        Jobs.click(train, R.id.button_my);
        fragment(train, TrainMyFragment.class).getView().findViewById(R.id.tv_study_record).performClick();
        TrainStudyRecordActivity studied = Jobs.next(TrainStudyRecordActivity.class);
        RecyclerView rows = Jobs.view(studied, R.id.rv_article_list);
        assertEquals(List.of("电工作业取证培训"), texts(rows, R.id.tv_title, 1));
        // The study record's button opens the photo records of that course.
        row(rows, 0).findViewById(R.id.btn_go).performClick();
        TrainStudyPhotoRecordActivity photoRecords = Jobs.next(TrainStudyPhotoRecordActivity.class);
        RecyclerView audits = Jobs.view(photoRecords, R.id.rv_article_list);
        // The rows show each photo's audit result. Only the rejected one offers btn_go to redo its
        // chapter.
        assertEquals(List.of("审核状态：审核通过", "审核状态：审核不通过"), texts(audits, R.id.tv_verify_status, 2));
        assertEquals(View.GONE, row(audits, 0).findViewById(R.id.btn_go).getVisibility());
        row(audits, 1).findViewById(R.id.btn_go).performClick();

        TrainCourseChapterListActivity course = Jobs.next(TrainCourseChapterListActivity.class);
        RecyclerView chapters = Jobs.view(course, R.id.recycler_view);
        // This course has 3 rows. Row 2, the chapter to redo, is drawn in the highlight colour.
        Jobs.idleUntil("the chapters", () -> chapters.getAdapter().getItemCount() == 3);
        assertEquals(0xffda251c, ((TextView) row(chapters, 2).findViewById(R.id.tv_title)).getCurrentTextColor());
        Jobs.click(course, R.id.iv_play);
        play(95); // its photo was taken before: none asked for; at the end the set shows the failed one
        Dialog set = dialog("the photo set", R.id.btn_ok);
        View content = set.findViewById(android.R.id.content);
        // With 0 of 1 passed, confirm stays disabled until the failed photo is retaken.
        assertEquals("已通过 0/1", text(content, R.id.tv_num));
        assertFalse(set.findViewById(R.id.btn_ok).isEnabled());
        RecyclerView pics = set.findViewById(R.id.recycler_view);
        // Row 1 of the set is the failed photo. Its tv_not_photo opens the camera for a retake.
        View failed = row(pics, 1);
        assertEquals("验证失败", text(failed, R.id.tv_verify));
        failed.findViewById(R.id.tv_not_photo).performClick();
        Dialog camera = dialog("the camera", R.id.btn_take);
        takePicture(camera);
        Jobs.idleUntil("the retake checked", () -> "已通过 1/1".equals(text(content, R.id.tv_num)));
        // The retake updates photo record 9312 rather than adding a new one: it now passes and its
        // verifyNum counts 2 checks.
        JsonObject retaken = Data.find(server.data.arr("train", "photos"), "picId", "9312");
        assertTrue(retaken.get("isPass").getAsBoolean());
        assertEquals(2, retaken.get("verifyNum").getAsInt());

        set.findViewById(R.id.btn_ok).performClick();
        Jobs.idleUntil("提交成功", () -> Jobs.toasted("提交成功"));
        // Confirming the full set marks chapter 71112 of sign-up 7111 over with picStatus 1.
        assertTrue(progress("7111", "71112").get("overStatus").getAsBoolean());
        assertEquals(1, progress("7111", "71112").get("picStatus").getAsInt());
    }

    /**
     * Staff 1001's sign-up under the certification tests. The detail screen refuses a submit with
     * no change, then saves a new education level and a new work-certificate picture.
     */
    @Test
    public void signUpDetailIsShownAndItsEducationAndCertificatePictureEdited() throws Exception {
        TrainHomeActivity train = trainHome(1);
        Jobs.click(train, R.id.button_my);
        fragment(train, TrainMyFragment.class).getView().findViewById(R.id.tv_my_sign).performClick();
        TrainSignUpActivity signUps = Jobs.next(TrainSignUpActivity.class);
        RecyclerView rows = Jobs.view(signUps, R.id.rv_article_list);
        assertEquals(List.of("电工作业取证培训"), texts(rows, R.id.tv_title, 1));
        assertEquals("报名时间：2024-04-20 08:30:00", text(row(rows, 0), R.id.tv_time));
        row(rows, 0).findViewById(R.id.btn_go).performClick();
        TrainSignUpDetailActivity detail = Jobs.next(TrainSignUpDetailActivity.class);
        View v = detail.getWindow().getDecorView();
        // The detail fields arrive after the screen opens, so the wait is on the education field
        // being filled.
        Jobs.idleUntil("the detail", () -> "高中".equals(text(v, R.id.tv_edu)));
        assertEquals("电工作业", text(v, R.id.tv_major_name));
        assertEquals("新取证", text(v, R.id.tv_major_type));
        assertEquals("110101199001011234", text(v, R.id.tv_card_no));
        // Submitting with nothing changed only toasts and sends nothing.
        Jobs.click(detail, R.id.tv_submit);
        assertTrue(Jobs.toasted("没有修改任何数据哦"));

        Jobs.click(detail, R.id.tv_edu);
        // The education picker is the latest dialog. tap() walks up from each text to its
        // clickable ancestor.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(picker, "大专");
        tap(picker, "确定");
        assertEquals("大专", text(v, R.id.tv_edu));
        pick(detail, R.id.iv_work_image_select, R.id.iv_work_img, 0xFF8844CC);
        Jobs.click(detail, R.id.tv_submit);
        Jobs.idleUntil("修改完成", () -> Jobs.toasted("修改完成"));
        assertTrue(detail.isFinishing());
        // Sign-up 7111 on the server holds both changes, and the stored picture has the colour
        // picked.
        JsonObject su = Data.find(server.data.arr("train", "signUps"), "baseSignUpId", "7111");
        assertEquals("大专", Data.text(su, "staffEducation"));
        assertColour(0xFF8844CC, Data.text(su, "workCertificatePic"));
    }

    /** The list pages on (page 1 first, then 2), a certificate's picture is shown and saved. */
    @Test
    public void certificatesAreListedPageByPage_oneIsShownAndSaved() {
        // The extra certificates share baseStaffId 2001 and chanel 2 with this staff's list, as
        // the count of 12 later confirms. Their names end in their index, so the last one can be
        // told apart.
        for (int i = 0; i < 11; i++) { // 12 in all: two pages of 10
            JsonObject cert = new JsonObject();
            cert.addProperty("certId", 9600 + i);
            cert.addProperty("baseStaffId", 2001);
            cert.addProperty("chanel", 2);
            cert.addProperty("workTypeName", "高压电工作业" + i);
            cert.addProperty("createTime", "2024-07-" + (10 + i));
            cert.addProperty("certPic", "http://server.example/img/train/cert/" + (9600 + i) + ".png");
            server.data.arr("train", "certs").add(cert);
        }
        TrainHomeActivity train = trainHome(1);
        Jobs.click(train, R.id.button_my);
        View my = fragment(train, TrainMyFragment.class).getView();
        assertEquals("测试记录", text(my, R.id.tv_practice_record));
        my.findViewById(R.id.tv_my_cer).performClick();
        TrainMyCertificateActivity certs = Jobs.next(TrainMyCertificateActivity.class);
        RecyclerView rows = Jobs.view(certs, R.id.recycler_view);
        Jobs.idleUntil("page 1", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 10);
        // Row 0 is the certificate the data already held; the added ones follow, with the last at
        // row 11.
        assertEquals("电工作业", text(row(rows, 0), R.id.tv_packageName));
        pullUpAtTheEnd(rows);
        Jobs.idleUntil("page 2", () -> rows.getAdapter().getItemCount() == 12);
        assertEquals("高压电工作业10", text(row(rows, 11), R.id.tv_packageName));

        row(rows, 0).findViewById(R.id.ll_photo).performClick();
        TrainCertInfoActivity info = Jobs.next(TrainCertInfoActivity.class);
        // The certificate screen loads 9501's picture. server.calls on that path counts the fetch.
        Jobs.idleUntil("the certificate", () -> server.calls("/img/train/cert/9501.png") > 0);
        Jobs.click(info, R.id.ll_open_letter);
        Jobs.idleUntil("下载成功", () -> Jobs.toast() != null && Jobs.toast().startsWith("下载成功"));
        // The toast carries the saved path after the prefix 下载成功,存储路径, and the file named there
        // must hold bytes.
        File saved = new File(Jobs.toast().substring("下载成功,存储路径".length()));
        assertEquals("9501.png", saved.getName());
        assertTrue(saved.length() > 0);
    }

    /** With no certificate the list says so; one issued meanwhile shows on a pull-down, and the notice goes. */
    @Test
    public void certificateIssuedLaterShowsOnAPullDown_theNoDataNoticeGone() {
        JsonArray all = server.data.arr("train", "certs");
        JsonObject cert = Data.find(all, "certId", "9501"); // staff 1001's only one of the tests
        // Removed before the screen opens, so the first load is empty and ll_not_data shows.
        all.remove(cert);
        TrainHomeActivity train = trainHome(1);
        Jobs.click(train, R.id.button_my);
        fragment(train, TrainMyFragment.class).getView().findViewById(R.id.tv_my_cer).performClick();
        TrainMyCertificateActivity certs = Jobs.next(TrainMyCertificateActivity.class);
        RecyclerView rows = Jobs.view(certs, R.id.recycler_view);
        View none = Jobs.view(certs, R.id.ll_not_data);
        Jobs.idleUntil("暂无数据", none::isShown);
        Jobs.quiet();
        // The certificate is put back only after the empty state has settled. The pull-down then
        // has to fetch the list again to find it.
        all.add(cert);
        Jobs.pullDown(rows);
        Jobs.idleUntil("the certificate", () -> rows.getAdapter().getItemCount() == 1);
        Jobs.quiet();
        assertEquals("电工作业", text(row(rows, 0), R.id.tv_packageName));
        assertFalse(none.isShown());
    }

    // ---- the way in ----

    /** Home → the grid's 考证培训. */
    static TrainAndTestActivity entry(HomeActivity home) {
        // Item 7 of the home grid is 考证培训. Waiting for more than 7 children makes sure that item
        // is laid out before the tap.
        android.widget.GridView grid = Jobs.view(home, R.id.gridView);
        Jobs.idleUntil("the home grid", () -> grid.getChildCount() > 7);
        Jobs.idle(300); // the grid drops taps closer than 200 ms
        grid.performItemClick(grid.getChildAt(7), 7, 7);
        return Jobs.next(TrainAndTestActivity.class);
    }

    /** Staff 1001 into the training home: item 1 (certification tests) or 2 (training, via a department). */
    private static TrainHomeActivity trainHome(int item) {
        TrainAndTestActivity entry = entry(Jobs.home());
        // 1 goes straight to TrainHomeActivity. Any other value takes the department route and
        // picks row 1 once all 5 rows have loaded.
        if (item == 1) {
            Jobs.click(entry, R.id.ll_item1);
            return Jobs.next(TrainHomeActivity.class);
        }
        Jobs.click(entry, R.id.ll_item2);
        SupportedProvincesActivity provinces = Jobs.next(SupportedProvincesActivity.class);
        RecyclerView depts = Jobs.view(provinces, R.id.recycler_view);
        Jobs.idleUntil("the departments", () -> depts.getAdapter().getItemCount() == 5);
        row(depts, 1).performClick();
        return Jobs.next(TrainHomeActivity.class);
    }

    /** The real-name dialog on show: it and its message. */
    private static java.util.Map.Entry<Dialog, String> gate() {
        // A one-element array lets the lambda hand out what it finds. When several AlertDialogs
        // are showing, the last one in the shown list wins.
        AlertDialog[] d = new AlertDialog[1];
        Jobs.idleUntil("the real-name dialog", () -> {
            for (Dialog each : ShadowDialog.getShownDialogs()) {
                if (each instanceof AlertDialog && each.isShowing()) d[0] = (AlertDialog) each;
            }
            return d[0] != null;
        });
        Jobs.idle(100); // its button gets its listener once shown
        // Returns the dialog paired with its message text, read through Robolectric's shadow.
        return java.util.Map.entry(d[0], shadowOf(d[0]).getMessage().toString());
    }

    /**
     * Takes started-for-result intents off from until one targets type, dropping the others. It
     * then opens that intent through Jobs.open and casts the result.
     */
    private static <T extends Activity> T nextForResult(Activity from, Class<T> type) {
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        Jobs.idleUntil("the start of " + type.getSimpleName(), () -> {
            for (ShadowActivity.IntentForResult i; (i = shadowOf(from).getNextStartedActivityForResult()) != null; ) {
                if (i.intent.getComponent() != null && i.intent.getComponent().getClassName().equals(type.getName())) {
                    // The assignment is never null here, so it both stores the match and ends the
                    // wait.
                    return (found[0] = i) != null;
                }
            }
            return false;
        });
        return type.cast(Jobs.open(found[0].intent));
    }

    // ---- fragments, lists, dialogs ----

    /** The fragment of this type with a view, anywhere in the activity (child fragments too). */
    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        // found is cleared on each poll so that a retry keeps no stale fragments. The first match
        // in manager order is returned.
        List<Fragment> found = new ArrayList<>();
        Jobs.idleUntil(type.getSimpleName(), () -> {
            found.clear();
            collect(a.getSupportFragmentManager(), type, found);
            return !found.isEmpty();
        });
        return type.cast(found.get(0));
    }

    /**
     * Fragments without a view are skipped, so one whose view is not yet created is never
     * returned. Only added fragments are searched for children.
     */
    private static void collect(FragmentManager fm, Class<?> type, List<Fragment> out) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) out.add(f);
            if (f.isAdded()) collect(f.getChildFragmentManager(), type, out);
        }
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V view(Fragment f, int id) {
        return (V) f.getView().findViewById(id);
    }

    /** The fragment's list, once its first reply has filled it. */
    private static RecyclerView list(FragmentActivity a, Class<? extends Fragment> type) {
        // The wait needs at least one item, so an empty first reply makes the wait fail.
        RecyclerView rv = fragment(a, type).getView().findViewById(R.id.rv_article_list);
        Jobs.idleUntil(type.getSimpleName() + "'s rows", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        return rv;
    }

    /** The texts of view id (0: the row itself) in the first rows, once there are that many. */
    private static List<String> texts(RecyclerView rv, int id, int rows) {
        // The wait needs exactly this many items, so an extra row fails it rather than being
        // ignored.
        Jobs.idleUntil(rows + " rows", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows; i++) {
            View r = row(rv, i);
            out.add(((TextView) (id == 0 ? r : r.findViewById(id))).getText().toString());
        }
        return out;
    }

    /** The dialog on show that has this view (the newest first). */
    private static Dialog dialog(String what, int id) {
        // Searches the shown dialogs from the newest back and keeps the first that is showing and
        // holds the view. An older dialog with the same id is then passed over.
        Dialog[] d = new Dialog[1];
        Jobs.idleUntil(what, () -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0; i--) {
                if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) return (d[0] = shown.get(i)) != null;
            }
            return false;
        });
        Jobs.idle(300); // past the double-tap guard
        return d[0];
    }

    private static View dialogView(int id) {
        // Returns the view itself from the newest dialog that holds it, after the same wait and
        // double-tap pause.
        return dialog("the dialog", id).findViewById(id);
    }

    /** Taps the text under root (its clickable ancestor). */
    private static void tap(View root, String text) {
        View v = Jobs.withText(root, text);
        assertNotNull("no " + text, v);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        // The short idle after the click lets its work run before the next tap.
        v.performClick();
        Jobs.idle(100);
    }

    /** Runs the main looper this many seconds of its clock: the video plays on meanwhile. */
    private static void play(long seconds) {
        // idleFor moves the main looper's clock forward and runs whatever falls due, so the
        // player's timed callbacks fire as they would over that many seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    // ---- pictures ----

    /** Picks a picture of this colour for the slot through the app's picker (gallery, then crop) till it shows. */
    private static void pick(Activity a, int select, int shows, int colour) throws Exception {
        ((ImageView) a.findViewById(shows)).setImageDrawable(null);
        // The shown slot was just emptied, so the final wait passes only on the newly picked
        // bitmap. select opens the camera/album dialog, and its album button starts ACTION_PICK
        // for a result.
        Jobs.click(a, select);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_camera_pop_album).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The file is named by the select id, so slots picked one after another never share a
        // file.
        File picked = new File(a.getCacheDir(), "picked-" + select + ".png");
        write(picked, colour);
        // Answering the pick with the file's Uri makes the app start the crop for a result. That
        // request's EXTRA_OUTPUT names the file the app reads back.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        Uri out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT); // the crop app writes the picture there
        // The test writes the cropped picture itself, under Download/ in external files, with the
        // output Uri's last segment as its name.
        File cropped = new File(a.getExternalFilesDir(null), "Download/" + out.getLastPathSegment());
        write(cropped, colour);
        shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        // the picker's bitmap, not the Glide load of the picture the screen had
        Jobs.idleUntil("the picture shown", () -> ((ImageView) a.findViewById(shows)).getDrawable() instanceof BitmapDrawable);
    }

    /** The stand-in keeps at url a picture of this colour (as compressed on the way). */
    private void assertColour(int colour, String url) throws Exception {
        // Decodes the stored bytes with ImageIO and samples the centre pixel.
        java.awt.image.BufferedImage img = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(server.files.bytes(url)));
        int rgb = img.getRGB(img.getWidth() / 2, img.getHeight() / 2);
        // Shifts 0, 8 and 16 compare blue, green and red, each within 11. For example, 0xFF3366CC
        // stored with red 0x35 still passes, a difference of 2.
        for (int shift = 0; shift <= 16; shift += 8) {
            assertTrue(url, Math.abs((rgb >> shift & 0xFF) - (colour >> shift & 0xFF)) < 12);
        }
    }

    private static void write(File f, int colour) throws Exception {
        f.getParentFile().mkdirs();
        // A 120 × 90 picture filled with one colour, compressed at quality 90. mkdirs first
        // creates the cache or Download folder it goes in.
        Bitmap b = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        b.eraseColor(colour);
        try (OutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    // ---- the paper screens ----

    /** From the practice tab through the face check to 电工作业模拟测试 (30 minutes), its paper on show. */
    private static ActivityController<TrainTestExamActivity> faceCheckedTest(TrainHomeActivity train) {
        Jobs.click(train, R.id.button_practice);
        row(list(train, TrainPracticeFragment.class), 0).findViewById(R.id.tv_go).performClick();
        Dialog camera = dialog("the camera", R.id.btn_take);
        takePicture(camera);
        // Jobs.started hands back the controller of the started test screen, so callers can drive
        // its lifecycle.
        ActivityController<TrainTestExamActivity> test = Jobs.started(TrainTestExamActivity.class);
        Jobs.idleUntil("the paper", () -> pages(test.get()) == 3);
        return test;
    }

    /** Takes the picture in the camera dialog and confirms it. */
    private static void takePicture(Dialog camera) {
        camera.findViewById(R.id.btn_take).performClick();
        // Once ll_pai_next shows, the shot has been taken, and ll_sure confirms it.
        Jobs.idleUntil("the picture", () -> camera.findViewById(R.id.ll_pai_next).isShown());
        camera.findViewById(R.id.ll_sure).performClick();
    }

    /** The first practice of training 2 (by province) from its practice tab, its three questions answered:
     *  the first and the third right (70). */
    private static TrainExamActivity answeredPractice() {
        TrainHomeActivity train = trainHome(2);
        Jobs.click(train, R.id.button_practice);
        RecyclerView practices = list(train, TrainPracticeFragment.class);
        assertEquals("去练习", text(row(practices, 0), R.id.tv_go));
        row(practices, 0).findViewById(R.id.tv_go).performClick();
        TrainExamActivity practice = Jobs.next(TrainExamActivity.class);
        Jobs.idleUntil("the paper", () -> pages(practice) == 3);
        ExamJobsTest.answer(practice, 0, "A"); // right, 40
        ExamJobsTest.answer(practice, 1, "B"); // wrong
        ExamJobsTest.answer(practice, 2, "A", "B", "C"); // right, 30
        return practice;
    }

    /**
     * Returns 0 while the pager has no adapter, so a wait for 3 pages keeps polling instead of
     * throwing.
     */
    private static int pages(FragmentActivity a) {
        ViewPager vp = a.findViewById(R.id.vp_list);
        return vp.getAdapter() == null ? 0 : vp.getAdapter().getCount();
    }

    /** The score the success dialog shows after a hand-in. */
    private static String score(Activity a) {
        // The score dialog is a framework DialogFragment on getFragmentManager, found by its tag.
        // The wait needs its dialog created and showing.
        Jobs.idleUntil("the score", () -> {
            DialogFragment d = (DialogFragment) a.getFragmentManager().findFragmentByTag("SuccessDialogFragment");
            return d != null && d.getDialog() != null && d.getDialog().isShowing();
        });
        DialogFragment d = (DialogFragment) a.getFragmentManager().findFragmentByTag("SuccessDialogFragment");
        return text(d.getDialog().getWindow().getDecorView(), R.id.tv_score_size);
    }

    // ---- the stand-in's data ----

    /** Staff 1001's latest sitting of the practice or test. */
    private JsonObject latest(String practiceId) {
        // Matches records of baseStaffId 2001 for the practice in data order and returns the last
        // match as the newest sitting. It fails if there is none.
        List<JsonObject> all = Jobs.where("train", "records",
                r -> Data.text(r, "baseStaffId").equals("2001") && Data.text(r, "practiceId").equals(practiceId));
        assertFalse(all.isEmpty());
        return all.get(all.size() - 1);
    }

    /**
     * Asserts that a row exists, then returns the first match for the sign-up and chapter.
     */
    private JsonObject progress(String baseSignUpId, String chapterId) {
        List<JsonObject> rows = Jobs.where("train", "progress",
                p -> Data.text(p, "baseSignUpId").equals(baseSignUpId) && Data.text(p, "chapterId").equals(chapterId));
        assertFalse("no progress of " + chapterId, rows.isEmpty());
        return rows.get(0);
    }

    /**
     * Returns an empty list while none is stored, so callers can poll it until it is non-empty.
     */
    private List<JsonObject> photos(String baseSignUpId, String chapterId) {
        return Jobs.where("train", "photos",
                p -> Data.text(p, "baseSignUpId").equals(baseSignUpId) && Data.text(p, "chapterId").equals(chapterId));
    }
}
