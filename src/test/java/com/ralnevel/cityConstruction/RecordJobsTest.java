/*
 * Drives the app's "Mine" record screens from HomeActivity under Robolectric: the mistake book,
 * the study records with their reviews, photo and exam ranking, and the credit ranking. Each test
 * taps through the screens and checks the texts that the lists, pagers and popups show. The
 * expected strings come from the data served once Jobs.server() has run. The helpers share one
 * pattern: wait until a pager page or list has its adapter, then read rows or fragment views
 * straight from that adapter, so nothing depends on what is laid out on screen.
 */
package com.ralnevel.cityConstruction;

import static com.ralnevel.cityConstruction.ExamJobsTest.tap;
import static com.ralnevel.cityConstruction.ExamJobsTest.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import com.ralnevel.cityConstruction.modules.Home.activity.LookPhotoActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.Mine.ExamErrorActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.Mine.MistakesActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.Mine.MyAllTextActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.Mine.MyCreditActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.Mine.MyTestCreditActivity;
import com.ralnevel.cityConstruction.modules.Home.adapter.MyExamViewPagerErrorAdapter;
import com.ralnevel.cityConstruction.modules.HomeActivity;
import com.ralnevel.cityConstruction.modules.bean.Home.GetTopListBean;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The record jobs of Mine through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class RecordJobsTest {

    @Before
    public void startServer() throws Exception {
        // Runs before each test, so every screen's requests get answers from the start.
        Jobs.server();
    }

    @After
    public void end() throws Exception {
        // Pairs with Jobs.server(), so each test has its own setup and teardown.
        Jobs.end();
    }

    /** The mistake book's three tabs, a mistake review and its answer card. */
    @Test
    public void mistakeBookListsMistakesAndReviewsThem() {
        HomeActivity home = Jobs.home();
        Jobs.click(home, R.id.button_mine);
        Jobs.click(home, R.id.rl_peixun);
        // Jobs.next gives the activity that the preceding click started, so it must come right
        // after that click.
        MistakesActivity book = Jobs.next(MistakesActivity.class);
        View practice = row(page(book, 0), 0);
        assertEquals("高处作业安全练习", text(practice, R.id.tv_practiceName));
        assertEquals("2题", text(practice, R.id.tv_text_num));
        assertEquals("40分", text(practice, R.id.tv_practiceSocre));
        View bank = row(page(book, 1), 0);
        assertEquals("混凝土原材料题库", text(bank, R.id.tv_practiceName));
        assertEquals("1题", text(bank, R.id.tv_text_num));
        // In the question-bank tab, the view named for a score holds a second question count
        // ("3题"), not points.
        assertEquals("3题", text(bank, R.id.tv_practiceSocre));
        Jobs.click(book, R.id.rl_house_sales); // 考试错题
        // Tapping the tab header must also move the shared pager to index 2, the exam tab.
        assertEquals(2, ((ViewPager) book.findViewById(R.id.vp_homepage_content)).getCurrentItem());
        View exam = row(page(book, 2), 0);
        assertEquals("二季度消防即时考试", text(exam, R.id.tv_practiceName));
        assertEquals("2题", text(exam, R.id.tv_text_num));

        practice.findViewById(R.id.rl_details).performClick();
        ExamErrorActivity review = Jobs.next(ExamErrorActivity.class);
        // The review loads its questions after it opens; two pages matches the "2题" shown on the
        // practice row.
        Jobs.idleUntil("the mistakes", () -> pages(review) == 2);
        assertEquals("A", answer(review, 0, R.id.tv_answer_2)); // mine
        assertEquals("B", answer(review, 0, R.id.tv_answer_1)); // right
        Jobs.click(review, R.id.rl_dati);
        View card = ExamJobsTest.popup().getContentView();
        assertEquals("总题数：2", text(card, R.id.tv_totle_num));
        // Tapping the card's row labelled "2" must move the review pager to index 1, the second
        // question.
        tap(card.findViewById(R.id.xListView), "2");
        assertEquals(1, ((ViewPager) review.findViewById(R.id.vp_list)).getCurrentItem());
        assertEquals("A,B", answer(review, 1, R.id.tv_answer_2));
        // The trailing comma is part of the text as the screen renders it.
        assertEquals("A,B,D,", answer(review, 1, R.id.tv_answer_1));

        bank.findViewById(R.id.rl_details).performClick();
        ExamErrorActivity bankReview = Jobs.next(ExamErrorActivity.class);
        Jobs.idleUntil("the question-bank mistake", () -> pages(bankReview) == 1);
        // The bank's mistakes are stored as answer ids, yet the review must show the letter.
        assertEquals("A", answer(bankReview, 0, R.id.tv_answer_2)); // saved as answer ids
    }

    /** The four record tabs, a record's review, an exam's photo and its ranking. */
    @Test
    public void recordsShowEachSittingItsReviewPhotoAndRanking() {
        HomeActivity home = Jobs.home();
        Jobs.click(home, R.id.button_mine);
        Jobs.click(home, R.id.rl_lianxi);
        MyAllTextActivity records = Jobs.next(MyAllTextActivity.class);
        ViewPager tabs = records.findViewById(R.id.vp_homepage_content);

        View random = row(page(records, 0), 0);
        assertEquals("高处作业安全练习", text(random, R.id.tv_practiceName));
        assertEquals("40分", text(random, R.id.tv_practiceSocre));
        random.performClick();
        ExamErrorActivity review = Jobs.next(ExamErrorActivity.class);
        // The record review holds the whole sitting (three pages), not only the mistakes as the
        // mistake book does.
        Jobs.idleUntil("the whole sitting", () -> pages(review) == 3);
        // The time sits on the activity rather than on a pager page, so it is read from the decor
        // view.
        assertEquals("12分30秒", text(review.getWindow().getDecorView(), R.id.tv_time));
        assertEquals("B", answer(review, 0, R.id.tv_answer_2));

        tabs.setCurrentItem(1);
        View bank = row(page(records, 1), 0);
        // The rate is taken over all three questions of the sitting, not over the two answered: 1
        // of 3 rounds to 33%, whereas 1 right and 1 wrong would give 50%.
        assertEquals("正确率：33%", text(bank, R.id.tv_rate));
        assertEquals("答对数：1", text(bank, R.id.tv_true_num));
        assertEquals("答错数：1", text(bank, R.id.tv_false_num));
        bank.performClick();
        ExamErrorActivity bankReview = Jobs.next(ExamErrorActivity.class);
        Jobs.idleUntil("the question-bank sitting", () -> pages(bankReview) == 3);
        assertEquals("C", answer(bankReview, 0, R.id.tv_answer_2));

        tabs.setCurrentItem(2);
        View formal = row(page(records, 2), 0);
        assertEquals("质检员正式考试", text(formal, R.id.tv_practiceName));
        assertEquals("合格", text(formal, R.id.tv_practiceResult));
        // On a formal-exam row, ll_look_photo opens the photo screen, and the image address
        // travels in the "examPic" extra.
        formal.findViewById(R.id.ll_look_photo).performClick();
        LookPhotoActivity photo = Jobs.next(LookPhotoActivity.class);
        assertEquals("http://server.example/img/exam/5003.png", photo.getIntent().getStringExtra("examPic"));

        tabs.setCurrentItem(3);
        View instant = row(page(records, 3), 0);
        assertEquals("不合格", text(instant, R.id.tv_practiceResult));
        assertEquals("查看排行", text(instant, R.id.tv_String));
        // On an instant-exam row, the same ll_look_photo view is labelled "查看排行" and opens the
        // ranking instead.
        instant.findViewById(R.id.ll_look_photo).performClick();
        MyTestCreditActivity ranking = Jobs.next(MyTestCreditActivity.class);
        Jobs.idleUntil("my place", () -> "3".equals(text(ranking.getWindow().getDecorView(), R.id.tv_ranking)));
        assertEquals("40", text(ranking.getWindow().getDecorView(), R.id.tv_totalScore));
        // The third row (40 points) must agree with the 40 shown as my own score above.
        assertEquals(List.of("1 李芳 100", "2 王强 70", "3 张明 40"), places(ranking));
    }

    /** The credit ranking with my own place. */
    @Test
    public void creditRankingShowsEveryoneAndMyPlace() {
        HomeActivity home = Jobs.home();
        Jobs.click(home, R.id.button_mine);
        Jobs.click(home, R.id.rl_ranking);
        MyCreditActivity credits = Jobs.next(MyCreditActivity.class);
        View v = credits.getWindow().getDecorView();
        // The decor view is fetched once and polled, since the place text arrives only after the
        // ranking loads.
        Jobs.idleUntil("my place", () -> "2".equals(text(v, R.id.tv_ranking)));
        assertEquals("张明", text(v, R.id.tv_name));
        assertEquals("岗位：安全员", text(v, R.id.tv_deptName));
        assertEquals("13", text(v, R.id.tv_totalScore)); // 10 from courses, 3 from the passed exam
        // The rows are in descending score order, 14, 13 and 12.
        assertEquals(List.of("1 王强 14", "2 张明 13", "3 李芳 12"), places(credits));
    }

    /** The list of the record page (the index-th fragment of the screen's pager), once it shows rows. */
    static ListView page(FragmentActivity a, int index) {
        ViewPager vp = a.findViewById(R.id.vp_homepage_content);
        Jobs.idleUntil("page " + index, () -> {
            // The adapter can still be null while the screen sets itself up; the cast assumes the
            // pager uses a FragmentPagerAdapter.
            Fragment f = vp.getAdapter() == null ? null : (Fragment) ((androidx.fragment.app.FragmentPagerAdapter) vp.getAdapter()).getItem(index);
            return f != null && f.getView() != null && ((ListView) f.getView().findViewById(R.id.lv_share)).getAdapter() != null;
        });
        // The fragment is looked up again because the one inside the wait is local to the lambda.
        Fragment f = ((androidx.fragment.app.FragmentPagerAdapter) vp.getAdapter()).getItem(index);
        return f.getView().findViewById(R.id.lv_share);
    }

    /** The row view at the position, as the list draws it (its taps do what a user's tap does). */
    static View row(ListView lv, int position) {
        // A null convertView makes the adapter build a fresh row with its own listeners, so the
        // row works even if the list has drawn nothing yet.
        return lv.getAdapter().getView(position, null, lv);
    }

    /** The rows of a ranking: "ranking name score". */
    static List<String> places(FragmentActivity a) {
        ListView lv = a.findViewById(R.id.lv_share);
        List<String> out = new ArrayList<>();
        // Items come from the adapter rather than from child views, so rows scrolled off screen
        // count too.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            GetTopListBean b = (GetTopListBean) lv.getAdapter().getItem(i);
            out.add(b.getRanking() + " " + b.getStaffName() + " " + b.getTotalScore());
        }
        return out;
    }

    /**
     * Returns the review's page count, or 0 while the adapter is unset, so idleUntil can poll it
     * before the questions arrive.
     */
    static int pages(ExamErrorActivity a) {
        ViewPager vp = a.findViewById(R.id.vp_list);
        return vp.getAdapter() == null ? 0 : vp.getAdapter().getCount();
    }

    /** A text of the review page (a pager swipe to it first). */
    static String answer(ExamErrorActivity a, int page, int id) {
        ViewPager vp = a.findViewById(R.id.vp_list);
        vp.setCurrentItem(page);
        // The short idle lets the selected page's fragment create its view before it is read.
        Jobs.idle(100);
        // The fragment is fetched through the adapter by index, so the page need not be the one on
        // screen.
        Fragment f = ((MyExamViewPagerErrorAdapter) vp.getAdapter()).getItem(page);
        return text(f.getView(), id);
    }
}
