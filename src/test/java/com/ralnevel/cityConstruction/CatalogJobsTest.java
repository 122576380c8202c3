/*
 * Drives the Home screen's knowledge and course tabs under Robolectric, against a StandIn server
 * made fresh for each test. It covers category pages in a ViewPager, second-level chips,
 * third-level popups, the organisation picker dialog, pull-up paging and pull-down refresh, and
 * the search screen. It also covers a knowledge item with its attachments and a course opening its
 * study screen. Most steps are followed by settle(), which waits until the server has had no new
 * request for 400 ms, so that counts read afterwards include every reply. Views are reached
 * through the helpers at the end: list() and count() read the RecyclerView of the category page on
 * show, titles() reads its laid-out rows, and chip, organisation and tapText click by visible
 * text. Two tests hold the server's monitor in a synchronized block so its replies wait while they
 * tap.
 */
package com.ralnevel.cityConstruction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import cc.shinichi.library.ImagePreviewActivity;
import com.google.gson.JsonObject;
import com.ralnevel.cityConstruction.modules.Home.CouresLiveFragment;
import com.ralnevel.cityConstruction.modules.Home.activity.StudyVideoActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.Text.SearchShopActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.knowledgeActivity;
import com.ralnevel.cityConstruction.modules.Home.knowledgeFragment;
import com.ralnevel.cityConstruction.modules.HomeActivity;
import com.ralnevel.cityConstruction.modules.user.LoginActivity;
import com.ralnevel.cityConstruction.modules.web.PdfUI;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import standin.Data;
import standin.StandIn;

/** The knowledge and course tabs through the app's screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp") // a tall screen: every row of a short list is laid out
public class CatalogJobsTest {
    /**
     * Both paths are counted with server.calls to see how many list requests a step sent.
     */
    private static final String KNOWLEDGE_LIST = "/v1/knowledge/v1/getKnowledgeList";
    private static final String COURSE_LIST = "/v1/course/v1/courseList";
    private StandIn server;

    @Before
    public void startServer() throws Exception {
        server = Jobs.server();
    }

    @After
    public void end() throws Exception {
        Jobs.end();
    }

    /** Category tabs, second-level chips, the third-level popup and the organisation picker, paging. */
    @Test
    public void knowledgeBrowsedByCategoryLevelsAndOrganisation() {
        HomeActivity home = Jobs.home();
        Fragment tab = tab(home, knowledgeFragment.class);
        Jobs.click(home, R.id.button_wait);
        settle();
        // 10 rows on the first page and 12 after the pull-up: the whole list is 12 items, 10 and
        // then 2.
        assertEquals(10, count(tab));
        ViewPager pager = tab.getView().findViewById(R.id.vp_homepage_content);
        Jobs.pullUpAtTheEnd(list(tab));
        settle();
        assertEquals(12, count(tab));

        pager.setCurrentItem(2); // 施工技术
        settle();
        assertEquals(5, count(tab));
        // 装饰装修 has no third level, so its chip alone narrows the page from 5 rows to 2.
        chip(tab, "装饰装修");
        settle();
        assertEquals(2, count(tab));
        assertEquals(Arrays.asList("装饰装修：外墙保温施工质量控制", "装饰装修：室内环境污染控制"), titles(list(tab)));
        chip(tab, "主体结构");
        // 主体结构 opens a third-level popup; picking 钢结构工程 from it narrows the list to 1 row.
        tapText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "钢结构工程");
        settle();
        assertEquals(1, count(tab));
        assertEquals(Arrays.asList("钢结构工程：高强螺栓连接检查"), titles(list(tab)));

        organisation(tab, "市住建局");
        settle();
        // Picking an organisation returns the pager to its first page, which then lists that
        // organisation's 3 items.
        assertEquals(0, pager.getCurrentItem());
        assertEquals(3, count(tab));
        assertEquals("市住建局", ((TextView) tab.getView().findViewById(R.id.tv_name)).getText().toString());
        assertEquals(Arrays.asList("推荐性标准：建筑工程绿色施工评价", "地方规定：建筑垃圾处置管理办法",
                "装饰装修：室内环境污染控制"), titles(list(tab)));
        // A pull-down must send exactly one more list request and still show the same 3 rows.
        long lists = server.calls(KNOWLEDGE_LIST);
        Jobs.pullDown(list(tab));
        settle();
        assertEquals(lists + 1, server.calls(KNOWLEDGE_LIST));
        assertEquals(3, count(tab));
        // The 全部 chip carries the total, so 全部(3) shows the count matches the organisation's list.
        assertNotNull(Jobs.withText(tab.getView().findViewById(R.id.rv_activity), "全部(3)"));
    }

    /** The knowledge tab tapped at once after the log-in, before its categories come, lists them when
     *  they come. */
    @Test
    public void knowledgeTabTappedBeforeItsCategoriesListsThemWhenTheyCome() {
        Jobs.launch();
        Jobs.login(Jobs.next(LoginActivity.class), Jobs.PHONE, Jobs.PASSWORD);
        // Only the intent is awaited here, so that the activity can be opened inside the
        // synchronized block below.
        Intent toHome = Jobs.nextIntent(5_000);
        assertEquals(HomeActivity.class.getName(), toHome.getComponent().getClassName());
        HomeActivity home;
        // Opening Home and tapping the tab both happen while the monitor is held, so the tab is on
        // show before any category reply arrives.
        synchronized (server) { // the stand-in answers nothing meanwhile: the categories have not come
            home = (HomeActivity) Jobs.open(toHome);
            Jobs.click(home, R.id.button_wait);
        }
        Fragment tab = tab(home, knowledgeFragment.class);
        settle();
        // 10 rows show that the late categories still filled the first page.
        assertEquals(10, count(tab));
    }

    /** A second-level chip with no third level, tapped after a third-level pick, drops that pick,
     *  also when the tab comes back into view and posts its filters again. */
    @Test
    public void aChipAfterAThirdLevelPickDropsIt_alsoWhenTheTabShowsAgain() {
        HomeActivity home = Jobs.home();
        Fragment knowledge = tab(home, knowledgeFragment.class);
        Jobs.click(home, R.id.button_wait);
        settle();
        ((ViewPager) knowledge.getView().findViewById(R.id.vp_homepage_content)).setCurrentItem(2); // 施工技术
        settle();
        chip(knowledge, "主体结构");
        tapText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "钢结构工程");
        settle();
        assertEquals(Arrays.asList("钢结构工程：高强螺栓连接检查"), titles(list(knowledge)));
        // 装饰装修 has no third level, so after the 钢结构工程 pick it must clear that pick rather than
        // combine with it.
        chip(knowledge, "装饰装修");
        settle();
        // Leaving for Mine and coming back makes the tab post its filters again; the list must
        // still show only 装饰装修 rows.
        Jobs.click(home, R.id.button_mine);
        Jobs.click(home, R.id.button_wait);
        settle();
        assertTrue("no list on show", list(knowledge).isShown());
        assertEquals(Arrays.asList("装饰装修：外墙保温施工质量控制", "装饰装修：室内环境污染控制"), titles(list(knowledge)));

        Fragment courses = tab(home, CouresLiveFragment.class);
        Jobs.click(home, R.id.button_daily);
        settle();
        ((ViewPager) courses.getView().findViewById(R.id.vp_homepage_content)).setCurrentItem(1); // 岗位培训
        settle();
        chip(courses, "施工员");
        tapText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "市政施工员");
        settle();
        assertEquals(Arrays.asList("市政施工员岗位实务"), titles(list(courses)));
        // The same case for courses: 安全员, picked after 市政施工员, must drop that third-level pick.
        chip(courses, "安全员");
        settle();
        Jobs.click(home, R.id.button_mine);
        Jobs.click(home, R.id.button_daily);
        settle();
        assertTrue("no list on show", list(courses).isShown());
        assertEquals(Arrays.asList("安全员岗位知识", "安全员事故案例分析"), titles(list(courses)));
    }

    /** The knowledge search (SearchShopActivity type 1), paged; a new search starts at page 1. */
    @Test
    public void knowledgeSearchedByText() {
        HomeActivity home = Jobs.home();
        Fragment tab = tab(home, knowledgeFragment.class);
        Jobs.click(home, R.id.button_wait);
        tab.getView().findViewById(R.id.rl_search).performClick();
        SearchShopActivity search = Jobs.next(SearchShopActivity.class);
        RecyclerView found = Jobs.view(search, R.id.rv_article_list);
        // An empty search matches everything: 12 items, 10 on the first page and 2 on the second.
        search(search, ""); // everything, two pages
        // The adapter is checked for null because it may not be set before the first reply comes.
        Jobs.idleUntil("the first page", () -> found.getAdapter() != null && found.getAdapter().getItemCount() == 10);
        Jobs.pullUpAtTheEnd(found);
        Jobs.idleUntil("the second page", () -> found.getAdapter().getItemCount() == 12);

        // The expected 3 rows, not 15, show that the new search started at page 1 instead of
        // adding to the 12 already listed.
        search(search, "混凝土"); // a new search starts again at its first page
        Jobs.idleUntil("the results", () -> found.getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("强制性条文：混凝土结构工程施工质量验收", "混凝土工程：大体积混凝土温控措施",
                "混凝土工程：冬期施工养护要点"), titles(found));

        search(search, "幕墙");
        // 幕墙 matches nothing, so the no-data view shows instead of rows.
        Jobs.idleUntil("no results", () -> Jobs.view(search, R.id.ll_not_data).isShown());
    }

    /** A knowledge item's HTML, its picture, its attachments (list and inline PDF); collect and cancel. */
    @Test
    public void knowledgeItemReadWithAttachments_collectedAndCancelled() throws Exception {
        HomeActivity home = Jobs.home();
        Fragment tab = tab(home, knowledgeFragment.class);
        Jobs.click(home, R.id.button_wait);
        settle();
        assertEquals(10, count(tab));
        knowledgeActivity item;
        synchronized (server) { // the stand-in answers nothing meanwhile: a tap before the item has come
            tapRow(list(tab), 0, R.id.rl_details);
            item = Jobs.next(knowledgeActivity.class);
            // The 未收藏 text asserted below shows that this early click, made before the item
            // arrived, collected nothing.
            Jobs.click(item, R.id.ll_details); // nothing to collect yet
        }
        TextView content = Jobs.view(item, R.id.text_content);
        Jobs.idleUntil("the item", () -> content.getText().toString().contains("保证项目"));
        assertEquals("强制性条文：建筑施工安全检查标准", text(item, R.id.tv_question));
        assertEquals("市建筑安全监督站", text(item, R.id.tv_title_company));
        assertEquals("未收藏", text(item, R.id.tv_is_collect));
        Spanned html = (Spanned) content.getText();
        // The item's HTML content holds a ClickableSpan; tapping the first one must start
        // ImagePreviewActivity.
        html.getSpans(0, html.length(), ClickableSpan.class)[0].onClick(content);
        Intent preview = Jobs.nextIntent(5000);
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());

        Jobs.click(item, R.id.ll_details);
        Jobs.idleUntil("collected", () -> "已收藏".equals(text(item, R.id.tv_is_collect)));
        // collects reads the server's data directly, so the toggle is checked on the server and
        // not only on screen: one record after collecting, none after cancelling.
        assertEquals(1, collects("101").size());
        Jobs.click(item, R.id.ll_details);
        Jobs.idleUntil("collect cancelled", () -> "未收藏".equals(text(item, R.id.tv_is_collect)));
        assertEquals(0, collects("101").size());

        ListView files = Jobs.view(item, R.id.listView);
        // Two attachment rows: row 0 opens the PDF in PdfUI, row 1 is the docx.
        Jobs.idleUntil("the attachments", () -> files.getChildCount() == 2);
        assertEquals("检查评分表.docx", ((TextView) files.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        files.getChildAt(0).findViewById(R.id.ll_details).performClick();
        PdfUI pdf = Jobs.next(PdfUI.class);
        // The PDF is downloaded to PdfUI's cache directory under its own file name.
        File file = new File(pdf.getCacheDir(), "jgj59-2011.pdf");
        Jobs.idleUntil("the PDF downloaded", () -> !Jobs.view(pdf, R.id.dialog_view).isShown() && file.length() > 0);
        // ISO_8859_1 maps each byte to one char, so the check reads the raw file header.
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF"));

        // tab still holds Home's list under the item screen, so its second row can be tapped
        // without going back.
        tapRow(list(tab), 1, R.id.rl_details); // a PDF alone, no text: shown inline
        knowledgeActivity only = Jobs.next(knowledgeActivity.class);
        File inline = new File(only.getCacheDir(), "gb50204-2015.pdf");
        // The wait ends only when the PDF view is up, the file has bytes and the loading view has
        // gone.
        Jobs.idleUntil("the inline PDF", () -> Jobs.view(only, R.id.pdfView).isShown() && inline.length() > 0
                && !Jobs.view(only, R.id.dialog_view).isShown());
        assertFalse(Jobs.view(only, R.id.text_content).isShown());
    }

    /** Course category tabs, chips and popup, organisation, paging; the search; a course opens its study. */
    @Test
    public void coursesBrowsedByCategoryAndOrganisation_searched_andOpened() {
        HomeActivity home = Jobs.home();
        Fragment tab = tab(home, CouresLiveFragment.class);
        Jobs.click(home, R.id.button_daily);
        settle();
        assertEquals(10, count(tab));
        Jobs.pullUpAtTheEnd(list(tab));
        settle();
        // 11 after the pull-up: a first page of 10 plus a second page of 1.
        assertEquals(11, count(tab));
        ViewPager pager = tab.getView().findViewById(R.id.vp_homepage_content);
        long lists = server.calls(COURSE_LIST);
        pager.setCurrentItem(1); // 岗位培训
        settle();
        // perSwitch is the number of list requests one page switch sends; a later switch is
        // compared with it.
        long perSwitch = server.calls(COURSE_LIST) - lists;
        assertEquals(5, count(tab));
        chip(tab, "安全员");
        settle();
        assertEquals(2, count(tab));
        assertEquals(Arrays.asList("安全员岗位知识", "安全员事故案例分析"), titles(list(tab)));
        chip(tab, "施工员");
        tapText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "市政施工员");
        settle();
        assertEquals(1, count(tab));
        assertEquals(Arrays.asList("市政施工员岗位实务"), titles(list(tab)));

        // Requests from this index on are the ones sent by the organisation pick.
        int picked = server.requests.size();
        organisation(tab, "市建设培训中心");
        settle();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(6, count(tab));
        for (String r : server.requests.subList(picked, server.requests.size())) { // the pages start again at 全部
            // Each course-list request after the pick must carry courseSecondTypeId=0 as a whole
            // parameter. The regex wants ? or & before it and & or the end after it, so
            // courseSecondTypeId=05 fails.
            assertTrue(r, !r.contains(COURSE_LIST) || r.matches(".*[?&]courseSecondTypeId=0(&.*|$)"));
        }
        lists = server.calls(COURSE_LIST);
        pager.setCurrentItem(1);
        settle();
        assertEquals(perSwitch, server.calls(COURSE_LIST) - lists); // the pick added no second page listener
        pager.setCurrentItem(2); // 继续教育
        settle();
        assertEquals(3, count(tab));
        assertEquals(Arrays.asList("装配式建筑施工", "建设工程法律法规", "工程质量通病防治"), titles(list(tab)));

        tab.getView().findViewById(R.id.rl_search).performClick();
        SearchShopActivity search = Jobs.next(SearchShopActivity.class);
        // The search is made in the organisation picked above and finds 2 courses.
        search(search, "施工员"); // in the organisation chosen
        RecyclerView found = Jobs.view(search, R.id.rv_article_list);
        // getChildCount counts laid-out rows, which the tall screen makes equal to the results.
        Jobs.idleUntil("the results", () -> found.getAdapter() != null && found.getChildCount() == 2);
        assertEquals(Arrays.asList("土建施工员岗位实务", "土建施工员法规与标准"), titles(found));
        tapRow(found, 0, R.id.ll_details);
        Intent study = Jobs.nextIntent(5000);
        assertEquals(StudyVideoActivity.class.getName(), study.getComponent().getClassName());
        assertEquals("301", study.getStringExtra("packageId"));
        // Opening the first course passes its package id and the caller's sign-up id to
        // StudyVideoActivity.
        assertEquals("5001", study.getStringExtra("baseSignUpId")); // staff 1001's sign-up
    }

    // ---- the screens' parts ----

    private static <F extends Fragment> F tab(HomeActivity home, Class<F> type) {
        // Returns the first fragment of this type among Home's fragments; a tab not yet created
        // fails with its class name.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The list of the category page on show. */
    private static RecyclerView list(Fragment tab) {
        // Jobs.currentList picks the RecyclerView of the page the pager has on show.
        return Jobs.currentList(tab.getView().findViewById(R.id.vp_homepage_content));
    }

    private static int count(Fragment tab) {
        RecyclerView list = list(tab);
        // Gives -1 when there is no page list or no adapter yet, so a count asserted before the
        // first reply fails instead of throwing.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The titles of the rows laid out. */
    private static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Only laid-out children are read, which is why the class asks for a tall screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.tv_question);
            // Knowledge rows have tv_question and course rows have tv_packageName.
            if (t == null) t = list.getChildAt(i).findViewById(R.id.tv_packageName);
            out.add(t.getText().toString());
        }
        return out;
    }

    /** Runs the app until the stand-in has had no new request for 400 ms and every reply is delivered. */
    private void settle() {
        // seen[0] is the last request count seen and starts at -1, so the first check records a
        // time. seen[1] is when the count last changed. Requests at 0, 100 and 250 ms end the wait
        // at about 650 ms. The array lets the lambda update both values.
        long[] seen = {-1, 0};
        Jobs.idleUntil("the requests to end", () -> {
            if (server.requests.size() != seen[0]) {
                seen[0] = server.requests.size();
                seen[1] = System.nanoTime();
            }
            return System.nanoTime() - seen[1] > 400_000_000L;
        });
        // quiet then lets replies already on their way be delivered.
        Jobs.quiet();
    }

    private static void search(SearchShopActivity search, String words) {
        Jobs.type(search, R.id.edit_key, words);
        ((TextView) Jobs.view(search, R.id.edit_key)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The caller's (1001) collects of this knowledge item in the stand-in. */
    private List<JsonObject> collects(String knowledgeId) {
        // Matches on staffId 1001, type 2 and the item's keyId, all compared as text.
        return Data.where(server.data.arr("mail", "collects"), c -> Data.text(c, "staffId").equals("1001")
                && Data.text(c, "type").equals("2") && Data.text(c, "keyId").equals(knowledgeId));
    }

    private static String text(Activity a, int id) {
        return ((TextView) Jobs.view(a, id)).getText().toString();
    }

    /** Taps a row's view, as a user taps the row. */
    private static void tapRow(RecyclerView list, int position, int id) {
        // Scrolling first is needed because findViewHolderForAdapterPosition returns null until
        // the row is laid out.
        list.scrollToPosition(position);
        Jobs.idleUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    /** Taps the second-level chip with this name. */
    private static void chip(Fragment tab, String name) {
        RecyclerView chips = tab.getView().findViewById(R.id.rv_activity);
        Jobs.idleUntil("the chip " + name, () -> Jobs.withText(chips, name) != null);
        ((View) Jobs.withText(chips, name).getParent()).performClick();
        Jobs.quiet();
    }

    /** Picks the organisation in the picker the tab opens. */
    private static void organisation(Fragment tab, String name) {
        tab.getView().findViewById(R.id.ll_choose_knowlege).performClick();
        // Waits until the picker dialog is showing and has the organisation's name, since the
        // names arrive from the server.
        Jobs.idleUntil("the organisations", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && Jobs.withText(decor(), name) != null);
        tapText(decor(), name);
        // The pick takes effect only after 确定 is tapped.
        tapText(decor(), "确定");
    }

    private static View decor() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static void tapText(View root, String text) {
        TextView v = Jobs.withText(root, text);
        // Unlike chip, no wait is made: the text must already be on show, or the AssertionError
        // names it.
        if (v == null) throw new AssertionError("no " + text);
        v.performClick();
        Jobs.quiet();
    }

}
