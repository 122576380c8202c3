/*
 * Robolectric tests that drive the app from the Home screen into the weekly class, industry news,
 * directive and notice screens, against a test server whose JSON data the tests read and edit
 * directly. Each test gets its server from Jobs.server() in setup and calls Jobs.end() in
 * teardown. The helpers open a grid item, wait until a list shows an exact row count, pick rows in
 * picker dialogs and run searches. Assertions check both the text on screen and the server's data
 * (collects, read and deleted marks, click counts), so each tap's effect on the server is verified
 * as well as its display.
 */
package com.ralnevel.cityConstruction;

import static com.ralnevel.cityConstruction.Jobs.pullUpAtTheEnd;
import static com.ralnevel.cityConstruction.Jobs.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralnevel.cityConstruction.modules.Home.activity.NoticeActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.classAciti.DirectDynActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.classAciti.DynamicPdfDetailsActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.classAciti.MsgDetailsActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.classAciti.NewsActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.classAciti.NewsPdfDetailsActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.classAciti.SearchDirectDynClassActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.classAciti.SearchNewsClassActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.classAciti.SearchWeeklyClassActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.classAciti.VideoWeeklyActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.classAciti.WeeklyClassActivity;
import com.ralnevel.cityConstruction.modules.HomeActivity;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.function.Supplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import standin.StandIn;

/** News, directives, notices and the weekly class, from Home through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class NewsJobsTest {
    /**
     * Assigned before each test. The data helpers below read its `data` under "news", "mail" and
     * "catalog", so edits made before a screen loads shape what that screen receives.
     */
    private StandIn server;

    @Before
    public void startServer() throws Exception {
        // JUnit runs this before every test method, so `row`, `copies` and `collect` always see
        // the current test's server.
        server = Jobs.server();
    }

    @After
    public void end() throws Exception {
        // As an @After method, this runs after every test, including one whose assertion failed.
        Jobs.end();
    }

    /** Home as staff 1001, then the grid item's screen. */
    private static <T extends Activity> T fromGrid(int position, Class<T> screen) {
        // Each call opens its own Home. A test that visits two grid items passes one Home to the
        // other overload instead.
        return fromGrid(Jobs.home(), position, screen);
    }

    /** The grid item's screen, from this Home. */
    private static <T extends Activity> T fromGrid(HomeActivity home, int position, Class<T> screen) {
        GridView grid = Jobs.view(home, R.id.gridView);
        // Without this wait, `getChildAt(position)` can return null before the grid lays out its
        // items. For example, position 4 needs at least five children.
        Jobs.idleUntil("the home grid", () -> grid.getChildCount() > position);
        Jobs.idle(300); // the grid drops taps closer than 200 ms
        // The position is passed both as the position and as the item id.
        grid.performItemClick(grid.getChildAt(position), position, position);
        return Jobs.next(screen);
    }

    /** Waits until the activity's list shows this many rows; the list. */
    private static RecyclerView shows(Activity a, int rows) {
        // The list is looked up again on each check because the view may not exist yet when
        // waiting starts.
        return shows(() -> Jobs.view(a, R.id.rv_article_list), rows);
    }

    /** Waits until the list of the pager's page shows this many rows; the list. */
    private static RecyclerView shows(FragmentActivity a, int pager, int position, int rows) {
        return shows(() -> {
            // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives its
            // pages. The fragment can be absent until the pager creates it, or after the pager
            // lets it go.
            Fragment f = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager + ":" + position);
            // A null here counts as "not yet" for the shared overload's wait, so an unbuilt page
            // keeps the wait going.
            return f == null || f.getView() == null ? null : f.getView().findViewById(R.id.rv_article_list);
        }, rows);
    }

    private static RecyclerView shows(Supplier<RecyclerView> list, int rows) {
        Jobs.quiet(); // an earlier load's reply may still come
        Jobs.idleUntil(rows + " rows", () -> {
            RecyclerView rv = list.get();
            // The count must be exact, so a list still showing 10 rows when 12 are expected keeps
            // waiting instead of passing. `isShown` also rules out a list on a hidden page.
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows && rv.isShown();
        });
        // The list is looked up again after the wait and the result is returned, so callers get
        // whatever the supplier yields once the condition holds.
        return list.get();
    }

    /** The ListView of the pager's page, once its adapter holds this many rows. */
    private static ListView notices(FragmentActivity a, int position, int rows) {
        // A one-element array lets the lambda hand back the fragment it found, because captured
        // locals must be effectively final.
        Fragment[] f = new Fragment[1];
        Jobs.idleUntil(rows + " notices", () -> {
            f[0] = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_ac_details + ":" + position);
            ListView lv = f[0] == null || f[0].getView() == null ? null : f[0].getView().findViewById(R.id.lv_share);
            return lv != null && lv.getAdapter() != null && lv.getAdapter().getCount() == rows;
        });
        // This relies on the fragment stored by the check that passed.
        return f[0].getView().findViewById(R.id.lv_share);
    }

    /** A row of a ListView as its adapter makes it (with the row's listeners). */
    private static View item(ListView lv, int position) {
        // With a null convertView the adapter builds a new row on each call. Two calls for the
        // same position therefore give different views, and each carries its own listeners.
        return lv.getAdapter().getView(position, null, lv);
    }

    /** Swipes up over a search screen's list while it is still empty, as a user may before searching. */
    private static void swipeUpOnEmpty(Activity a) {
        // Waiting out pending loads first means the swipe lands on a list that has no request in
        // flight.
        Jobs.quiet();
        Jobs.swipeUp(Jobs.view(a, R.id.pv_refresh));
    }

    /** Taps the text in a view tree (a picker row, its confirm button). */
    private static void tap(View root, String text) {
        View v = Jobs.withText(root, text);
        // The failure message names the missing text, so a picker lacking a row fails here rather
        // than with a null pointer.
        assertNotNull("no \"" + text + "\" on show", v);
        v.performClick();
    }

    /** Picks the row in the picker the tap opens, then confirms. */
    private static void pick(Runnable open, String row) {
        // The dialog shown before the tap is recorded so the wait below can tell a newly opened
        // picker from one that was already there.
        Dialog before = ShadowDialog.getLatestDialog();
        open.run();
        Jobs.idleUntil("the picker", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        // Both the row and the confirm text are looked up in this one decor view, so both must be
        // inside the picker's window.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(root, row);
        tap(root, "确定");
    }

    /** Types the text into a search screen's field and presses the keyboard's search key. */
    private static void search(Activity a, String text) {
        EditText key = Jobs.view(a, R.id.edit_key);
        key.setText(text);
        // This calls the field's editor-action handling as the keyboard's search key would, so the
        // screen runs its search with the text set just above.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Finds the row under "news"/key whose idField matches. If there is none, it throws
     * AssertionError, so a wrong id fails the test instead of returning null. Each call looks the
     * row up again, which lets waits read values such as clickNum as they change.
     */
    private JsonObject row(String key, String idField, String id) {
        for (JsonElement e : server.data.arr("news", key)) {
            if (e.getAsJsonObject().get(idField).getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new AssertionError("no " + id);
    }

    /** Adds n copies of the row under new ids, so that a search finds a second page. */
    private void copies(String key, String idField, String id, int n) {
        for (int i = 0; i < n; i++) {
            // A deep copy keeps the new row from sharing nested objects with the original, so
            // setting the id touches only the copy.
            JsonObject copy = row(key, idField, id).deepCopy();
            // For id "605" and n 6, the new ids are "6050" through "6055".
            copy.addProperty(idField, id + "0" + i);
            server.data.arr("news", key).add(copy);
        }
    }

    /**
     * Returns the collect record of staff 1001 for this type and keyId, or null when there is
     * none. Tests assert null after uncollecting. The weekly class uses type "1" and directives
     * use type "4".
     */
    private JsonObject collect(String type, String keyId) {
        for (JsonElement e : server.data.arr("mail", "collects")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("type").getAsString().equals(type) && c.get("keyId").getAsString().equals(keyId)
                    && c.get("staffId").getAsString().equals("1001")) return c;
        }
        return null;
    }

    /**
     * True when any element equals staffId as a string. An empty array gives false.
     */
    private static boolean lists(JsonArray ids, String staffId) {
        for (JsonElement e : ids) {
            if (e.getAsString().equals(staffId)) return true;
        }
        return false;
    }

    @Test
    public void weeklyClass_liveCollectedAndUncollected_repliesByYear_replayPlaysWithItsCourseware() throws Exception {
        // Grid position 0 opens the weekly class screen.
        WeeklyClassActivity weekly = fromGrid(0, WeeklyClassActivity.class);
        shows(weekly, 10);
        assertEquals("每周一课直播：城市更新与老旧小区改造", Jobs.<TextView>view(weekly, R.id.tv_title).getText().toString());
        // The count label shows 12 while the first page holds 10. The other two arrive on pull-up,
        // below.
        assertEquals("历史直播课程(12)", Jobs.<TextView>view(weekly, R.id.tv_title_size).getText().toString());

        // The same ll_details tap toggles the collect. The server's collect record appears and
        // then disappears with the label.
        Jobs.click(weekly, R.id.ll_details);
        TextView collected = Jobs.view(weekly, R.id.tv_is_collect);
        Jobs.idleUntil("collected", () -> collected.getText().toString().equals("已收藏"));
        assertNotNull(collect("1", "700"));
        Jobs.click(weekly, R.id.ll_details);
        Jobs.idleUntil("uncollected", () -> collected.getText().toString().equals("未收藏"));
        assertNull(collect("1", "700"));

        // A pull-up at the end of the 10-row first page appends the next page, giving 12 rows.
        pullUpAtTheEnd(shows(weekly, 10));
        shows(weekly, 12);
        pick(() -> Jobs.click(weekly, R.id.ll_choose_knowlege), "2024"); // after a pull-up: its first page
        // Picking a year after paging shows the year's 2 rows rather than appending them to the
        // earlier 12.
        RecyclerView list = shows(weekly, 2);
        assertEquals("2024年", Jobs.<TextView>view(weekly, R.id.tv_name).getText().toString());
        View replay = Jobs.row(list, 1);
        assertEquals("每周一课第01期：建设工程安全生产", text(replay, R.id.tv_title));

        // Opening the replay raises the server's clickNum for week 701 from 0 to 1.
        replay.findViewById(R.id.ll_detail).performClick();
        VideoWeeklyActivity video = Jobs.next(VideoWeeklyActivity.class);
        Jobs.idleUntil("the click counted", () -> row("weekly", "weekId", "701").get("clickNum").getAsInt() == 1);
        ViewGroup page = Jobs.view(video, R.id.ll_person_message);
        // The courseware WebView is the last child of ll_person_message.
        WebView web = (WebView) page.getChildAt(page.getChildCount() - 1);
        // The PDF's address travels to the bundled pdf.html as its query string.
        assertEquals("file:///android_asset/pdf.html?http://server.example/doc/week/701.pdf", shadowOf(web).getLastLoadedUrl());
        try (InputStream in = video.getAssets().open("pdf.html")) {
            // The asset reads `location.search`, which is how the page gets the PDF address from
            // the part after '?'.
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("location.search"));
        }
        Jobs.click(video, R.id.rl_play);
        TextView total = Jobs.view(video, R.id.tv_tottime);
        // The total-time label reads 01:00 once the 60 s replay is playing.
        Jobs.idleUntil("the 60 s replay playing", () -> total.getText().toString().equals("01:00"));
    }

    /** Search results page on pull-up (paging read under data.list), a new search starts at page 1, a
     *  result's collect button collects. */
    @Test
    public void weeklySearch_pagesOnPullUp_newSearchFromPageOne_collects() {
        WeeklyClassActivity weekly = fromGrid(0, WeeklyClassActivity.class);
        shows(weekly, 10);
        Jobs.click(weekly, R.id.rl_search);
        SearchWeeklyClassActivity find = Jobs.next(SearchWeeklyClassActivity.class);
        search(find, "每周一课");
        // The first search page has 10 rows; a pull-up brings it to 12.
        pullUpAtTheEnd(shows(find, 10));
        shows(find, 12);
        // A new search replaces the 12 rows with its single result, so paging restarts at page 1.
        search(find, "海绵");
        View found = Jobs.row(shows(find, 1), 0);
        assertEquals("每周一课第11期：海绵城市设计要点", text(found, R.id.tv_title));
        found.findViewById(R.id.ll_details).performClick();
        RecyclerView list = Jobs.view(find, R.id.rv_article_list);
        // The wait first needs a view holder at position 0, since
        // `findViewHolderForAdapterPosition` is null until the row is laid out. The label is read
        // from the redrawn row.
        Jobs.idleUntil("collected from the search", () -> list.findViewHolderForAdapterPosition(0) != null
                && text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_is_collect).equals("已收藏"));
        assertNotNull(collect("1", "711"));
    }

    @Test
    public void industryNews_tabsChipsPopupAndOrganisationFilterTheList() {
        NewsActivity news = fromGrid(1, NewsActivity.class);
        ViewPager pager = Jobs.view(news, R.id.vp_homepage_content);
        int vp = R.id.vp_homepage_content;
        // The pager gets its adapter only after the tabs load, so the count is checked inside the
        // wait.
        Jobs.idleUntil("the tabs", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        shows(news, vp, 0, 5);

        pager.setCurrentItem(1); // 政策法规
        shows(news, vp, 1, 3);
        RecyclerView chips = Jobs.view(news, R.id.rv_activity);
        // The "全部" chip's count matches the 3 rows of this tab.
        assertEquals("全部(3)", text(Jobs.row(chips, 0), R.id.flowlayout_tv));
        Jobs.row(chips, 1).findViewById(R.id.ll_details).performClick(); // 国家政策: its third level pops up
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView third = popup.getContentView().findViewById(R.id.rv_shop_list);
        // Row 1 of the popup's list is tapped by its text.
        tap(Jobs.row(third, 1), "国务院");
        // Choosing a third-level item closes the popup and narrows the list to 1 row.
        assertFalse(popup.isShowing());
        RecyclerView list = shows(news, vp, 1, 1);
        assertEquals("国务院关于加强城市基础设施建设的通知", text(Jobs.row(list, 0), R.id.tv_question));

        pager.setCurrentItem(0);
        // The organisation filter is picked on the first tab. The list drops from 5 rows to that
        // organisation's 2, and the tv_name label shows the organisation.
        pick(() -> Jobs.click(news, R.id.ll_choose_knowlege), "市城管局");
        list = shows(news, vp, 0, 2);
        assertEquals("市城管局", text(Jobs.row(list, 0), R.id.tv_admin));
        assertEquals("市城管局", Jobs.<TextView>view(news, R.id.tv_name).getText().toString());
    }

    /** Search, paged; a new search starts at page 1; then a news item with its HTML body and PDF attachments. */
    @Test
    public void industryNewsSearch_detailShowsBodyAndAttachments() {
        NewsActivity news = fromGrid(1, NewsActivity.class);
        shows(news, R.id.vp_homepage_content, 0, 5);
        // The copies are added after the first tab has loaded, so only later requests, such as the
        // search, see them.
        copies("news", "industryNewsId", "605", 6);
        Jobs.click(news, R.id.rl_search);
        SearchNewsClassActivity find = Jobs.next(SearchNewsClassActivity.class);
        search(find, "");
        // An empty search lists everything. With the six copies, that is a first page of 10 and 11
        // rows after the pull-up.
        pullUpAtTheEnd(shows(find, 10));
        shows(find, 11);
        search(find, "建筑垃圾"); // after a pull-up: its first page
        Jobs.row(shows(find, 1), 0).findViewById(R.id.rl_details).performClick();
        NewsPdfDetailsActivity detail = Jobs.next(NewsPdfDetailsActivity.class);
        TextView title = Jobs.view(detail, R.id.tv_question);
        Jobs.idleUntil("the news item", () -> title.getText().toString().equals("本市出台建筑垃圾管理办法"));
        assertEquals("市住建局", Jobs.<TextView>view(detail, R.id.tv_comp).getText().toString());
        Jobs.idleUntil("the body", () -> Jobs.<TextView>view(detail, R.id.text_content).getText().toString()
                .contains("办法自明年一月一日起施行"));
        ListView files = Jobs.view(detail, R.id.listView);
        // The detail lists 2 attachments.
        assertEquals(2, files.getAdapter().getCount());
    }

    @Test
    public void directives_firstTabLoads_tabsAndOrganisationFilter_detailCollected() {
        // Grid position 4 opens the directives screen, which has 4 tabs.
        DirectDynActivity direct = fromGrid(4, DirectDynActivity.class);
        ViewPager pager = Jobs.view(direct, R.id.vp_homepage_content);
        int vp = R.id.vp_homepage_content;
        Jobs.idleUntil("the tabs", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        shows(direct, vp, 0, 5);
        pager.setCurrentItem(2); // 工作动态
        shows(direct, vp, 2, 2);

        // The organisation is picked while the third tab shows. The pager then returns to the
        // first tab, which lists that organisation's 2 items.
        pick(() -> Jobs.click(direct, R.id.ll_choose_knowlege), "区规划分局");
        Jobs.idleUntil("back on the first tab", () -> pager.getCurrentItem() == 0);
        RecyclerView list = shows(direct, vp, 0, 2);
        assertEquals("2027年城建工作要点", text(Jobs.row(list, 0), R.id.tv_question));

        Jobs.row(list, 0).findViewById(R.id.rl_details).performClick();
        DynamicPdfDetailsActivity detail = Jobs.next(DynamicPdfDetailsActivity.class);
        TextView collected = Jobs.view(detail, R.id.tv_is_collect);
        Jobs.idleUntil("the directive", () -> collected.getText().toString().equals("未收藏"));
        Jobs.click(detail, R.id.ll_details);
        Jobs.idleUntil("collected", () -> collected.getText().toString().equals("已收藏"));
        // The directive's collect is stored as type "4" with keyId "502".
        assertNotNull(collect("4", "502"));
        Jobs.click(detail, R.id.ll_details);
        Jobs.idleUntil("uncollected", () -> collected.getText().toString().equals("未收藏"));
        assertNull(collect("4", "502"));

        // The copies go in before the search screen opens, so the empty search pages from 10 to 11
        // rows.
        copies("directs", "directNewId", "501", 6);
        Jobs.click(direct, R.id.rl_search);
        SearchDirectDynClassActivity find = Jobs.next(SearchDirectDynClassActivity.class);
        search(find, "");
        pullUpAtTheEnd(shows(find, 10));
        shows(find, 11);
        search(find, "验收"); // after a pull-up: its first page
        assertEquals("区规划分局完成老旧小区改造验收", text(Jobs.row(shows(find, 1), 0), R.id.tv_question));
    }

    /** With a fourth tab, an organisation picked on it lists its items on the first tab, where the pager
     *  goes back (that tab's page was no longer kept). */
    @Test
    public void industryNews_organisationPickedOnTheFourthTab_firstTabListsItsItems() {
        JsonObject fourth = new JsonObject();
        fourth.addProperty("categoryId", "63");
        fourth.addProperty("categoryName", "城建动态");
        fourth.add("childrenList", new JsonArray());
        // The extra category is added before the news screen opens, so it becomes the fourth tab.
        server.data.obj("catalog").getAsJsonObject("categories").getAsJsonArray("6").add(fourth);
        NewsActivity news = fromGrid(1, NewsActivity.class);
        ViewPager pager = Jobs.view(news, R.id.vp_homepage_content);
        int vp = R.id.vp_homepage_content;
        Jobs.idleUntil("the tabs", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        shows(news, vp, 0, 5);
        pager.setCurrentItem(3, false); // 城建动态, empty: as the pager ends its scroll there, the first tab's page is let go
        // This waits out the loads set off by switching tabs before the picker opens.
        Jobs.quiet();
        pick(() -> Jobs.click(news, R.id.ll_choose_knowlege), "市城管局");
        Jobs.idleUntil("back on the first tab", () -> pager.getCurrentItem() == 0);
        RecyclerView list = shows(news, vp, 0, 2);
        assertEquals("市城管局", text(Jobs.row(list, 0), R.id.tv_admin));
        assertEquals("市城管局", text(Jobs.row(list, 1), R.id.tv_admin));
    }

    /** A directive gone from the server shows its error; its collect button, tapped then, does nothing. */
    @Test
    public void directiveGone_collectTappedOnTheErrorDoesNothing() {
        DirectDynActivity direct = fromGrid(4, DirectDynActivity.class);
        RecyclerView list = shows(direct, R.id.vp_homepage_content, 0, 5);
        assertEquals("关于开展冬季施工安全大检查的通知", text(Jobs.row(list, 0), R.id.tv_question));
        // The directive is removed after its row is shown. The row stays on screen, but the detail
        // request then fails.
        server.data.arr("news", "directs").remove(row("directs", "directNewId", "501"));
        Jobs.row(list, 0).findViewById(R.id.rl_details).performClick();
        DynamicPdfDetailsActivity directive = Jobs.next(DynamicPdfDetailsActivity.class);
        Jobs.idleUntil("the error", () -> Jobs.toasted("动态不存在"));
        // The collect button is tapped while the error shows. After the wait below, the server
        // still holds no collect for 501.
        Jobs.click(directive, R.id.ll_details);
        Jobs.quiet();
        assertNull(collect("4", "501"));
    }

    /** A swipe up on a search screen before any search loads without harm; a search then lists. */
    @Test
    public void searches_swipeUpBeforeSearching_thenSearchLists() {
        HomeActivity home = Jobs.home();
        // One Home serves both grid visits through the overload that takes a Home.
        copies("directs", "directNewId", "501", 6);
        Jobs.click(fromGrid(home, 4, DirectDynActivity.class), R.id.rl_search);
        SearchDirectDynClassActivity directs = Jobs.next(SearchDirectDynClassActivity.class);
        swipeUpOnEmpty(directs);
        // This lets whatever the swipe started finish before the search is typed.
        Jobs.quiet();
        search(directs, "验收");
        assertEquals("区规划分局完成老旧小区改造验收", text(Jobs.row(shows(directs, 1), 0), R.id.tv_question));

        Jobs.click(fromGrid(home, 0, WeeklyClassActivity.class), R.id.rl_search);
        SearchWeeklyClassActivity weekly = Jobs.next(SearchWeeklyClassActivity.class);
        swipeUpOnEmpty(weekly);
        Jobs.quiet();
        search(weekly, "海绵");
        assertEquals("每周一课第11期：海绵城市设计要点", text(Jobs.row(shows(weekly, 1), 0), R.id.tv_title));
    }

    @Test
    public void notices_readOneMarksItRead_deleteOne_homeBadgeFollows() {
        HomeActivity home = Jobs.home();
        // Home shows its unread badge before any notice is opened.
        Jobs.idleUntil("the unread badge", () -> Jobs.view(home, R.id.rl_num).getVisibility() == View.VISIBLE);
        Jobs.click(home, R.id.ll_notice);
        NoticeActivity notices = Jobs.next(NoticeActivity.class);
        ListView list = notices(notices, 0, 3);
        View first = item(list, 0);
        assertEquals("关于元旦放假安排的通知", text(first, R.id.text_title));
        // The unread first notice shows its badge; the second notice's badge is hidden even though
        // text_num reads "2".
        assertEquals(View.VISIBLE, first.findViewById(R.id.rl_num).getVisibility());
        assertEquals(View.GONE, item(list, 1).findViewById(R.id.rl_num).getVisibility());
        assertEquals("2", text(item(list, 1), R.id.text_num));

        first.findViewById(R.id.ll_details).performClick();
        MsgDetailsActivity detail = Jobs.next(MsgDetailsActivity.class);
        Jobs.idleUntil("the notice", () -> Jobs.<TextView>view(detail, R.id.text_content).getText().toString()
                .contains("元旦放假一天"));
        // Opening the notice adds staff 1001 to the notice's readStaffIds on the server.
        assertTrue(lists(row("notices", "noticeId", "801").getAsJsonArray("readStaffIds"), "1001"));

        // The old adapter is kept so the reload can be detected as a new adapter object.
        Object shown = list.getAdapter();
        item(list, 1).findViewById(R.id.ll_delete).performClick();
        Jobs.idleUntil("deleted", () -> lists(row("notices", "noticeId", "802").getAsJsonArray("deletedBy"), "1001"));
        // This copy is effectively final, so the lambda below may capture it.
        ListView deleted = list;
        Jobs.idleUntil("the list reloaded", () -> deleted.getAdapter() != shown);
        list = notices(notices, 0, 2);
        assertEquals("系统维护公告", text(item(list, 1), R.id.text_title));
        // After the reload, the first notice, now read, shows no badge.
        assertEquals(View.GONE, item(list, 0).findViewById(R.id.rl_num).getVisibility());

        // The ll_teacher tap switches the pager to page 1, whose notices are read the same way.
        Jobs.click(notices, R.id.ll_teacher);
        list = notices(notices, 1, 2);
        assertEquals("公司年终总结会通知", text(item(list, 0), R.id.text_title));
        item(list, 0).findViewById(R.id.ll_details).performClick();
        Jobs.next(MsgDetailsActivity.class);
        Jobs.idleUntil("read", () -> lists(row("notices", "noticeId", "811").getAsJsonArray("readStaffIds"), "1001"));

        Jobs.launch(); // the saved login
        HomeActivity again = Jobs.next(HomeActivity.class);
        TextView strip = Jobs.view(again, R.id.tv_noticeA);
        Jobs.idleUntil("the dashboard", () -> strip.getText().toString().equals("关于元旦放假安排的通知"));
        // After the reads and the delete above, the new Home shows no unread badge.
        assertEquals(View.GONE, Jobs.view(again, R.id.rl_num).getVisibility());
    }
}
