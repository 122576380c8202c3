/*
 * These Robolectric tests drive HomeActivity against a local server from Jobs.server(). Each test
 * edits that server's JSON data to shape what the home page, notices and version check return.
 * Most tests wait for the dashboard to fill, then tap rows, grid cells, banner pages or links and
 * check the Intent caught by Jobs.nextIntent without following it. The update tests take the
 * recorded UpdataService start, run the service by hand and wait for an install Intent. The tab
 * tests check ViewPager positions and which fragment is visible.
 */
package com.ralnevel.cityConstruction;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralnevel.cityConstruction.modules.Home.CouresLiveFragment;
import com.ralnevel.cityConstruction.modules.Home.ExamFragment;
import com.ralnevel.cityConstruction.modules.Home.HomeFragment;
import com.ralnevel.cityConstruction.modules.Home.MineFragment;
import com.ralnevel.cityConstruction.modules.Home.activity.Mine.MySubscritionActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.Mine.StudyCentreActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.Mine.StudyGuideActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.NoticeActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.StudyVideoActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.TeacherDetailsActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.Text.OfficialOrderActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.classAciti.DirectDynActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.classAciti.DynamicPdfDetailsActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.classAciti.NewsActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.classAciti.WeeklyClassActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.knowledgeActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.qabbs.QAHomeActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.train.TrainAndTestActivity;
import com.ralnevel.cityConstruction.modules.Home.knowledgeFragment;
import com.ralnevel.cityConstruction.modules.HomeActivity;
import com.ralnevel.cityConstruction.modules.receiver.CreditReportDialog;
import com.ralnevel.cityConstruction.modules.receiver.UpdataService;
import com.ralnevel.cityConstruction.modules.web.HtmlUI;
import com.ralnevel.cityConstruction.modules.web.SPUtils;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import standin.StandIn;

/** The home screen jobs from the launcher through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * server.calls counts requests to these paths, so tests can wait for a reload or a version
     * check instead of sleeping for a fixed time.
     */
    private static final String HOME_PAGE = "/v1/staff/v1/getHomePageInfo", VERSION = "/v1/common/v1/getAppVersion";
    /**
     * Set anew before each test; tests edit server.data before the screen loads, so the first
     * reply already reflects the change.
     */
    private StandIn server;

    @Before
    public void startServer() throws Exception {
        server = Jobs.server();
    }

    @After
    public void end() throws Exception {
        // Runs after each test whether it passed or failed, pairing with startServer.
        Jobs.end();
    }

    /** Home as staff 1001, once the dashboard's reply is shown. */
    private HomeActivity dashboard() {
        HomeActivity home = Jobs.home();
        RecyclerView courses = Jobs.view(home, R.id.rv_shop);
        // Both conditions are needed: the adapter alone can be set before any row is laid out, and
        // row() would then get a null view holder.
        Jobs.idleUntil("the dashboard", () -> courses.getAdapter() != null && courses.getChildCount() > 0);
        return home;
    }

    /** The activity the tap starts (not followed). */
    private static Intent started(Runnable tap) {
        // The pause comes before every tap, not only grid taps, so back-to-back started() calls in
        // one test never land inside the grid's window.
        Jobs.idle(300); // the grid drops taps closer than 200 ms
        tap.run();
        // Waits up to five seconds for the next activity start; null means none was seen, and the
        // assert fails with "nothing started".
        Intent i = Jobs.nextIntent(5_000);
        assertNotNull("nothing started", i);
        return i;
    }

    private static void assertOpens(Class<? extends Activity> screen, Intent i) {
        // Only the target class is compared; callers check extras separately.
        assertEquals(screen.getName(), i.getComponent().getClassName());
    }

    private static View row(HomeActivity home, int list, int position) {
        RecyclerView rv = Jobs.view(home, list);
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // asking for row 7 of rv_shop needs at least eight bound rows or this line throws.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Runnable tapGrid(HomeActivity home, int position) {
        GridView grid = Jobs.view(home, R.id.gridView);
        // Returned as a Runnable so started() can idle before the tap. getChildAt(position) takes
        // the child index to equal the adapter position, which holds while the grid is scrolled to
        // its top.
        return () -> grid.performItemClick(grid.getChildAt(position), position, position);
    }

    @Test
    public void dashboardShowsTheNewestItems_eachTapOpensItsScreen() {
        HomeActivity home = dashboard();
        View course = row(home, R.id.rv_shop, 0);
        assertEquals("工程质量通病防治", ((TextView) course.findViewById(R.id.tv_packageName)).getText().toString());
        assertEquals("强制性条文：建筑施工安全检查标准",
                ((TextView) row(home, R.id.rv_article_list, 0).findViewById(R.id.tv_question)).getText().toString());
        assertEquals("关于元旦放假安排的通知", Jobs.<TextView>view(home, R.id.tv_noticeA).getText().toString());
        assertEquals("公司年终总结会通知", Jobs.<TextView>view(home, R.id.tv_noticeB).getText().toString());
        // rl_num is the unread badge beside the notice strip.
        assertEquals(View.VISIBLE, Jobs.view(home, R.id.rl_num).getVisibility()); // 1001 has unread notices

        Intent open = started(() -> row(home, R.id.rv_shop, 0).findViewById(R.id.ll_details).performClick());
        assertOpens(StudyVideoActivity.class, open);
        assertEquals("311", open.getStringExtra("packageId"));
        // The first course has no sign-up for this staff, so baseSignUpId arrives as the string
        // "0" rather than being absent.
        assertEquals("0", open.getStringExtra("baseSignUpId"));
        open = started(() -> row(home, R.id.rv_shop, 7).findViewById(R.id.ll_details).performClick());
        assertEquals("304", open.getStringExtra("packageId"));
        assertEquals("5002", open.getStringExtra("baseSignUpId")); // 1001's sign-up
        open = started(() -> row(home, R.id.rv_article_list, 0).findViewById(R.id.rl_details).performClick());
        assertOpens(knowledgeActivity.class, open);
        assertEquals("101", open.getStringExtra("knowledgeId"));
        open = started(() -> row(home, R.id.rv_article_list_dynamic, 0).findViewById(R.id.rl_details).performClick());
        assertOpens(DynamicPdfDetailsActivity.class, open);
        assertEquals("501", open.getStringExtra("directNewsId"));
        assertOpens(NoticeActivity.class, started(() -> Jobs.click(home, R.id.ll_notice)));
        open = started(() -> Jobs.click(home, R.id.rl_look_my_mess));
        assertOpens(MySubscritionActivity.class, open);
        assertEquals("2", open.getStringExtra("type"));
        assertOpens(DirectDynActivity.class, started(() -> Jobs.click(home, R.id.rl_dynamic)));

        // Expected screens for the eight grid cells, in order. Cells 2 and 3 point back at
        // HomeActivity because those items switch Home's tab, which moreLinksSwitchHomesTab
        // checks.
        Class<?>[] grid = {WeeklyClassActivity.class, NewsActivity.class, HomeActivity.class, HomeActivity.class,
            DirectDynActivity.class, StudyCentreActivity.class, QAHomeActivity.class, TrainAndTestActivity.class};
        for (int i = 0; i < grid.length; i++) {
            assertEquals("grid item " + i, grid[i].getName(), started(tapGrid(home, i)).getComponent().getClassName());
        }
    }

    /** What the system does with a start of the singleTask HomeActivity while it runs: onNewIntent. */
    private static void deliver(HomeActivity home, Intent i) throws Exception {
        // The manifest's launch mode is checked first, so the shortcut below only stands in for
        // the system's behaviour while HomeActivity really is singleTask.
        ActivityInfo info = home.getPackageManager().getActivityInfo(new ComponentName(home, HomeActivity.class), 0);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        // started() only captured the Intent, so it is handed to the running instance here.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(home, i);
        Jobs.idle(100);
    }

    /** The "more" links and the grid's knowledge and course items switch Home's tab. */
    @Test
    public void moreLinksSwitchHomesTab() throws Exception {
        HomeActivity home = dashboard();
        ViewPager tabs = Jobs.view(home, R.id.mvp_tab);
        // Each row holds the view to tap, the expected ViewPager index and the bottom RadioButton
        // that must end up checked.
        int[][] links = {{R.id.rl_class, 2, R.id.button_daily}, {R.id.rl_knowled, 1, R.id.button_wait}};
        for (int[] link : links) {
            // Returning to the Home tab first means any later tab change can only come from the
            // delivered Intent.
            Jobs.click(home, R.id.button_home);
            Intent i = started(() -> Jobs.click(home, link[0]));
            assertOpens(HomeActivity.class, i);
            deliver(home, i);
            assertEquals(link[1], tabs.getCurrentItem());
            assertTrue(Jobs.<RadioButton>view(home, link[2]).isChecked());
        }
        // Pairs of grid cell and expected tab: cell 2 leads to tab 1, cell 3 to tab 2.
        int[][] items = {{2, 1}, {3, 2}};
        for (int[] item : items) {
            Jobs.click(home, R.id.button_home);
            deliver(home, started(tapGrid(home, item[0])));
            assertEquals(item[1], tabs.getCurrentItem());
        }
    }

    private static View bannerPage(HomeActivity home, int pager, int position) {
        ViewPager vp = Jobs.view(home, pager);
        // instantiateItem builds the page for any position, so a page not on screen can still be
        // clicked; the cast holds because the adapter returns views as its items.
        return (View) vp.getAdapter().instantiateItem(vp, position);
    }

    @Test
    public void bannersOpenTheirScreenOrPage_campaignPageCarriesTheStaffId() {
        HomeActivity home = dashboard();
        // With several banners the single picture is hidden and the pager carries them instead.
        assertEquals(View.GONE, Jobs.view(home, R.id.iv_banner).getVisibility());
        Intent open = started(() -> bannerPage(home, R.id.viewPager, 0).performClick());
        assertOpens(StudyVideoActivity.class, open);
        assertEquals("301", open.getStringExtra("packageId"));
        assertEquals("土建施工员岗位实务", open.getStringExtra("packageName"));
        open = started(() -> bannerPage(home, R.id.viewPager, 1).performClick());
        assertOpens(knowledgeActivity.class, open);
        assertEquals("101", open.getStringExtra("knowledgeId"));
        open = started(() -> bannerPage(home, R.id.viewPager, 2).performClick());
        assertOpens(TeacherDetailsActivity.class, open);
        assertEquals("3001", open.getStringExtra("teacherId"));
        assertOpens(OfficialOrderActivity.class, started(() -> bannerPage(home, R.id.viewPager, 3).performClick()));
        open = started(() -> bannerPage(home, R.id.viewPager, 4).performClick());
        assertOpens(HtmlUI.class, open);
        assertEquals("http://web.example/ztlj/launch.html", open.getStringExtra(HtmlUI.KEY_HTML_URL));
        assertEquals("城建学堂上线", open.getStringExtra(HtmlUI.KEY_TITLE_TEXT));
        bannerPage(home, R.id.viewPager, 5).performClick(); // "#": no page
        // A one-second wait with no start shows that the "#" page opens nothing.
        assertNull(Jobs.nextIntent(1_000));

        assertEquals(View.VISIBLE, Jobs.view(home, R.id.fl_banner_two).getVisibility());
        open = started(() -> bannerPage(home, R.id.viewPager_two, 0).performClick());
        assertOpens(HtmlUI.class, open);
        String url = open.getStringExtra(HtmlUI.KEY_HTML_URL);
        // Only the prefix is checked because the time parameter changes on each run; activityId
        // comes from the campaign and voteStaffId from the logged-in staff.
        assertTrue(url, url.startsWith("http://web.example/ztlj/contest.html?activityId=12&voteStaffId=1001&time="));
    }

    /** One banner or one campaign shows as a single picture, which the user taps. */
    @Test
    public void singleBannerAndCampaignAreTappablePictures() {
        // Trace: banners b0 to b5 become b1 to b5 after remove(0), then just b1 after the loop. b1
        // is the banner that opened knowledgeActivity in the previous test. Dropping campaign 1
        // leaves the one whose tap carries activityId=11.
        JsonObject home = server.data.obj("home");
        home.getAsJsonArray("banners").remove(0);
        while (home.getAsJsonArray("banners").size() > 1) home.getAsJsonArray("banners").remove(1);
        home.getAsJsonArray("activities").remove(1);
        HomeActivity a = dashboard();
        Intent open = started(() -> Jobs.click(a, R.id.iv_banner));
        assertOpens(knowledgeActivity.class, open);
        // With one banner, its title is shown in tv_banner_title beside the single picture.
        assertEquals("最美建设者评选", Jobs.<TextView>view(a, R.id.tv_banner_title).getText().toString());
        open = started(() -> Jobs.click(a, R.id.iv_banner_two));
        assertTrue(open.getStringExtra(HtmlUI.KEY_HTML_URL).startsWith(
                "http://web.example/ztlj/vote.html?activityId=11&voteStaffId=1001&time="));
    }

    /** The one banner taken away meanwhile: Home's next load shows the plain picture, which opens nothing. */
    @Test
    public void bannerTakenAwayLeavesAPictureThatOpensNothing() {
        JsonObject home = server.data.obj("home");
        while (home.getAsJsonArray("banners").size() > 1) home.getAsJsonArray("banners").remove(1);
        HomeActivity a = dashboard();
        assertEquals(View.VISIBLE, Jobs.view(a, R.id.iv_banner).getVisibility());
        // The count is taken before the banners are emptied, so the wait below can tell the new
        // load from the first.
        long loads = server.calls(HOME_PAGE);
        while (home.getAsJsonArray("banners").size() > 0) home.getAsJsonArray("banners").remove(0);
        Jobs.click(a, R.id.button_mine);
        Jobs.click(a, R.id.button_home); // Home loads again
        Jobs.idleUntil("Home loaded again", () -> server.calls(HOME_PAGE) > loads);
        Jobs.quiet();
        Jobs.click(a, R.id.iv_banner);
        // The picture from the reload with no banners must start nothing within one second.
        assertNull(Jobs.nextIntent(1_000));
    }

    /** The guide prompts on show. */
    private static List<CreditReportDialog> prompts() {
        List<CreditReportDialog> out = new ArrayList<>();
        // Robolectric records each dialog shown during the test, even after it closes. The count
        // of 1 at the end of firstLoginAsksOnceForTheStudyGuide therefore means no second prompt
        // appeared.
        for (Object d : ShadowDialog.getShownDialogs()) {
            if (d instanceof CreditReportDialog) out.add((CreditReportDialog) d);
        }
        return out;
    }

    @Test
    public void firstLoginAsksOnceForTheStudyGuide() {
        // Logs in with a phone number and password through the login screen, instead of the
        // default account used by Jobs.home().
        Jobs.home("13800000002", "abc12345");
        Jobs.idleUntil("the guide prompt", () -> prompts().size() == 1);
        CreditReportDialog prompt = prompts().get(0);
        assertTrue(prompt.isShowing());
        assertEquals("是否需要查看学习指引？", ((TextView) prompt.findViewById(R.id.tv_pop_context)).getText().toString());
        Intent open = started(() -> prompt.findViewById(R.id.tv_pop_borrow_info_next).performClick());
        assertOpens(StudyGuideActivity.class, open);
        // Tapping the confirm button closes the prompt as well as opening the guide.
        assertFalse(prompt.isShowing());

        Jobs.launch(); // the next start logs in by itself and opens Home: no prompt
        Jobs.next(HomeActivity.class);
        // Waiting for a second home page request gives the prompt the same chance to appear that
        // it had on the first start.
        Jobs.idleUntil("the dashboard", () -> server.calls(HOME_PAGE) >= 2);
        assertEquals(1, prompts().size());
    }

    private static <T extends DialogFragment> T dialog(Activity home, String tag) {
        // A one-element array lets the lambda keep the fragment it found. The framework
        // getFragmentManager is used because these are android.app.DialogFragment instances.
        Object[] f = new Object[1];
        // The fragment being added is not enough; its dialog must exist and be showing before the
        // test touches its views.
        Jobs.idleUntil(tag, () -> (f[0] = home.getFragmentManager().findFragmentByTag(tag)) != null
                && ((DialogFragment) f[0]).getDialog() != null && ((DialogFragment) f[0]).getDialog().isShowing());
        @SuppressWarnings("unchecked") T t = (T) f[0];
        return t;
    }

    private static void offer(StandIn server, int versionCode, int isMust, String url) {
        // Edits the first entry of "versions" in place. isMust 1 marks a forced update, and the
        // second version test treats code 281 as the app's own version.
        JsonObject v = server.data.arr("home", "versions").get(0).getAsJsonObject();
        v.addProperty("versionCode", versionCode);
        v.addProperty("isMust", isMust);
        v.addProperty("versionUrl", url);
    }

    @Test
    public void newerVersionIsOffered_theDownloadShowsItsProgressAndInstalls() throws Exception {
        byte[] apk = new byte[100_000];
        // i * 31 is cut down to a byte, for example 9 * 31 = 279, stored as 23. The varying
        // pattern makes a shifted or partial file fail the byte comparison.
        for (int i = 0; i < apk.length; i++) apk[i] = (byte) (i * 31);
        // The bytes are served under that name and type, and the returned URL is what the version
        // reply offers.
        String url = server.files.keep("cityConstruction-2.9.0.apk", "application/vnd.android.package-archive", apk);
        offer(server, 290, 0, url);
        HomeActivity home = Jobs.home();
        DialogFragment update = dialog(home, "updateDialogFragment");
        // An optional update can be dismissed, so its back icon is shown.
        assertTrue(update.isCancelable());
        assertEquals(View.VISIBLE, update.getDialog().findViewById(R.id.iv_back).getVisibility());
        update.getDialog().findViewById(R.id.tv_sure).performClick();

        // Robolectric only records the service start; the test takes the Intent and runs the
        // service itself further down.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpdataService.class.getName(), service.getComponent().getClassName());
        assertEquals(url, service.getStringExtra("url"));
        DialogFragment download = dialog(home, "downloadDialogFragment");
        List<String> shown = new ArrayList<>();
        ((TextView) download.getDialog().findViewById(R.id.tv_name)).addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) {
                shown.add(s.toString());
            }
        });
        // Creates the service with the recorded Intent and delivers one start with flags 0 and
        // start id 1.
        Robolectric.buildService(UpdataService.class, service).create().startCommand(0, 1);
        Intent[] install = new Intent[1];
        Jobs.idleUntil("the installer", () -> {
            // Recorded activity starts are drained one per poll until an ACTION_VIEW appears; the
            // array keeps the hit across polls.
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && Intent.ACTION_VIEW.equals(i.getAction())) install[0] = i;
            return install[0] != null;
        });
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The cached update.apk must match the served bytes exactly.
        assertArrayEquals(apk, Files.readAllBytes(new File(home.getCacheDir(), "update.apk").toPath()));
        // The pattern matches 1% to 99% but not 0% or 100%, so it proves at least one intermediate
        // step was shown, not just the end state.
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.matches("[1-9][0-9]?%")));
        for (String t : shown) {
            // Every text must parse once "%" is removed; a text that is not a number would throw
            // and fail the test.
            int percent = Integer.parseInt(t.replace("%", ""));
            assertTrue(shown.toString(), percent >= 0 && percent <= 100);
        }
        // The download dialog either loses its dialog or hides it once the installer has started.
        Jobs.idleUntil("the progress closed", () -> download.getDialog() == null || !download.getDialog().isShowing());
    }

    /** A forced update cannot be put off; the version the app has offers nothing. */
    @Test
    public void forcedUpdateCannotBeClosed_sameVersionOffersNothing() {
        offer(server, 300, 1, "http://server.example/app/cityConstruction-3.0.0.apk");
        HomeActivity home = Jobs.home();
        DialogFragment update = dialog(home, "updateDialogFragment");
        // A forced update cannot be dismissed and hides its back icon.
        assertFalse(update.isCancelable());
        assertEquals(View.GONE, update.getDialog().findViewById(R.id.iv_back).getVisibility());
        update.getDialog().findViewById(R.id.tv_sure).performClick();
        // The download started from a forced update cannot be dismissed either.
        assertFalse(dialog(home, "downloadDialogFragment").isCancelable());

        offer(server, 281, 1, "http://server.example/app/cityConstruction-2.8.1.apk");
        Jobs.launch(); // the next start logs in by itself
        HomeActivity again = Jobs.next(HomeActivity.class);
        // The count must be exactly 2, meaning the check after the restart has been made.
        Jobs.idleUntil("the version check", () -> server.calls(VERSION) == 2);
        // An extra half second lets a late update dialog show up before asserting it is absent.
        Jobs.idle(500);
        assertNull(again.getFragmentManager().findFragmentByTag("updateDialogFragment"));
    }

    /** The badge and the notice strip follow the notices when Home's tab comes back into view. */
    @Test
    public void readingTheNoticesClearsTheBadge() {
        HomeActivity home = dashboard();
        assertEquals(View.VISIBLE, Jobs.view(home, R.id.rl_num).getVisibility());
        for (JsonElement n : server.data.arr("news", "notices")) {
            // Every notice is marked read by 1001 and the first is also deleted for 1001. The
            // strip then shifts: the old second notice moves into tv_noticeA and the third fills
            // tv_noticeB.
            n.getAsJsonObject().getAsJsonArray("readStaffIds").add("1001");
        }
        server.data.arr("news", "notices").get(0).getAsJsonObject().getAsJsonArray("deletedBy").add("1001");
        // Leaving the Home tab and coming back brings it into view again, which is when the badge
        // and strip refresh.
        Jobs.click(home, R.id.button_mine);
        Jobs.click(home, R.id.button_home);
        Jobs.idleUntil("the badge gone", () -> Jobs.view(home, R.id.rl_num).getVisibility() == View.GONE);
        assertEquals("公司年终总结会通知", Jobs.<TextView>view(home, R.id.tv_noticeA).getText().toString());
        assertEquals("年度安全培训考试安排", Jobs.<TextView>view(home, R.id.tv_noticeB).getText().toString());
    }

    /** The five bottom tabs */
    @Test
    public void bottomTabsSwitchPages() {
        HomeActivity home = Jobs.home();
        ViewPager tabs = Jobs.view(home, R.id.mvp_tab);
        // Three parallel arrays are indexed by i. Home comes last, so every click changes the page
        // away from the starting page 0.
        int[] buttons = {R.id.button_wait, R.id.button_daily, R.id.button_contact, R.id.button_mine, R.id.button_home};
        int[] pages = {1, 2, 3, 4, 0};
        Class<?>[] fragments = {knowledgeFragment.class, CouresLiveFragment.class, ExamFragment.class,
            MineFragment.class, HomeFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            Jobs.click(home, buttons[i]);
            Jobs.idle(200);
            assertEquals(pages[i], tabs.getCurrentItem());
            Fragment shown = null;
            // The tabs are androidx fragments, so they are found in the support fragment manager,
            // not the framework one.
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f.getClass() == fragments[i]) shown = f;
            }
            assertNotNull(fragments[i].getSimpleName(), shown);
            // Both the user-visible hint and the view actually being on screen must hold for the
            // selected tab's fragment.
            assertTrue(fragments[i].getSimpleName(), shown.getUserVisibleHint() && shown.getView().isShown());
        }
    }
}
