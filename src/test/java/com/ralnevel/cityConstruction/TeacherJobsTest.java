/*
 * Robolectric tests that drive the expert-teacher screens from the home screen: the department
 * list on a pager of category pages, its organisation picker and category chips, the teacher
 * search, a department's team, a teacher's profile with its introduction and courses tab, and the
 * attestation check on a course. Each test starts with Jobs.server() in startServer and ends with
 * Jobs.end(), so every test runs against freshly started server data. The private helpers find the
 * screens' views. experts() goes Home → Mine → the teacher-team entry, and list() and count() read
 * the department RecyclerView of the page on show. organisation(), chip() and tapText() tap by
 * visible text, then call Jobs.quiet() before the next assertion.
 */
package com.ralnevel.cityConstruction;

import static com.ralnevel.cityConstruction.Jobs.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.ralnevel.cityConstruction.modules.Home.MineFragment;
import com.ralnevel.cityConstruction.modules.Home.activity.StudyVideoActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.TeacherDetailsActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.TeacherTeamActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.classAciti.SearchTeacherActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.teacher.TeacherActivity;
import com.ralnevel.cityConstruction.modules.Home.adapter.CommunityListViewPagerAdapter;
import com.ralnevel.cityConstruction.modules.HomeActivity;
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

/** Expert teachers, a department's team, a teacher's profile and courses through the app's screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp") // a tall screen: every row of a short list is laid out
public class TeacherJobsTest {

    /**
     * Runs before each test, so each test starts on its own server. The returned server is not
     * kept because these tests only look at the data through the screens.
     */
    @Before
    public void startServer() throws Exception {
        Jobs.server();
    }

    /**
     * Runs after each test, whether it passed or failed, and closes what startServer opened.
     */
    @After
    public void end() throws Exception {
        Jobs.end();
    }

    /** Departments with their first teachers, paged; by organisation and course category; a filter starts at page 1. */
    @Test
    public void expertsBrowsedByOrganisationAndCategory() {
        TeacherActivity experts = experts(Jobs.home());
        // The unfiltered first page holds 10 departments. The pull-up adds exactly one more (10 →
        // 11), so the whole unfiltered list is 11 departments.
        Jobs.idleUntil("the first page", () -> count(experts) == 10);
        Jobs.pullUpAtTheEnd(list(experts));
        Jobs.idleUntil("the second page", () -> count(experts) == 11);

        organisation(experts, "市建设培训中心"); // after a pull-up: its first page, not its second
        // Waiting for exactly 1 is what catches a stale page number: if the pick had asked for
        // page 2 of the organisation, the count would not become 1.
        Jobs.idleUntil("the organisation", () -> count(experts) == 1);
        assertEquals("市建设培训中心", text(list(experts).getChildAt(0), R.id.tv_dynamic));
        // Each department row nests its own teacher ListView (lv_share). names() reads the tv_name
        // of its laid-out rows in order.
        assertEquals(Arrays.asList("陈建国", "刘敏"), names(list(experts).getChildAt(0).findViewById(R.id.lv_share)));
        // 全部组织 lifts the filter, so the list goes back to the full first page of 10.
        organisation(experts, "全部组织");
        Jobs.idleUntil("every organisation", () -> count(experts) == 10);

        ViewPager pager = Jobs.view(experts, R.id.vp_homepage_content);
        pager.setCurrentItem(1); // 岗位培训
        // Turning the pager makes that page's fragment load its own list. count() follows the page
        // on show, so the 5 here is the category's count.
        Jobs.idleUntil("the category", () -> count(experts) == 5);
        // Without this, a chip could be tapped while the page's first load is still coming, and
        // that load could overwrite the chip's result.
        Jobs.quiet(); // the page's own requests answered before a chip is tapped
        chip(experts, "安全员");
        // Of the category's 5 departments, only 2 hold a 安全员 teacher. departments() then reads
        // their tv_dynamic names in row order.
        Jobs.idleUntil("the second level", () -> count(experts) == 2);
        assertEquals(Arrays.asList("市建设培训中心", "市建筑安全监督站"), departments(experts));
        chip(experts, "施工员");
        // 施工员 has a third level. Tapping it opens a popup window, and the test looks for the
        // sub-category's text inside the latest popup's content view.
        tapText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "市政施工员");
        Jobs.idleUntil("the third level", () -> count(experts) == 1);
        assertEquals(Arrays.asList("市市政工程管理处"), departments(experts));
        // At the third level one department is left, and its nested list holds a single teacher.
        assertEquals(Arrays.asList("王海"), names(list(experts).getChildAt(0).findViewById(R.id.lv_share)));
    }

    /** A next page that failed to come (the network dropped) is the one the next pull-up asks for. */
    @Test
    public void failedNextPageIsAskedForAgain() throws Exception {
        TeacherActivity experts = experts(Jobs.home());
        Jobs.idleUntil("the first page", () -> count(experts) == 10);
        // The first page's requests finish before the network goes down, so only the pull-up's
        // request meets the failure.
        Jobs.quiet();
        Jobs.network(false);
        Jobs.pullUpAtTheEnd(list(experts));
        // The failed request settles while the network is still off. The network is restored only
        // afterwards, so the toast can only come from that failure.
        Jobs.quiet();
        Jobs.network(true);
        assertTrue(Jobs.toasted("网络请求失败，请检查网络"));
        // The failed page added no rows. The next pull-up must therefore ask for page 2 again and
        // reach 11; a page counter that had moved on would ask for page 3 instead.
        assertEquals(10, count(experts));
        Jobs.pullUpAtTheEnd(list(experts));
        Jobs.idleUntil("the second page", () -> count(experts) == 11);
    }

    /** The organisation picked holds on a category page made after the pick, and for its chips. */
    @Test
    public void organisationHoldsOnALaterPage() {
        TeacherActivity experts = experts(Jobs.home());
        // The organisation is picked while only the first category page exists. Later pages are
        // created only when the pager moves to them.
        organisation(experts, "市建设培训中心");
        Jobs.idleUntil("the organisation", () -> count(experts) == 1);
        ViewPager pager = Jobs.view(experts, R.id.vp_homepage_content);
        pager.setCurrentItem(1); // 岗位培训: the page of 继续教育 is made now
        Jobs.quiet();
        pager.setCurrentItem(2); // 继续教育
        Jobs.quiet();
        // Jobs.row fetches row 0 of the page on show. Its single department shows that the pick
        // carried over to a page created after it.
        View only = Jobs.row(list(experts), 0);
        assertEquals(1, count(experts));
        assertEquals("市建设培训中心", text(only, R.id.tv_dynamic));
        assertEquals(Arrays.asList("赵伟"), names(only.findViewById(R.id.lv_share)));
        chip(experts, "公需课");
        // ll_not_data is looked up in the adapter's currentFragment, because each category page
        // has its own copy of that view.
        View page = ((CommunityListViewPagerAdapter) pager.getAdapter()).currentFragment.getView();
        assertTrue(page.findViewById(R.id.ll_not_data).isShown()); // none of its teachers
    }

    /** The teacher search, paged; a new search starts at its first page. */
    @Test
    public void expertsSearched() {
        TeacherActivity experts = experts(Jobs.home());
        Jobs.click(experts, R.id.rl_search);
        SearchTeacherActivity search = Jobs.next(SearchTeacherActivity.class);
        RecyclerView found = Jobs.view(search, R.id.rv_article_list);
        // An empty keyword searches over all teachers. The results are paged like the list: 10
        // rows, then 11 after the pull-up.
        search(search, "");
        Jobs.idleUntil("the first page", () -> found.getAdapter() != null && found.getAdapter().getItemCount() == 10);
        Jobs.pullUpAtTheEnd(found);
        Jobs.idleUntil("the second page", () -> found.getAdapter().getItemCount() == 11);

        // A new keyword after paging must start again at page 1, which gives the 2 matching rows
        // rather than a second page of them.
        search(search, "BIM");
        // The wait also needs 2 laid-out children, because the next lines read getChildAt rather
        // than the adapter.
        Jobs.idleUntil("the results", () -> found.getAdapter().getItemCount() == 2 && found.getChildCount() == 2);
        assertEquals("市建筑业协会", text(found.getChildAt(0), R.id.tv_dynamic));
        assertEquals(Arrays.asList("冯涛"), names(found.getChildAt(1).findViewById(R.id.lv_share)));
        search(search, "幕墙");
        Jobs.idleUntil("no results", () -> Jobs.view(search, R.id.ll_not_data).isShown());
    }

    /** A department's "更多" opens its whole team; a teacher there opens the profile. */
    @Test
    public void departmentTeamListsAllItsTeachers() {
        TeacherActivity experts = experts(Jobs.home());
        organisation(experts, "市建设培训中心");
        Jobs.idleUntil("the organisation", () -> count(experts) == 1);
        // rl_details on a department row is its 更多 entry. The team screen receives the
        // department's id as the deptId extra.
        list(experts).getChildAt(0).findViewById(R.id.rl_details).performClick();
        TeacherTeamActivity team = Jobs.next(TeacherTeamActivity.class);
        assertEquals("5001", team.getIntent().getStringExtra("deptId"));
        ListView teachers = Jobs.view(team, R.id.lv_share);
        // The team screen lists all 3 teachers of the department, where the department row showed
        // only its first 2.
        Jobs.idleUntil("the team", () -> teachers.getChildCount() == 3);
        assertEquals(Arrays.asList("陈建国", "刘敏", "赵伟"), names(teachers));
        View zhao = teachers.getChildAt(2);
        assertEquals("部门：市建设培训中心", text(zhao, R.id.tv_deptName));
        assertEquals("岗位：工程师", text(zhao, R.id.tv_station));
        // labels() reads every child of the flow layout as a TextView, in order.
        assertEquals(Arrays.asList("装配式", "质量通病"), labels(zhao.findViewById(R.id.search_page_flowlayout)));

        zhao.findViewById(R.id.rl_details).performClick();
        // The profile start is checked only as an intent, through its target class and its
        // teacherId extra of the third teacher.
        Intent profile = Jobs.nextIntent(5000);
        assertEquals(TeacherDetailsActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("3003", profile.getStringExtra("teacherId"));
    }

    /** A teacher's profile: labels, the HTML introduction, the courses tab; a course opens its study. */
    @Test
    public void teacherProfileShowsIntroductionAndCourses() {
        TeacherActivity experts = experts(Jobs.home());
        Jobs.idleUntil("the list", () -> count(experts) == 10);
        ListView first = list(experts).getChildAt(0).findViewById(R.id.lv_share);
        // The first teacher row inside the first department row opens the profile.
        first.getChildAt(0).findViewById(R.id.rl_details).performClick();
        TeacherDetailsActivity profile = Jobs.next(TeacherDetailsActivity.class);
        Jobs.idleUntil("the profile", () -> "陈建国".equals(text(profile.getWindow().getDecorView(), R.id.tv_name)));
        assertEquals("部门:市建设培训中心", text(profile.getWindow().getDecorView(), R.id.tv_deptName));
        assertEquals("岗位:高级工程师", text(profile.getWindow().getDecorView(), R.id.tv_station));
        assertEquals(Arrays.asList("施工组织", "质量检查"), labels(Jobs.view(profile, R.id.search_page_flowlayout)));
        ViewPager pager = Jobs.view(profile, R.id.vp_ac_details);
        // The lookup is scoped to the first tab's fragment view, so the title with the same id is
        // not picked up instead.
        TextView introduction = ((CommunityListViewPagerAdapter) pager.getAdapter()).getFragmentList().get(0).getView()
                .findViewById(R.id.tv_person); // the tab's title has the same id
        // The introduction is HTML and arrives separately from the profile fields. The test
        // therefore waits for one phrase in the rendered text rather than comparing all of it.
        Jobs.idleUntil("the introduction", () -> introduction.getText().toString().contains("主持多项省优质工程的施工组织"));

        // ll_teacher switches the pager to the courses tab. courses() waits for item 1 before
        // reading that tab's list.
        Jobs.click(profile, R.id.ll_teacher);
        ListView courses = courses(profile);
        Jobs.idleUntil("the courses", () -> courses.getChildCount() == 2);
        assertEquals("土建施工员法规与标准", text(courses.getChildAt(1), R.id.tv_packageName));
        // Position 0 is the first course, whose study screen gets packageId 301.
        courses.performItemClick(courses.getChildAt(0), 0, 0);
        Intent study = Jobs.nextIntent(5000);
        assertEquals(StudyVideoActivity.class.getName(), study.getComponent().getClassName());
        assertEquals("301", study.getStringExtra("packageId"));
        assertEquals("5001", study.getStringExtra("baseSignUpId")); // staff 1001's sign-up
    }

    /** A teacher's course opens only after real-name attestation (staff 1002 has none). */
    @Test
    public void teacherCourseNeedsAttestation() {
        // Logs in with the second account (staff 1002). The course list is reached the same way as
        // in the previous test.
        TeacherActivity experts = experts(Jobs.home("13800000002", "abc12345"));
        Jobs.idleUntil("the list", () -> count(experts) == 10);
        ListView first = list(experts).getChildAt(0).findViewById(R.id.lv_share);
        first.getChildAt(0).findViewById(R.id.rl_details).performClick();
        TeacherDetailsActivity profile = Jobs.next(TeacherDetailsActivity.class);
        Jobs.idleUntil("the profile", () -> "陈建国".equals(text(profile.getWindow().getDecorView(), R.id.tv_name)));
        Jobs.click(profile, R.id.ll_teacher);
        ListView courses = courses(profile);
        Jobs.idleUntil("the courses", () -> courses.getChildCount() == 2);
        courses.performItemClick(courses.getChildAt(0), 0, 0);
        assertTrue(Jobs.toasted("请先去实名认证"));
        // A null intent after a wait of 300 shows that the study screen was not started.
        assertEquals(null, Jobs.nextIntent(300));
    }

    // ---- the screens' parts ----

    /** Home → Mine → 专家团队. */
    private static TeacherActivity experts(HomeActivity home) {
        // HomeActivity can hold several fragments at once, so the team entry is tapped only in the
        // MineFragment among them.
        Jobs.click(home, R.id.button_mine);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) f.getView().findViewById(R.id.rl_teacher_team).performClick();
        }
        return Jobs.next(TeacherActivity.class);
    }

    /** The department list of the category page on show. */
    private static RecyclerView list(TeacherActivity experts) {
        return Jobs.currentList(experts.findViewById(R.id.vp_homepage_content));
    }

    /**
     * Returns -1 while the page's list or its adapter is missing. An idleUntil that compares
     * against a count then keeps waiting instead of throwing.
     */
    private static int count(TeacherActivity experts) {
        RecyclerView list = list(experts);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static List<String> departments(TeacherActivity experts) {
        RecyclerView list = list(experts);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(text(list.getChildAt(i), R.id.tv_dynamic));
        return out;
    }

    /** The teachers' names in a list of teacher rows. */
    private static List<String> names(ListView teachers) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < teachers.getChildCount(); i++) out.add(text(teachers.getChildAt(i), R.id.tv_name));
        return out;
    }

    /**
     * Every child of the flow layout is cast to TextView, so a child of any other type throws
     * ClassCastException.
     */
    private static List<String> labels(ViewGroup flow) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < flow.getChildCount(); i++) out.add(((TextView) flow.getChildAt(i)).getText().toString());
        return out;
    }

    /** The list of the courses tab. */
    private static ListView courses(TeacherDetailsActivity profile) {
        // The wait on item 1 makes sure the tap on ll_teacher has switched tabs before that tab's
        // fragment view is read.
        ViewPager pager = Jobs.view(profile, R.id.vp_ac_details);
        Jobs.idleUntil("the courses tab", () -> pager.getCurrentItem() == 1);
        return ((CommunityListViewPagerAdapter) pager.getAdapter()).getFragmentList().get(1).getView().findViewById(R.id.lv_share);
    }

    /**
     * Types the words, then fires IME_ACTION_SEARCH on the same field, as the keyboard's search
     * key would.
     */
    private static void search(SearchTeacherActivity search, String words) {
        Jobs.type(search, R.id.edit_key, words);
        ((TextView) Jobs.view(search, R.id.edit_key)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Taps the second-level chip with this name. */
    private static void chip(TeacherActivity experts, String name) {
        // The wait covers chips that arrive with a category page's load. The tap goes to the
        // text's parent, which is the chip's row.
        RecyclerView chips = Jobs.view(experts, R.id.rv_activity);
        Jobs.idleUntil("the chip " + name, () -> Jobs.withText(chips, name) != null);
        ((View) Jobs.withText(chips, name).getParent()).performClick();
        Jobs.quiet();
    }

    /** Picks the organisation in the picker. */
    private static void organisation(TeacherActivity experts, String name) {
        // ll_choose_knowlege opens the organisation picker as a dialog. The test waits for a
        // dialog that shows the name, then taps the name and then 确定 in it.
        Jobs.click(experts, R.id.ll_choose_knowlege);
        Jobs.idleUntil("the organisations", () -> Jobs.dialogWith(name) != null);
        View picker = Jobs.dialogWith(name);
        tapText(picker, name);
        tapText(picker, "确定");
    }

    /**
     * When nothing under root shows the text, the test fails with an AssertionError that names it
     * rather than a NullPointerException. Jobs.quiet() after the click lets the click's requests
     * settle.
     */
    private static void tapText(View root, String text) {
        TextView v = Jobs.withText(root, text);
        if (v == null) throw new AssertionError("no " + text);
        v.performClick();
        Jobs.quiet();
    }

}
