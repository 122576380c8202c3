package com.ralnevel.cityConstruction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DialogFragment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import com.google.gson.JsonObject;
import com.huawei.hms.hmsscankit.ScanKitActivity;
import com.ralnevel.cityConstruction.modules.Home.ExamFragment;
import com.ralnevel.cityConstruction.modules.Home.Exerciseragment;
import com.ralnevel.cityConstruction.modules.Home.activity.ExamActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.ExamRecordDetailsActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.TextExamActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.Mine.MyCreditActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.Text.OfficialOrderActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.Text.SearchExamActivity;
import com.ralnevel.cityConstruction.modules.Home.adapter.MyExamViewPagerAdapter;
import com.ralnevel.cityConstruction.modules.HomeActivity;
import com.ralnevel.cityConstruction.modules.bean.Home.ExerciseBean;
import com.ralnevel.cityConstruction.modules.bean.Home.LianxiBean;
import com.ralnevel.cityConstruction.modules.bean.Home.MyPracticesMistakBean;
import com.ralnevel.cityConstruction.modules.user.LoginActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import standin.Data;
import standin.StandIn;

/** The exam tab's jobs from Home through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class ExamJobsTest {
    private static final String[] FACE = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private StandIn server;

    @Before
    public void startServer() throws Exception {
        server = Jobs.server();
    }

    @After
    public void end() throws Exception {
        Jobs.end();
    }

    /** Modes, category levels, organisation, mistakes mode, search. */
    @Test
    public void modesCategoriesAndOrganisationFilterTheList_searchFindsByName() {
        HomeActivity home = Jobs.home();
        ExamFragment exam = examTab(home);
        mode(exam, R.id.ll_random_exercise);
        rows(exam, "高处作业安全练习", "临时用电随机练习", "消防安全随机练习", "高处作业进阶练习");

        tap(exam.getView(), "全部组织"); // the organisation picker
        Jobs.idleUntil("the organisations", () -> ShadowDialog.getLatestDialog() != null);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(picker, "市建筑安全监督站");
        tap(picker, "确定");
        rows(exam, "高处作业安全练习", "消防安全随机练习");

        ((ViewPager) exam.getView().findViewById(R.id.vp_homepage_content)).setCurrentItem(1); // 安全生产
        rows(exam, "高处作业安全练习", "消防安全随机练习");
        tap(exam.getView().findViewById(R.id.rv_activity), "施工安全");
        Jobs.idleUntil("the third levels", () -> popup() != null && popup().isShowing());
        tap(popup().getContentView(), "高处作业");
        rows(exam, "高处作业安全练习"); // in this organisation only, not 高处作业进阶练习

        mode(exam, R.id.ll_errors); // my practice records with mistakes under the same filters
        rows(exam, "高处作业安全练习");
        assertEquals(View.GONE, page(exam).getView().findViewById(R.id.ll_qrcode).getVisibility());

        mode(exam, R.id.ll_random_exercise);
        exam.getView().findViewById(R.id.rl_search).performClick();
        SearchExamActivity search = Jobs.next(SearchExamActivity.class);
        Jobs.type(search, R.id.edit_key, "用电");
        ((EditText) search.findViewById(R.id.edit_key)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Jobs.idleUntil("the search result", () -> names(search.findViewById(android.R.id.content)).equals(List.of("临时用电随机练习")));
    }

    /** The first highlight is the mode the list starts in; a tab tap asks once, however often the
     *  categories came; a new second level drops the old third, also when Home posts the filters again;
     *  after a new log-in the highlight is the mode the list keeps. */
    @Test
    public void modeIsHighlightedAtStartAndAfterANewLogIn_aTabAsksOnce_aNewSecondLevelDropsTheThird() {
        ExamFragment.currentChoose = 2; // as the app starts: the mode is static
        HomeActivity home = Jobs.home();
        ExamFragment exam = examTab(home);
        rows(exam, "混凝土原材料题库", "施工安全题库", "消防安全题库");
        int green = home.getResources().getColor(R.color.layout_greent);
        assertEquals(green, ((TextView) exam.getView().findViewById(R.id.tv_text_2)).getCurrentTextColor());
        assertNotEquals(green, ((TextView) exam.getView().findViewById(R.id.tv_text_1)).getCurrentTextColor());

        mode(exam, R.id.ll_simulate_test); // each mode brings the categories again
        mode(exam, R.id.ll_random_exercise);
        rows(exam, "高处作业安全练习", "临时用电随机练习", "消防安全随机练习", "高处作业进阶练习");
        int before = server.requests.size();
        ((ViewPager) exam.getView().findViewById(R.id.vp_homepage_content)).setCurrentItem(1); // 安全生产
        rows(exam, "高处作业安全练习", "临时用电随机练习", "消防安全随机练习", "高处作业进阶练习");
        assertEquals("one request from each page on show",
                exam.getChildFragmentManager().getFragments().stream().filter(f -> f.getView() != null).count(),
                server.requests.subList(before, server.requests.size()).stream()
                        .filter(r -> r.contains("/getPracticeList?") && r.contains("practiceFirstTypeId=31&")).count());

        View chips = exam.getView().findViewById(R.id.rv_activity);
        tap(chips, "施工安全");
        Jobs.idleUntil("the third levels", () -> popup() != null && popup().isShowing());
        tap(popup().getContentView(), "高处作业");
        rows(exam, "高处作业安全练习", "高处作业进阶练习");
        tap(chips, "消防安全");
        rows(exam, "消防安全随机练习");
        Jobs.click(home, R.id.button_mine);
        Jobs.click(home, R.id.button_contact); // back: Home posts the tab's filters again
        rows(exam, "消防安全随机练习");

        mode(exam, R.id.ll_official_test);
        Jobs.click(home, R.id.button_mine);
        Jobs.click(home, R.id.rl_logout);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pop_borrow_info_next).performClick();
        Jobs.login(Jobs.next(LoginActivity.class), Jobs.PHONE, Jobs.PASSWORD);
        HomeActivity again = Jobs.next(HomeActivity.class);
        Jobs.quiet();
        ExamFragment kept = examTab(again);
        rows(kept, "安全员年度正式考试", "质检员正式考试", "2023年消防专项正式考试");
        assertEquals(green, ((TextView) kept.getView().findViewById(R.id.tv_text_4)).getCurrentTextColor());
        assertNotEquals(green, ((TextView) kept.getView().findViewById(R.id.tv_text_2)).getCurrentTextColor());
    }

    /** A random practice with its analysis panel, the answer sheet, the hand-in scored by the
     *  stand-in; the clock. */
    @Test
    public void randomPracticeIsHandedInAndScoredFromTheRightAnswers() {
        HomeActivity home = Jobs.home();
        Jobs.click(TrainJobsTest.entry(home), R.id.ll_item1); // 培训测试 once: its flag must not reach this practice
        Jobs.quiet();
        ExamFragment exam = examTab(home);
        mode(exam, R.id.ll_random_exercise);
        rows(exam, "高处作业安全练习", "临时用电随机练习", "消防安全随机练习", "高处作业进阶练习");
        tapRow(exam, 0);
        ExamActivity practice = Jobs.next(ExamActivity.class);
        Jobs.idleUntil("the paper", () -> pages(practice) == 3);
        Fragment first = ((MyExamViewPagerAdapter) ((ViewPager) practice.findViewById(R.id.vp_list)).getAdapter()).getItem(0);
        Jobs.idleUntil("the first question", () -> first.getView() != null);
        assertEquals("查看解析", View.VISIBLE, first.getView().findViewById(R.id.rl_bg).getVisibility());

        answer(practice, 0, "B"); // right, 40
        answer(practice, 1, "A"); // wrong
        answer(practice, 2, "A", "B", "D"); // right, 30
        Jobs.click(practice, R.id.rl_dati); // the answer sheet
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("2", text(sheet, R.id.tv_true_num));
        assertEquals("1", text(sheet, R.id.tv_jian));
        assertEquals("3/3", text(sheet, R.id.tv_totle_num));
        sheet.findViewById(R.id.ll_diss).performClick();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3700)); // over an hour of practice
        String clock = text(practice.getWindow().getDecorView(), R.id.tv_time);
        assertTrue(clock, clock.matches("01:0\\d:\\d\\d"));

        Jobs.click(practice, R.id.ll_jiaojuan);
        confirm();
        assertEquals("70", successScore(practice));
        Jobs.overTls("/v1/practice/v1/savePracticeRecord");
        JsonObject rec = latest("1001", "301");
        assertEquals("true", Data.text(rec, "finished"));
        assertEquals("11021", Data.text(rec.getAsJsonObject("answers"), "1102"));
    }

    /** A question-bank practice goes on where it was left, saves each answer, shows the analysis. */
    @Test
    public void questionBankPracticeSavesEachAnswerAndShowsTheAnalysis() {
        HomeActivity home = Jobs.home();
        ExamFragment exam = examTab(home);
        mode(exam, R.id.ll_order_exercise);
        rows(exam, "混凝土原材料题库", "施工安全题库", "消防安全题库");
        tap(page(exam).getView().findViewById(R.id.rv_activity), "练习中");
        rows(exam, "混凝土原材料题库");
        tapRow(exam, 0);
        ExamActivity practice = Jobs.next(ExamActivity.class);
        Jobs.idleUntil("the paper", () -> pages(practice) == 3);
        ViewPager vp = practice.findViewById(R.id.vp_list);
        assertEquals(2, vp.getCurrentItem()); // after the last saved answer

        answer(practice, 2, "A", "B", "C");
        Jobs.click(practice, R.id.rl_exam_next); // the last one: finish
        dialog(R.id.tv_pop_borrow_info_diss).performClick(); // 答题情况
        ExamRecordDetailsActivity analysis = Jobs.next(ExamRecordDetailsActivity.class);
        Jobs.idleUntil("the analysis", () -> "3".equals(text(analysis.getWindow().getDecorView(), R.id.tv_total_num)));
        View v = analysis.getWindow().getDecorView();
        assertEquals("2", text(v, R.id.tv_correct_num));
        assertEquals("1", text(v, R.id.tv_error_num));
        assertEquals("0", text(v, R.id.tv_un_answer_num));
        assertEquals("67%", text(v, R.id.tv_rate));
        assertEquals("41031,41032,41033", Data.text(Data.find(server.data.arr("record", "records"), "practiceRecordId", "5002")
                .getAsJsonObject("answers"), "4103"));
    }

    /** A formal exam behind the face check: passed and closed ones refused; timed; scored. */
    @Test
    public void formalExamAfterTheFaceCheckIsTimedScoredAndThenClosed() {
        HomeActivity home = Jobs.home();
        ExamFragment exam = examTab(home);
        mode(exam, R.id.ll_official_test);
        rows(exam, "安全员年度正式考试", "质检员正式考试", "2023年消防专项正式考试");
        tapRow(exam, 1);
        assertTrue(Jobs.toasted("测试已通过"));
        tapRow(exam, 2);
        Jobs.idleUntil("the closed exam refused", () -> Jobs.toasted("考试已结束"));

        tapRow(exam, 0); // no camera permission yet: asked for, then granted
        Jobs.idleUntil("the permissions asked", () -> Jobs.toasted("没有开启权限"));
        int code = shadowOf(home).getLastRequestedPermission().requestCode;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(FACE);
        home.onRequestPermissionsResult(code, FACE, new int[] {0, 0, 0});
        assertNull("the QR scanner opened", Jobs.nextIntent(300));

        tapRow(exam, 0);
        Jobs.idleUntil("the face check", () -> popup() != null && popup().isShowing());
        View face = popup().getContentView();
        face.findViewById(R.id.button_login).performClick(); // 拍照
        Jobs.idleUntil("the photo", () -> face.findViewById(R.id.ll_pai_next).getVisibility() == View.VISIBLE);
        face.findViewById(R.id.ll_sure).performClick();
        TextExamActivity test = Jobs.next(TextExamActivity.class);
        assertTrue(Jobs.toasted("验证通过"));
        Jobs.idleUntil("the paper", () -> pages(test) == 3);
        Jobs.idleUntil("the photo kept", () -> !Data.text(latest("1001", "402"), "examPic").isEmpty());
        String clock = text(test.getWindow().getDecorView(), R.id.tv_time); // 90 minutes, counting down
        assertTrue(clock, clock.matches("01:29:\\d\\d"));

        answer(test, 0, "A");
        answer(test, 1, "B");
        answer(test, 2, "A", "B", "C");
        Jobs.click(test, R.id.ll_jiaojuan);
        confirm();
        assertEquals("100", successScore(test));
        Jobs.overTls("/v1/exam/v1/saveExamRecord");

        mode(exam, R.id.ll_official_test);
        Jobs.idleUntil("the list again", () -> server.calls("/v1/exam/v1/getExamList") >= 3);
        rows(exam, "安全员年度正式考试", "质检员正式考试", "2023年消防专项正式考试");
        tapRow(exam, 0);
        assertTrue(Jobs.toasted("测试已通过"));

        Jobs.click(home, R.id.button_mine); // the passed exam's credit counts in the credit ranking
        Jobs.click(home, R.id.rl_ranking);
        View credits = Jobs.next(MyCreditActivity.class).getWindow().getDecorView();
        Jobs.idleUntil("my place", () -> "1".equals(text(credits, R.id.tv_ranking)));
        assertEquals("17", text(credits, R.id.tv_totalScore));
    }

    /** The formal exams from the Home banner (官方订货平台). */
    @Test
    public void homeBannerListsTheFormalExams() {
        HomeActivity home = Jobs.home();
        ViewPager banner = Jobs.view(home, R.id.viewPager);
        Jobs.idleUntil("the banner", () -> banner.getAdapter() != null && banner.getAdapter().getCount() > 3);
        Jobs.idle(300);
        ((View) banner.getAdapter().instantiateItem(banner, 3)).performClick();
        OfficialOrderActivity official = Jobs.next(OfficialOrderActivity.class);
        View root = official.findViewById(android.R.id.content);
        Jobs.idleUntil("the formal exams", () -> names(root).equals(List.of("安全员年度正式考试", "质检员正式考试", "2023年消防专项正式考试")));
        ListView lv = root.findViewById(R.id.lv_share);
        lv.performItemClick(lv.getAdapter().getView(1, null, lv), 1, 1);
        assertTrue(Jobs.toasted("测试已通过"));
    }

    /** An instant exam joined by its QR code; handed in by itself when the time is up. */
    @Test
    public void instantExamByQrCodeIsHandedInWhenTheTimeIsUp() {
        TextExamActivity test = instantExam("会议签到 meeting=7").get();
        answer(test, 0, "B"); // right, 40

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        assertEquals("40", successScore(test));
        assertTrue(Jobs.toasted("提交成功"));
        JsonObject rec = latest("1001", "404");
        assertEquals("true", Data.text(rec, "finished"));
        assertEquals("31012", Data.text(rec.getAsJsonObject("answers"), "3101"));
    }

    /** The question-bank search paged on: back from a bank, the list holds each bank once. */
    @Test
    public void questionBankSearchPagedOn_listsEachBankOnceWhenTheScreenComesBack() {
        JsonObject bank = Data.find(server.data.arr("exam", "practices"), "practiceId", "304");
        for (int i = 1; i <= 10; i++) {
            JsonObject more = bank.deepCopy();
            more.addProperty("practiceId", String.valueOf(3900 + i));
            more.addProperty("practiceName", "混凝土题库" + i);
            server.data.arr("exam", "practices").add(more);
        }
        ExamFragment exam = examTab(Jobs.home());
        mode(exam, R.id.ll_order_exercise);
        exam.getView().findViewById(R.id.rl_search).performClick();
        ActivityController<SearchExamActivity> search = Jobs.started(SearchExamActivity.class);
        View root = search.get().findViewById(android.R.id.content);
        ListView list = root.findViewById(R.id.lv_share);
        Jobs.type(search.get(), R.id.edit_key, "混凝土");
        ((EditText) search.get().findViewById(R.id.edit_key)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Jobs.idleUntil("page 1", () -> names(root).size() == 10);
        Jobs.pullUpAtTheEnd(list);
        Jobs.idleUntil("page 2", () -> names(root).size() == 11);

        search.pause().resume(); // back from a bank: the list again from page 1
        Jobs.quiet();
        assertEquals(10, new HashSet<>(names(root)).size());
        assertEquals(10, names(root).size());
        Jobs.pullUpAtTheEnd(list);
        Jobs.idleUntil("page 2 again", () -> names(root).size() == 11);
    }

    /** A practice whose questions don't come: its answer sheet opens, and it can be left. */
    @Test
    public void practiceWhoseQuestionsDontComeCanBeLeft() throws Exception {
        HomeActivity home = Jobs.home();
        ExamFragment exam = examTab(home);
        mode(exam, R.id.ll_random_exercise);
        rows(exam, "高处作业安全练习", "临时用电随机练习", "消防安全随机练习", "高处作业进阶练习");
        Jobs.network(false);
        tapRow(exam, 0);
        ExamActivity practice = Jobs.next(ExamActivity.class);
        Jobs.quiet();
        Jobs.click(practice, R.id.rl_dati);
        practice.onBackPressed();
        confirm();
        assertTrue(practice.isFinishing());
    }

    /** An instant exam handed in by hand is not handed in again when its time would have run out. */
    @Test
    public void instantExamHandedInByHandIsNotHandedInAgainWhenTheTimeRunsOut() {
        TextExamActivity test = instantExam().get();
        Jobs.click(test, R.id.ll_jiaojuan);
        confirm();
        assertEquals("0", successScore(test));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(32));
        assertNull(Jobs.dialogWith("考试时间已到,已经交卷"));
        Jobs.idle(500);
        assertEquals(1, server.calls("/v1/exam/v1/saveExamRecord"));
    }

    /** An instant exam handed in and left before the reply: the reply, come late, is taken without a crash. */
    @Test
    public void instantExamHandedInAndLeftBeforeTheReply() {
        ActivityController<TextExamActivity> test = instantExam();
        synchronized (server) { // the stand-in answers once the screen is gone
            Jobs.click(test.get(), R.id.ll_jiaojuan);
            confirm();
            test.get().finish();
            test.pause().stop().destroy();
        }
        Jobs.idleUntil("提交成功", () -> Jobs.toasted("提交成功"));
        assertEquals("true", Data.text(latest("1001", "404"), "finished"));
    }

    /** Home → the exam tab's QR code (the codes given first, each refused) → the instant exam 404
     *  (30 minutes), its paper on show. */
    private static ActivityController<TextExamActivity> instantExam(String... refused) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(FACE);
        HomeActivity home = Jobs.home();
        ExamFragment exam = examTab(home);
        mode(exam, R.id.ll_scan);
        Jobs.idleUntil("the QR code entry", () -> page(exam).getView().findViewById(R.id.ll_qrcode).isShown());
        for (String code : refused) {
            page(exam).getView().findViewById(R.id.ll_qrcode).performClick();
            scan(home, code);
            assertTrue(Jobs.toasted("二维码信息错误"));
        }
        page(exam).getView().findViewById(R.id.ll_qrcode).performClick();
        scan(home, "https://exam.example/instant?practiceId=404");
        ActivityController<TextExamActivity> test = Jobs.started(TextExamActivity.class);
        Jobs.idleUntil("the paper", () -> pages(test.get()) == 3);
        return test;
    }

    // ---- the exam tab's views ----

    /** Home → the exam tab, its first lists answered: a late one would land on the next mode's page. */
    static ExamFragment examTab(HomeActivity home) {
        Jobs.click(home, R.id.button_contact);
        Jobs.quiet();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ExamFragment) return (ExamFragment) f;
        }
        throw new AssertionError("no exam tab");
    }

    /** Taps a mode button. */
    static void mode(ExamFragment exam, int id) {
        exam.getView().findViewById(id).performClick();
        Jobs.quiet(); // its lists answered: a late one would land on the next mode's page
    }

    /** The list page on show. */
    static Exerciseragment page(ExamFragment exam) {
        ViewPager vp = exam.getView().findViewById(R.id.vp_homepage_content);
        for (Fragment f : exam.getChildFragmentManager().getFragments()) {
            if (f instanceof Exerciseragment && f.getView() != null && f.getView().getParent() == vp
                    && f.getUserVisibleHint()) {
                return (Exerciseragment) f;
            }
        }
        throw new AssertionError("no list page");
    }

    /** Waits until the page on show lists these rows (none: the no-data view). */
    static void rows(ExamFragment exam, String... names) {
        Jobs.quiet(); // an earlier filter's reply may still come
        Jobs.idleUntil("rows " + List.of(names), () -> {
            try {
                return names(page(exam).getView()).equals(List.of(names));
            } catch (AssertionError notYet) {
                return false;
            }
        });
    }

    /** The names of the rows the list under root shows; none when its no-data view is up instead. */
    static List<String> names(View root) {
        List<String> out = new ArrayList<>();
        ListView lv = root.findViewById(R.id.lv_share);
        if (root.findViewById(R.id.pv_refresh).getVisibility() != View.VISIBLE || lv.getAdapter() == null) return out;
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            Object o = lv.getAdapter().getItem(i);
            out.add(o instanceof ExerciseBean ? ((ExerciseBean) o).getPracticeName()
                    : ((MyPracticesMistakBean) o).getPracticeName());
        }
        return out;
    }

    /** Taps the row of the list on show, as a user does. */
    static void tapRow(ExamFragment exam, int position) {
        ListView lv = page(exam).getView().findViewById(R.id.lv_share);
        lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
        Jobs.idle(100);
    }

    /** Taps the text under root (its clickable ancestor). */
    static void tap(View root, String text) {
        Jobs.idleUntil("\"" + text + "\" on show", () -> find(root, text) != null);
        View v = find(root, text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        Jobs.quiet();
    }

    static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The scan kit opened from Home: the user types the code's text and confirms; Home gets the result. */
    static void scan(HomeActivity home, String code) {
        ScanKitActivity scan = Jobs.next(ScanKitActivity.class);
        View root = scan.findViewById(android.R.id.content);
        EditText field = (EditText) ((ViewGroup) ((ViewGroup) root).getChildAt(0)).getChildAt(1);
        field.setText(code);
        tap(root, "OK");
        assertTrue(scan.isFinishing());
        shadowOf(home).receiveResult(scan.getIntent(), shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        Jobs.idle(100);
    }

    // ---- the paper screens (ExamActivity, TextExamActivity) ----

    static int pages(FragmentActivity a) {
        ViewPager vp = a.findViewById(R.id.vp_list);
        return vp.getAdapter() == null ? 0 : vp.getAdapter().getCount();
    }

    /** Goes to the question (a pager swipe) and taps the answers by letter. */
    static void answer(FragmentActivity a, int page, String... letters) {
        ViewPager vp = a.findViewById(R.id.vp_list);
        vp.setCurrentItem(page);
        Jobs.idle(100);
        Fragment f = ((MyExamViewPagerAdapter) vp.getAdapter()).getItem(page);
        ListView lv = f.getView().findViewById(R.id.xListView);
        ListAdapter adapter = lv.getAdapter();
        for (String letter : letters) {
            for (int i = 0; i < adapter.getCount(); i++) {
                if (letter.equals(((LianxiBean.DataBean.SubjectBean.AnswersBean) adapter.getItem(i)).getAnswerNo())) {
                    adapter.getView(i, null, lv).findViewById(R.id.ll_check).performClick();
                }
            }
        }
        Jobs.idle(50);
    }

    /** Confirms the question on show. */
    static void confirm() {
        dialog(R.id.tv_pop_borrow_info_next).performClick();
    }

    /** The view of the dialog on show that has one. */
    static View dialog(int id) {
        Jobs.idleUntil("the dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** The score the success dialog shows after a hand-in. */
    static String successScore(Activity a) {
        Jobs.idleUntil("the score", () -> {
            DialogFragment d = (DialogFragment) a.getFragmentManager().findFragmentByTag("SuccessDialogFragment");
            return d != null && d.getDialog() != null && d.getDialog().isShowing();
        });
        DialogFragment d = (DialogFragment) a.getFragmentManager().findFragmentByTag("SuccessDialogFragment");
        return text(d.getDialog().getWindow().getDecorView(), R.id.tv_score_size);
    }

    /** The staff member's latest sitting of the practice set or exam, in the stand-in. */
    JsonObject latest(String staffId, String practiceId) {
        List<JsonObject> all = Jobs.where("record", "records",
                r -> staffId.equals(Data.text(r, "staffId")) && practiceId.equals(Data.text(r, "practiceId")));
        assertFalse(all.isEmpty());
        return all.get(all.size() - 1);
    }
}
