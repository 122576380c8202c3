/*
 * Robolectric tests that drive the app's question-and-answer screens the way a user would. Each
 * test opens screens from Home's grid or from Mine's 我的问答 and taps, types and long-presses through
 * them. It then checks two things: what the lists show, and what the server from Jobs.server() has
 * stored or been asked for. A new server is created before every test, and some tests edit its
 * data before opening any screen so that the screens load the changed data. Robolectric does not
 * hand an activity's result back to the screen that started it. Tests that need the result catch
 * the start with forResult and deliver it themselves with receiveResult.
 */
package com.ralnevel.cityConstruction;

import static com.ralnevel.cityConstruction.Jobs.row;
import static com.ralnevel.cityConstruction.Jobs.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshRecyclerView;
import com.ralnevel.cityConstruction.modules.Home.MineFragment;
import com.ralnevel.cityConstruction.modules.Home.activity.qabbs.AnswerActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.qabbs.AskActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.qabbs.AskModifyActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.qabbs.MyAnswerActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.qabbs.MyAskedActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.qabbs.MyQuestionActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.qabbs.QAAskedActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.qabbs.QADetailActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.qabbs.QAHomeActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.qabbs.QAMyActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.qabbs.SearchQAActivity;
import com.ralnevel.cityConstruction.modules.HomeActivity;
import cc.shinichi.library.ImagePreviewActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.Supplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import standin.Data;
import standin.StandIn;

/** The Q&A community, from Home's grid or Mine's 我的问答, through the app's screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp") // a tall screen: every row of a short list is laid out
public class QaJobsTest {
    /**
     * Id of the home Q&A screen's ViewPager. The `shows` overload builds its fragment tags from
     * this id, so it must match the pager the fragments are added to.
     */
    private static final int PAGER = R.id.vp_homepage_content;
    /**
     * Path of the question-list request. Counting calls to it shows how many list loads a tab
     * switch caused.
     */
    private static final String LIST = "/v4/communityQuestion/v1/getQuestionList";
    /**
     * Reassigned before each test, so each test reads the requests, data and files of its own
     * server.
     */
    private StandIn server;

    /**
     * Runs before every test so that no test sees records that an earlier test added or deleted.
     */
    @Before
    public void startServer() throws Exception {
        server = Jobs.server();
    }

    @After
    public void end() throws Exception {
        // Paired with startServer: each test ends through Jobs.end() whether it passes or fails.
        Jobs.end();
    }

    /**
     * Lists by tab, second- and third-level category chip and organisation, then a keyword search.
     * It also counts list requests so that reloads are not repeated.
     */
    @Test
    public void questionsByCategoryLevelsAndOrganisation_andSearch() {
        QAHomeActivity qa = qaHome();
        ViewPager pager = Jobs.view(qa, PAGER);
        // The pager's adapter arrives after loading, so the test waits for it to exist and hold
        // four tabs before touching a page.
        Jobs.idleUntil("the tabs", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        RecyclerView list = shows(qa, 0, 7);
        assertEquals("大体积混凝土如何控制温度裂缝？", text(row(list, 0), R.id.tv_question));
        assertEquals("匿名用户", text(row(list, 4), R.id.tv_admin));

        // A snapshot of the list-call count, so the difference taken after the tab switch counts
        // only that switch's loads.
        long calls = server.calls(LIST);
        pager.setCurrentItem(1); // 施工技术
        shows(qa, 1, 4);
        // How many list requests one tab's first show costs. The end of the test compares a later
        // tab switch with this number.
        long tabCalls = server.calls(LIST) - calls;
        RecyclerView chips = Jobs.view(qa, R.id.rv_activity);
        assertEquals("全部(4)", text(row(chips, 0), R.id.flowlayout_tv));
        row(chips, 2).findViewById(R.id.ll_details).performClick(); // 地基基础: its third level pops up
        // The chip tap shows its third level in a PopupWindow, and the application shadow keeps
        // the most recent one.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(row(popup.getContentView().findViewById(R.id.rv_shop_list), 0), "桩基工程");
        list = shows(qa, 1, 1);
        assertEquals("灌注桩沉渣厚度超标怎么处理？", text(row(list, 0), R.id.tv_question));
        row(chips, 0).findViewById(R.id.ll_details).performClick(); // 全部(4): 桩基工程 goes with 地基基础
        shows(qa, 1, 4);
        row(chips, 1).findViewById(R.id.ll_details).performClick(); // 主体结构
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(row(popup.getContentView().findViewById(R.id.rv_shop_list), 1), "钢结构工程");
        shows(qa, 1, 1);
        // Marks where this step's requests begin, so the check below looks only at requests sent
        // after the organisation was changed.
        int sent = server.requests.size();
        organisation(qa, "市住建局"); // the tab stays with its 全部, its list now 市住建局's
        shows(qa, 1, 2);
        assertEquals(1, pager.getCurrentItem());
        // The regex needs a digit from 1 to 9 right after "thirdTypeId=". A request carrying
        // "thirdTypeId=7211" would match and fail the test, while "thirdTypeId=" or
        // "thirdTypeId=0" would not. So no third-level filter chosen earlier may leak into the
        // reload.
        assertTrue(server.requests.subList(sent, server.requests.size()).stream().noneMatch(r -> r.matches(".*thirdTypeId=[1-9].*")));

        pager.setCurrentItem(0);
        organisation(qa, "市建筑安全监督站");
        list = shows(qa, 0, 3);
        assertEquals("施工现场临时用电必须三级配电吗？", text(row(list, 1), R.id.tv_question));
        calls = server.calls(LIST);
        pager.setCurrentItem(1); // after two reloads, a tab still loads once
        shows(qa, 1, 2);
        // Equal counts mean that the two organisation reloads did not leave the second tab loading
        // more than once when it is shown.
        assertEquals(tabCalls, server.calls(LIST) - calls);

        Jobs.click(qa, R.id.rl_search);
        SearchQAActivity find = Jobs.next(SearchQAActivity.class);
        EditText key = Jobs.view(find, R.id.edit_key);
        // Sending IME_ACTION_SEARCH to the field acts like the keyboard's search key, which is
        // what starts the search.
        key.setText("监测");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        list = shows(() -> Jobs.view(find, R.id.rv_article_list), 1);
        row(list, 0).performClick();
        // With 0 as the default, a detail started without the keyQuestionId extra fails here
        // rather than passing by chance.
        assertEquals(907L, Jobs.next(QADetailActivity.class).getIntent().getLongExtra("keyQuestionId", 0));
    }

    /**
     * Question detail: header, answers, pictures, collecting and uncollecting, and deleting the
     * user's own answer by long press.
     */
    @Test
    public void questionWithPicturesAndAnswers_collectedAndUncollected_myAnswerDeleted() {
        QADetailActivity detail = question(0); // 901
        // Three rows: the question header and its two answers, which matches the header's 全部回答（2）.
        RecyclerView rv = detailList(detail, 3);
        View top = row(rv, 0);
        assertEquals("大体积混凝土如何控制温度裂缝？", text(top, R.id.tv_title));
        assertTrue(text(top, R.id.tv_content).contains("内外温差"));
        assertEquals("全部回答（2）", text(top, R.id.tv_answer_total));
        assertEquals("王强", text(row(rv, 1), R.id.tv_user_name));
        assertEquals("专家", text(row(rv, 1), R.id.tv_flag));
        // The picture list sits inside the header row, so the supplier looks it up again on each
        // poll in case the row was rebound.
        RecyclerView pictures = shows(() -> row(rv, 0).findViewById(R.id.pic_recycler_view), 2);
        row(pictures, 1).performClick();
        Jobs.next(ImagePreviewActivity.class);

        row(rv, 0).findViewById(R.id.ll_collect).performClick();
        // The label flips only after the server answers, so the test waits for it before reading
        // the stored collect.
        Jobs.idleUntil("collected", () -> "取消收藏".equals(text(row(rv, 0), R.id.tv_collect)));
        assertNotNull(collect("901"));
        row(rv, 0).findViewById(R.id.ll_collect).performClick();
        Jobs.idleUntil("uncollected", () -> "收藏回答".equals(text(row(rv, 0), R.id.tv_collect)));
        assertNull(collect("901"));

        // The latest popup before the long press. If it is still the same object afterwards, that
        // proves no menu was shown for someone else's answer.
        PopupWindow none = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        row(rv, 1).findViewById(R.id.ll_main).performLongClick(); // 王强's: no menu
        assertSame(none, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        row(rv, 2).findViewById(R.id.ll_main).performLongClick(); // mine
        // Clicking the popup's content view is taken as choosing its only action, the delete.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().performClick();
        Jobs.idleUntil("my answer gone", () -> rv.getAdapter().getItemCount() == 2);
        assertNull(Data.find(server.data.arr("qa", "answers"), "answerId", "951"));
        // Deleting the answer must also remove the replies whose rootId points at it.
        assertNull(Data.find(server.data.arr("qa", "replies"), "rootId", "951")); // its discussion too
    }

    /** A new question (category, title, text, a picture, anonymous, experts invited), then edited. */
    @Test
    public void askWithCategoryPictureAndInvitation_thenEditItFromMyQuestions() throws Exception {
        // The same HomeActivity is reused later to reach 我的问答, so it is kept.
        HomeActivity home = Jobs.home();
        QAHomeActivity qa = qaHome(home);
        shows(qa, 0, 7);
        Jobs.click(qa, R.id.tv_go);
        // Catches AskActivity's start-for-result intent so that the ask screen's result can be
        // handed back to the Q&A home later.
        ShadowActivity.IntentForResult started = forResult(qa, AskActivity.class);
        AskActivity ask = Jobs.next(AskActivity.class);
        Jobs.type(ask, R.id.et_title, "塔吊基础需要做沉降观测吗？");
        Jobs.type(ask, R.id.et_content, "塔吊安装在地下室顶板上。");
        Jobs.click(ask, R.id.btn_ok);
        assertTrue(Jobs.toasted("请选择问答分类"));
        // A pause before counting, so a publish request that was sent anyway would have time to
        // show up in the server's calls.
        Jobs.idle(300);
        assertEquals(0, server.calls("/v4/communityQuestion/v1/publishQuestion")); // stopped on the screen

        // Three levels, top to third, chosen in the picker. The third one must end up as the
        // chosen category.
        chooseCategory(ask, "施工技术", "地基基础", "基坑支护");

        addPicture(ask, R.id.tv_add, "tower.png");
        Jobs.click(ask, R.id.tv_anonymity);
        Jobs.click(ask, R.id.tv_invite_experts);
        Jobs.click(ask, R.id.btn_ok);
        // The ask screen finishes itself once the server has accepted the question, so finishing
        // is the sign of success.
        Jobs.idleUntil("提交成功", ask::isFinishing);

        // The stored question is found by its title. Its fields are compared with fixed ids from
        // the server's data, and its picture URL must name an uploaded file.
        JsonObject q = Data.find(server.data.arr("qa", "questions"), "questionTitle", "塔吊基础需要做沉降观测吗？");
        assertEquals("7122", Data.text(q, "thirdTypeId"));
        assertEquals("7001", Data.text(q, "deptId"));
        assertEquals("true", Data.text(q, "anonymous"));
        assertNotNull(server.files.bytes(Data.text(q, "picUrls")));
        // Inviting experts stores a message tied to the new question's id. This one is checked for
        // its receiver and its type.
        JsonObject invite = Data.find(server.data.arr("qa", "messages"), "questionId", Data.text(q, "questionId"));
        assertEquals("1003", Data.text(invite, "staffId"));
        assertEquals("2", Data.text(invite, "type"));
        // Delivers the ask screen's own result code and intent to the home screen, which makes the
        // first tab reload to eight rows.
        shadowOf(qa).receiveResult(started.intent, shadowOf(ask).getResultCode(), shadowOf(ask).getResultIntent());
        assertEquals("匿名用户", text(row(shows(qa, 0, 8), 0), R.id.tv_admin));

        ActivityController<MyQuestionActivity> mine = myQa(home, R.id.tv_my_question, MyQuestionActivity.class);
        RecyclerView list = shows(() -> Jobs.view(mine.get(), R.id.recycler_view), 3); // the new one, 903, 904
        // Editing is refused for a question that already has an answer. The test waits for the
        // toast rather than a new screen.
        row(list, 1).findViewById(R.id.tv_modify).performClick(); // 903 has an answer
        Jobs.idleUntil("refused", () -> Jobs.toasted("已有回复，无法修改"));
        row(list, 2).findViewById(R.id.tv_modify).performClick(); // 904
        AskActivity edit = Jobs.next(AskActivity.class);
        TextView category = Jobs.view(edit, R.id.tv_choose);
        // The edit screen fills in its category after a load, so the test waits for the text
        // before reading the title.
        Jobs.idleUntil("its category", () -> category.getText().toString().equals("高处作业"));
        assertEquals("脚手架连墙件间距怎么确定？", Jobs.<TextView>view(edit, R.id.et_title).getText().toString());
        Jobs.type(edit, R.id.et_title, "双排脚手架连墙件间距怎么确定？");
        Jobs.click(edit, R.id.btn_ok);
        Jobs.idleUntil("saved", edit::isFinishing);
        // Only the title was retyped, so the category id stored for 904 after saving is the one it
        // already had.
        assertEquals("7211", Data.text(Data.find(server.data.arr("qa", "questions"), "questionId", "904"), "thirdTypeId"));
        mine.pause().resume(); // back on the list: it reloads
        Jobs.idleUntil("the new title", () -> "双排脚手架连墙件间距怎么确定？".equals(text(row(list, 2), R.id.tv_question)));
        // Still three rows: the edit updated 904 in place instead of adding a question.
        assertEquals(3, list.getAdapter().getItemCount());
    }

    /** Among six top categories (more than a list keeps spare rows for) a third-level one is picked. */
    @Test
    public void askPicksADeepCategoryAmongManyTopOnes() {
        // The catalog is changed before the Q&A home is opened, so the ask screen's picker reads
        // six top categories.
        JsonArray tops = server.data.obj("catalog").getAsJsonObject("categories").getAsJsonArray("7");
        for (String name : new String[] {"消防管理", "环境保护", "机械设备"}) {
            JsonObject top = new JsonObject();
            // The ids follow the list's size. If it starts with 3 entries, the loop adds ids 74,
            // 75 and 76 as the size grows to 4, 5 and 6.
            top.addProperty("categoryId", 74 + tops.size() - 3);
            top.addProperty("categoryName", name);
            top.add("childrenList", new JsonArray());
            tops.add(top);
        }
        QAHomeActivity qa = qaHome();
        shows(qa, 0, 7);
        Jobs.click(qa, R.id.tv_go);
        AskActivity ask = Jobs.next(AskActivity.class);
        // The picker must still reach the same third-level category after the top list grows.
        chooseCategory(ask, "施工技术", "地基基础", "基坑支护");
    }

    /** An answer with a picture and a PDF, then my other answer edited. */
    @Test
    public void answerWithPictureAndPdf_thenEditMyAnswerUnlessReplied() throws Exception {
        HomeActivity home = Jobs.home();
        QAHomeActivity qa = qaHome(home);
        row(shows(qa, 0, 7), 4).performClick(); // 905, asked anonymously by 1002
        QADetailActivity detail = Jobs.next(QADetailActivity.class);
        // One row: the question has no answers yet.
        RecyclerView rv = detailList(detail, 1);
        row(rv, 0).findViewById(R.id.ll_answer).performClick();
        ShadowActivity.IntentForResult started = forResult(detail, AnswerActivity.class);
        AnswerActivity answer = Jobs.next(AnswerActivity.class);
        Jobs.type(answer, R.id.et_content, "总配电箱、分配电箱、开关箱三级配电。");

        addPicture(answer, R.id.tv_add_pic, "box.png");

        // A small file in the app's cache that starts with a PDF header; the ISO_8859_1 encoding
        // turns each character into one byte.
        File pdf = new File(answer.getCacheDir(), "配电方案.pdf");
        Files.write(pdf.toPath(), "%PDF-1.4 plan".getBytes(StandardCharsets.ISO_8859_1));
        Jobs.click(answer, R.id.tv_add_pdf);
        // The PDF button must start an ACTION_GET_CONTENT picker. The test answers it with the
        // file's Uri as a user's pick would.
        ShadowActivity.IntentForResult get = shadowOf(answer).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, get.intent.getAction());
        shadowOf(answer).receiveResult(get.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        RecyclerView pdfs = Jobs.view(answer, R.id.pdf_recycler_view);
        // The chosen PDF is listed only once it has been uploaded, so the test waits for the row
        // before checking its name.
        Jobs.idleUntil("the PDF uploaded", () -> pdfs.getAdapter().getItemCount() == 1);
        assertEquals("配电方案.pdf", text(row(pdfs, 0), R.id.tv_name));
        Jobs.click(answer, R.id.btn_ok);
        Jobs.idleUntil("answered", answer::isFinishing);

        // The stored answer to 905 must carry an uploaded picture and the PDF under its original
        // file name.
        JsonObject a = Data.find(server.data.arr("qa", "answers"), "questionId", "905");
        assertNotNull(server.files.bytes(Data.text(a, "picUrls")));
        assertEquals("配电方案.pdf", a.getAsJsonArray("pdfList").get(0).getAsJsonObject().get("fileName").getAsString());
        // Answering stores a message tied to the new answer, addressed to a fixed staff id.
        JsonObject told = Data.find(server.data.arr("qa", "messages"), "answerId", Data.text(a, "answerId"));
        assertEquals("1002", Data.text(told, "staffId"));
        // Handing back the answer screen's result makes the detail reload and list the new answer
        // under the question.
        shadowOf(detail).receiveResult(started.intent, shadowOf(answer).getResultCode(), shadowOf(answer).getResultIntent());
        Jobs.idleUntil("my answer listed", () -> rv.getAdapter().getItemCount() == 2);
        assertEquals("张明", text(row(rv, 1), R.id.tv_user_name));

        ActivityController<MyAnswerActivity> mine = myQa(home, R.id.tv_my_answer, MyAnswerActivity.class);
        RecyclerView list = shows(() -> Jobs.view(mine.get(), R.id.recycler_view), 3);
        // Editing is refused for an answer that has a reply; only the toast appears.
        row(list, 1).findViewById(R.id.tv_modify).performClick(); // 951 has a reply
        Jobs.idleUntil("refused", () -> Jobs.toasted("已有回复，无法修改"));
        row(list, 2).findViewById(R.id.tv_modify).performClick(); // 954
        AnswerActivity edit = Jobs.next(AnswerActivity.class);
        EditText content = Jobs.view(edit, R.id.et_content);
        // The edit screen loads the answer's text after it opens, so the test waits for the old
        // text before replacing it.
        Jobs.idleUntil("the answer", () -> content.getText().toString().equals("按节点数抽查10%，且不少于10个。"));
        Jobs.type(edit, R.id.et_content, "按节点数抽查10%，且不少于10个；用扭矩扳手复检。");
        Jobs.click(edit, R.id.btn_ok);
        Jobs.idleUntil("saved", edit::isFinishing);
        assertEquals("按节点数抽查10%，且不少于10个；用扭矩扳手复检。",
                Data.text(Data.find(server.data.arr("qa", "answers"), "answerId", "954"), "answerDetails"));
    }

    /**
     * Discussion under an answer: opening a reply thread, replying to a reply, and deleting the
     * user's own reply.
     */
    @Test
    public void discussion_replyToAReply_thenDeleteMyReply() {
        QADetailActivity detail = question(0); // 901
        RecyclerView answers = detailList(detail, 3);
        row(answers, 2).findViewById(R.id.tv_detail).performClick(); // 951
        QAAskedActivity asked = Jobs.next(QAAskedActivity.class);
        // The list sits inside a PullRefreshRecyclerView, so the test reaches the RecyclerView
        // through it.
        RecyclerView rv = Jobs.<PullRefreshRecyclerView>view(asked, R.id.pv_refresh).getRecyclerView();
        Jobs.idleUntil("the discussion", () -> rv.getAdapter().getItemCount() == 2);
        assertTrue(text(row(rv, 0), R.id.tv_content).contains("分层浇筑"));
        assertEquals("李芳", text(row(rv, 1), R.id.tv_user_name));
        assertEquals("1条", text(row(rv, 1), R.id.tv_asked));
        // The reply count on a discussion row opens that row's thread beneath it, adding its
        // replies as rows.
        row(rv, 1).findViewById(R.id.tv_asked).performClick();
        Jobs.idleUntil("the thread open", () -> rv.getAdapter().getItemCount() == 3);
        assertEquals("回复李芳：一般不超过30℃。", text(row(rv, 2), R.id.tv_content));

        // Tapping a row's user addresses the next reply to that user; the input's hint shows to
        // whom.
        row(rv, 1).findViewById(R.id.ll_user).performClick();
        EditText say = Jobs.view(asked, R.id.et_content);
        assertEquals("回复 李芳", say.getHint().toString());
        say.setText("夏季可掺冰水降温。");
        Jobs.click(asked, R.id.tv_send);
        // Both the toast and the count going from 1条 to 2条 must appear, so the test waits for both
        // together.
        Jobs.idleUntil("replied", () -> Jobs.toasted("回复成功") && "2条".equals(text(row(rv, 1), R.id.tv_asked)));
        JsonObject reply = Data.find(server.data.arr("qa", "replies"), "answerDetails", "夏季可掺冰水降温。");
        // The stored reply's parent and the message it created are checked against fixed ids from
        // the server's data.
        assertEquals("971", Data.text(reply, "parentId"));
        assertEquals("1002", Data.text(Data.find(server.data.arr("qa", "messages"), "answerId", Data.text(reply, "answerId")), "staffId"));

        row(rv, 1).findViewById(R.id.tv_asked).performClick();
        // Opening the thread again now gives four rows: the answer, the discussion row and its two
        // replies.
        Jobs.idleUntil("the thread open", () -> rv.getAdapter().getItemCount() == 4);
        row(rv, 2).findViewById(R.id.ll_main).performLongClick(); // mine: 一般不超过30℃。
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().performClick();
        // Deleting the reply drops the thread's count back to 1条 and removes that reply from the
        // server.
        Jobs.idleUntil("my reply gone", () -> Jobs.toasted("删除成功") && "1条".equals(text(row(rv, 1), R.id.tv_asked)));
        assertNull(Data.find(server.data.arr("qa", "replies"), "answerId", "972"));
    }

    /** Messages (opening one reads it and shows the reply in its discussion; delete), my questions. */
    @Test
    public void myMessagesOpenAndDelete_myQuestionDeleted() {
        // Mine's 我的问答 is kept as a controller, so that going back to it can be played with pause
        // and resume.
        ActivityController<QAMyActivity> my = qaMy(Jobs.home());
        RecyclerView messages = shows(() -> Jobs.view(my.get(), R.id.recycler_view), 3);
        View first = row(messages, 0);
        assertEquals("李芳", text(first, R.id.tv_name));
        assertEquals("入模温度控制在多少合适？", text(first, R.id.tv_content));
        // The status view is shown on an unread message (the first) and hidden on a read one (the
        // third).
        assertEquals(View.VISIBLE, first.findViewById(R.id.view_status).getVisibility());
        assertEquals(View.GONE, row(messages, 2).findViewById(R.id.view_status).getVisibility());
        first.findViewById(R.id.main).performClick();
        QAAskedActivity asked = Jobs.next(QAAskedActivity.class);
        RecyclerView rv = Jobs.<PullRefreshRecyclerView>view(asked, R.id.pv_refresh).getRecyclerView();
        Jobs.idleUntil("the reply shown in its thread", () -> rv.getAdapter().getItemCount() == 3);
        // Opening the message marks it read on the server.
        assertEquals("1", Data.text(Data.find(server.data.arr("qa", "messages"), "messageId", "981"), "readStatus"));
        // The list reloads on resume, which is how the read state reaches the first row.
        my.pause().resume();
        Jobs.idleUntil("read", () -> row(messages, 0).findViewById(R.id.view_status).getVisibility() == View.GONE);

        // Deleting the second message removes it from the list and from the server.
        row(messages, 1).findViewById(R.id.tv_delete).performClick();
        Jobs.idleUntil("the message gone", () -> messages.getAdapter().getItemCount() == 2);
        assertNull(Data.find(server.data.arr("qa", "messages"), "messageId", "983"));

        my.get().findViewById(R.id.tv_my_question).performClick();
        MyQuestionActivity questions = Jobs.next(MyQuestionActivity.class);
        RecyclerView list = shows(() -> Jobs.view(questions, R.id.recycler_view), 2);
        // Deleting the second of the user's questions leaves one row, and 904 is gone from the
        // server.
        row(list, 1).findViewById(R.id.tv_delete).performClick();
        Jobs.idleUntil("the question gone", () -> list.getAdapter().getItemCount() == 1);
        assertNull(Data.find(server.data.arr("qa", "questions"), "questionId", "904"));
    }

    /** My answers (delete) and my follow-ups (edit unless replied, delete). */
    @Test
    public void myAnswersAndFollowUps_editedAndDeleted() {
        ActivityController<QAMyActivity> my = qaMy(Jobs.home());
        my.get().findViewById(R.id.tv_my_answer).performClick();
        MyAnswerActivity answers = Jobs.next(MyAnswerActivity.class);
        RecyclerView list = shows(() -> Jobs.view(answers, R.id.recycler_view), 2);
        // Deleting the second answer leaves one row and removes 954 from the server.
        row(list, 1).findViewById(R.id.tv_delete).performClick(); // 954
        Jobs.idleUntil("the answer gone", () -> list.getAdapter().getItemCount() == 1);
        assertNull(Data.find(server.data.arr("qa", "answers"), "answerId", "954"));

        my.get().findViewById(R.id.tv_my_asked).performClick();
        MyAskedActivity asked = Jobs.next(MyAskedActivity.class);
        RecyclerView followUps = shows(() -> Jobs.view(asked, R.id.recycler_view), 2);
        // A follow-up that has a reply cannot be edited, so the test waits for the refusal toast.
        row(followUps, 1).findViewById(R.id.tv_modify).performClick(); // 973: 王强 replied to it
        Jobs.idleUntil("refused", () -> Jobs.toasted("已有回复，无法修改"));
        row(followUps, 0).findViewById(R.id.tv_modify).performClick(); // 972
        // Catches AskModifyActivity's start so that its result can be handed back and the
        // follow-up list refreshed.
        ShadowActivity.IntentForResult started = forResult(asked, AskModifyActivity.class);
        AskModifyActivity modify = Jobs.next(AskModifyActivity.class);
        assertEquals("一般不超过30℃。", Jobs.<TextView>view(modify, R.id.et_content).getText().toString());
        Jobs.type(modify, R.id.et_content, "一般不超过30℃，夏季宜更低。");
        Jobs.click(modify, R.id.btn_ok);
        Jobs.idleUntil("saved", modify::isFinishing);
        // Delivering the edit screen's result makes the follow-up list reload with the new text.
        shadowOf(asked).receiveResult(started.intent, shadowOf(modify).getResultCode(), shadowOf(modify).getResultIntent());
        Jobs.idleUntil("the new text", () -> "一般不超过30℃，夏季宜更低。".equals(text(row(followUps, 0), R.id.tv_content)));

        row(followUps, 1).findViewById(R.id.tv_delete).performClick(); // 973, with 王强's reply under it
        Jobs.idleUntil("the follow-up gone", () -> followUps.getAdapter().getItemCount() == 1);
        // Deleting a follow-up also removes the reply beneath it and the message that reply
        // created.
        assertNull(Data.find(server.data.arr("qa", "replies"), "answerId", "974"));
        assertNull(Data.find(server.data.arr("qa", "messages"), "messageId", "983"));
    }

    /** An empty 我的回答 and 我的追问 show 暂无数据 until a pull down brings rows. */
    @Test
    public void myEmptyAnswersAndFollowUps_pulledAfterIAnswer() {
        HomeActivity home = Jobs.home("13800000002", "abc12345"); // 李芳: no answer, one follow-up
        ActivityController<QAMyActivity> my = qaMy(home);
        // Both lists are opened and stay alive behind one another. A pull-down on each later has
        // to bring in rows added meanwhile.
        my.get().findViewById(R.id.tv_my_answer).performClick();
        MyAnswerActivity answers = Jobs.next(MyAnswerActivity.class);
        my.get().findViewById(R.id.tv_my_asked).performClick();
        MyAskedActivity asked = Jobs.next(MyAskedActivity.class);
        RecyclerView followUps = shows(() -> Jobs.view(asked, R.id.recycler_view), 1);
        // The user's only follow-up is deleted, which leaves 我的追问 empty.
        row(followUps, 0).findViewById(R.id.tv_delete).performClick(); // 971
        Jobs.idleUntil("none left", () -> followUps.getAdapter().getItemCount() == 0);
        // Lets pending loads settle before the empty-state views are read.
        Jobs.quiet();
        assertEquals(View.VISIBLE, Jobs.view(answers, R.id.ll_not_data).getVisibility());
        assertEquals(View.VISIBLE, Jobs.view(asked, R.id.ll_not_data).getVisibility());

        // The Q&A home is opened from the same HomeActivity, which leaves the two 我的问答 lists open
        // behind it.
        row(shows(qaHome(home), 0, 7), 1).performClick(); // 902
        RecyclerView rv = detailList(Jobs.next(QADetailActivity.class), 2);
        row(rv, 0).findViewById(R.id.ll_answer).performClick();
        AnswerActivity answer = Jobs.next(AnswerActivity.class);
        Jobs.type(answer, R.id.et_content, "终拧后用扭矩扳手抽查。");
        Jobs.click(answer, R.id.btn_ok);
        Jobs.idleUntil("answered", answer::isFinishing);
        row(rv, 1).findViewById(R.id.tv_detail).performClick(); // 954
        QAAskedActivity thread = Jobs.next(QAAskedActivity.class);
        // The reply box shows only once the answer has loaded, so typing into it before then would
        // be lost.
        Jobs.idleUntil("the reply box, once the answer has come", () -> Jobs.view(thread, R.id.rl_send).isShown());
        Jobs.type(thread, R.id.et_content, "抽查比例是多少？");
        Jobs.click(thread, R.id.tv_send);
        Jobs.idleUntil("replied", () -> Jobs.toasted("回复成功"));

        // Each list was loaded while empty and must fetch again on a pull-down. A row appearing
        // and 暂无数据 hiding prove that it did.
        for (Activity list : new Activity[] {answers, asked}) {
            Jobs.pullDown(Jobs.view(list, R.id.recycler_view));
            shows(() -> Jobs.view(list, R.id.recycler_view), 1);
            assertEquals(View.GONE, Jobs.view(list, R.id.ll_not_data).getVisibility());
        }
    }

    /** An expert's invitation opens the question it is about (the message's answerId). */
    @Test
    public void anExpertsInvitationOpensTheQuestion() {
        // A different user's login, whose messages include an expert invitation.
        ActivityController<QAMyActivity> my = qaMy(Jobs.home("13800000003", "888888"));
        RecyclerView messages = shows(() -> Jobs.view(my.get(), R.id.recycler_view), 2);
        View invite = row(messages, 1);
        assertEquals(View.VISIBLE, invite.findViewById(R.id.tv_invite).getVisibility());
        assertEquals("灌注桩沉渣厚度超标怎么处理？", text(invite, R.id.tv_content));
        // Tapping the invitation opens the question it refers to, and the test expects the detail
        // to show that question.
        invite.findViewById(R.id.main).performClick();
        QADetailActivity detail = Jobs.next(QADetailActivity.class);
        RecyclerView rv = detailList(detail, 2);
        assertEquals("灌注桩沉渣厚度超标怎么处理？", text(row(rv, 0), R.id.tv_title));
        // Opening the invitation marks its message read on the server.
        assertEquals("1", Data.text(Data.find(server.data.arr("qa", "messages"), "messageId", "984"), "readStatus"));
    }

    /** After a pull-up to page 2, a new search shows its own first page, not the old results. */
    @Test
    public void searchAgainAfterAPullUp_showsTheNewResults() {
        // Ten deep copies of question 907 get the ids "90700" to "90709". Together with 907 that
        // makes eleven matches for 监测.
        for (int i = 0; i < 10; i++) { // 11 questions on 监测: a second page
            JsonObject copy = Data.find(server.data.arr("qa", "questions"), "questionId", "907").deepCopy();
            copy.addProperty("questionId", "9070" + i);
            server.data.arr("qa", "questions").add(copy);
        }
        QAHomeActivity qa = qaHome();
        // After the added copies the first tab shows 10 rows; its first page stops there.
        shows(qa, 0, 10);
        Jobs.click(qa, R.id.rl_search);
        SearchQAActivity find = Jobs.next(SearchQAActivity.class);
        Supplier<RecyclerView> list = () -> Jobs.view(find, R.id.rv_article_list);
        search(find, "监测");
        // The search's first page holds 10 rows. A pull-up at the end loads the eleventh.
        Jobs.pullUpAtTheEnd(shows(list, 10));
        shows(list, 11);
        // A new search must replace the eleven rows with its own single result rather than add to
        // them or keep them.
        search(find, "三级配电");
        assertEquals("施工现场临时用电必须三级配电吗？", text(row(shows(list, 1), 0), R.id.tv_question));
    }

    /** Of three pictures the first is deleted; a tap on the one now first previews that one. */
    @Test
    public void askWithPictures_deleteOne_previewShowsTheTappedOne() throws Exception {
        QAHomeActivity qa = qaHome();
        shows(qa, 0, 7);
        Jobs.click(qa, R.id.tv_go);
        AskActivity ask = Jobs.next(AskActivity.class);
        // Each addPicture waits for its upload, so the three pictures arrive one after another.
        for (String name : new String[] {"a.png", "b.png", "c.png"}) addPicture(ask, R.id.tv_add, name);
        RecyclerView pictures = Jobs.view(ask, R.id.pic_recycler_view);
        row(pictures, 0).findViewById(R.id.iv_del).performClick();
        Jobs.idleUntil("one picture gone", () -> pictures.getAdapter().getItemCount() == 2);
        // After the delete, the tap on the new first row must preview the first of two pictures;
        // the 1/2 counter shows which.
        row(pictures, 0).performClick();
        ImagePreviewActivity preview = Jobs.next(ImagePreviewActivity.class);
        assertNotNull("the first of two previewed", Jobs.withText(preview.getWindow().getDecorView(), "1/2"));
    }

    /** Deleting my last message and my last question leaves 暂无数据, not a blank list. */
    @Test
    public void myLastMessageAndLastQuestionDeleted_showNoData() {
        ActivityController<QAMyActivity> my = qaMy(Jobs.home());
        RecyclerView messages = shows(() -> Jobs.view(my.get(), R.id.recycler_view), 3);
        // Always deletes row 0, three times, waiting each time for the count to drop. `rows` is
        // copied because the lambda needs a variable that is effectively final.
        for (int left = 2; left >= 0; left--) {
            int rows = left;
            row(messages, 0).findViewById(R.id.tv_delete).performClick();
            Jobs.idleUntil(rows + " messages left", () -> messages.getAdapter().getItemCount() == rows);
        }
        // Once the last message is gone, the empty-state view must be visible.
        assertEquals(View.VISIBLE, Jobs.view(my.get(), R.id.ll_not_data).getVisibility());

        my.get().findViewById(R.id.tv_my_question).performClick();
        MyQuestionActivity questions = Jobs.next(MyQuestionActivity.class);
        RecyclerView list = shows(() -> Jobs.view(questions, R.id.recycler_view), 2);
        for (int left = 1; left >= 0; left--) {
            int rows = left;
            row(list, 0).findViewById(R.id.tv_delete).performClick();
            Jobs.idleUntil(rows + " questions left", () -> list.getAdapter().getItemCount() == rows);
        }
        assertEquals(View.VISIBLE, Jobs.view(questions, R.id.ll_not_data).getVisibility());
    }

    // ---- the way there ----

    private static QAHomeActivity qaHome() {
        // Every call logs in through Jobs.home() and reaches the Q&A home from a fresh
        // HomeActivity.
        return qaHome(Jobs.home());
    }

    private static QAHomeActivity qaHome(HomeActivity home) {
        GridView grid = Jobs.view(home, R.id.gridView);
        // The grid fills in after loading. Cell 6 can be tapped only once more than six children
        // exist.
        Jobs.idleUntil("the home grid", () -> grid.getChildCount() > 6);
        Jobs.idle(300); // the grid drops taps closer than 200 ms
        // Taps the cell at position 6; the test expects this to open QAHomeActivity, which it then
        // returns.
        grid.performItemClick(grid.getChildAt(6), 6, 6);
        return Jobs.next(QAHomeActivity.class);
    }

    /** The question at this row of the first tab, opened. */
    private static QADetailActivity question(int position) {
        // Uses the first tab, which must show seven rows before `position` is tapped.
        QAHomeActivity qa = qaHome();
        row(shows(qa, 0, 7), position).performClick();
        return Jobs.next(QADetailActivity.class);
    }

    /** The detail's list, once it shows the question and its answers (rows). */
    private static RecyclerView detailList(Activity detail, int rows) {
        // Re-fetched on each poll, as the detail builds its list after loading.
        return shows(() -> Jobs.<PullRefreshRecyclerView>view(detail, R.id.pv_refresh).getRecyclerView(), rows);
    }

    /** Mine's 我的问答, kept as a controller so that a return to it can be played. */
    private static ActivityController<QAMyActivity> qaMy(HomeActivity home) {
        // The Mine tab's view is created after the switch, so the loop waits for the
        // MineFragment's view before tapping its 我的问答 entry.
        Jobs.click(home, R.id.button_mine);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                Jobs.idleUntil("the Mine tab", () -> f.getView() != null);
                f.getView().findViewById(R.id.rl_qa).performClick();
            }
        }
        // Returns the started activity as a controller, so tests can later call pause() and
        // resume() on it.
        return Jobs.started(QAMyActivity.class);
    }

    /** 我的问答, then one of its lists (a controller). */
    private static <T extends Activity> ActivityController<T> myQa(HomeActivity home, int tab, Class<T> type) {
        // Goes through 我的问答 first, then taps one of its entries (`tab`) to start the list of type
        // `type`.
        qaMy(home).get().findViewById(tab).performClick();
        return Jobs.started(type);
    }

    /** The activity's next start of the screen (passing over earlier starts), to hand its result back with. */
    private static ShadowActivity.IntentForResult forResult(Activity a, Class<? extends Activity> type) {
        // A one-element array lets the lambda hand out the match, since a lambda cannot assign to
        // a local variable.
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        Jobs.idleUntil("the start of " + type.getSimpleName(), () -> {
            // Drains the activity's queue of started-for-result intents. Starts of other screens
            // are taken off and dropped until the wanted class turns up.
            for (ShadowActivity.IntentForResult i; (i = shadowOf(a).getNextStartedActivityForResult()) != null; ) {
                if (i.intent.getComponent() != null && i.intent.getComponent().getClassName().equals(type.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }


    /** Picks the organisation in QAHome's picker. */
    private static void organisation(QAHomeActivity qa, String name) {
        // The dialog shown before the tap. The wait ends when a different dialog becomes the
        // latest, that is, the organisation picker.
        Dialog before = ShadowDialog.getLatestDialog();
        Jobs.click(qa, R.id.ll_choose_knowlege);
        Jobs.idleUntil("the organisations", () -> ShadowDialog.getLatestDialog() != before);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The organisation is chosen by its visible text, and 确定 confirms it.
        tap(picker, name);
        tap(picker, "确定");
    }

    // ---- views ----

    /** Waits until the list of the pager's page shows this many rows; the list. */
    private static RecyclerView shows(FragmentActivity a, int position, int rows) {
        return shows(() -> {
            // The tag FragmentPagerAdapter gives the fragment for each page. It is null until the
            // page exists, and the wait keeps polling until then.
            Fragment f = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + PAGER + ":" + position);
            return f == null || f.getView() == null ? null : f.getView().findViewById(R.id.rv_article_list);
        }, rows);
    }

    /**
     * The wait needs four things: a list, its adapter, exactly `rows` items and the list being
     * shown. A count reached while the list is hidden does not count.
     */
    private static RecyclerView shows(Supplier<RecyclerView> list, int rows) {
        Jobs.idleUntil(rows + " rows", () -> {
            RecyclerView rv = list.get();
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows && rv.isShown();
        });
        Jobs.quiet(); // some lists come twice: from onCreate and onResume
        // Looked up again after quiet(), so the returned list is the one shown once any second
        // load has ended.
        return list.get();
    }

    private static void search(SearchQAActivity find, String key) {
        EditText field = Jobs.view(find, R.id.edit_key);
        field.setText(key);
        // The search runs on the keyboard's search action, not on typing.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static void tap(View root, String text) {
        // Looks for a shown TextView with exactly this text. When there is none, the assertion
        // names the text it was looking for.
        View v = find(root, text);
        assertNotNull("no \"" + text + "\" on show", v);
        v.performClick();
    }

    /** Opens the ask screen's category picker and taps its levels; the last one is then the chosen category. */
    private static void chooseCategory(AskActivity ask, String... levels) {
        // Each level appears only after the one before it is tapped, so the loop waits for each
        // text. It clicks the text's parent, the row that takes taps.
        Jobs.click(ask, R.id.tv_choose);
        View decor = ask.getWindow().getDecorView();
        for (String level : levels) {
            Jobs.idleUntil(level, () -> find(decor, level) != null);
            ((View) find(decor, level).getParent()).performClick();
        }
        // After the last tap, tv_choose must show the deepest level's name.
        assertEquals(levels[levels.length - 1], Jobs.<TextView>view(ask, R.id.tv_choose).getText().toString());
    }

    private static View find(View v, String text) {
        // A depth-first search that stops at the first match. Only a shown TextView whose whole
        // text equals the one given is returned; hidden copies are passed over.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    // ---- files ----

    /** Adds a picture as a user does: the add button, the album, the crop; waits until it is uploaded. */
    private static void addPicture(Activity a, int add, String name) throws Exception {
        RecyclerView pictures = Jobs.view(a, R.id.pic_recycler_view);
        // The count before adding, so the wait at the end can look for exactly one more picture.
        int before = pictures.getAdapter().getItemCount();
        Jobs.click(a, add);
        // The add button opens a dialog, and its album button starts the picker whose intent is
        // read next.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_camera_pop_album).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        // Answers the album pick with a PNG from the cache, and the screen goes on to start a crop
        // for it.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture(name)));
        ShadowActivity.IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        Uri out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // No crop app runs, so the test writes the image itself. It uses the crop's EXTRA_OUTPUT
        // name under the external files dir's Download folder, where the test expects the screen
        // to read it from.
        write(new File(a.getExternalFilesDir(null), "Download/" + out.getLastPathSegment()));
        // A RESULT_OK crop with an empty intent; the screen goes on with the file already written.
        shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        Jobs.idleUntil("the picture uploaded", () -> pictures.getAdapter().getItemCount() == before + 1);
    }

    private static Uri picture(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Writes a real PNG, so the screen gets a readable image from the Uri.
        write(f);
        return Uri.fromFile(f);
    }

    private static void write(File f) throws Exception {
        // Creates the parent folders first, since Download/ under the external files dir may not
        // exist yet.
        f.getParentFile().mkdirs();
        // A 120 by 90 bitmap filled with one colour, enough for a small valid image.
        Bitmap b = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF3366CC);
        try (OutputStream out = new FileOutputStream(f)) {
            // PNG is lossless, so Android ignores the quality argument of 90.
            b.compress(Bitmap.CompressFormat.PNG, 90, out);
        }
    }

    /** Staff 1001's collect of the question, or null. */
    private JsonObject collect(String questionId) {
        // Filters the mail collects to staff 1001, then keeps the one of type "6" whose keyId is
        // the question. Returns null when none matches, which the uncollect check relies on.
        for (JsonObject c : Data.where(server.data.arr("mail", "collects"), c -> Data.text(c, "staffId").equals("1001"))) {
            if (Data.text(c, "type").equals("6") && Data.text(c, "keyId").equals(questionId)) return c;
        }
        return null;
    }
}
