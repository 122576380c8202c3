package com.ralnevel.cityConstruction;

import static com.ralnevel.cityConstruction.Jobs.row;
import static com.ralnevel.cityConstruction.Jobs.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ListView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import cc.shinichi.library.ImagePreviewActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralnevel.cityConstruction.modules.HomeActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.Mine.ChooseFileActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.Mine.CouresClassFragment;
import com.ralnevel.cityConstruction.modules.Home.activity.Mine.DynaClassFragment;
import com.ralnevel.cityConstruction.modules.Home.activity.Mine.GetMessageActivity2;
import com.ralnevel.cityConstruction.modules.Home.activity.Mine.LetterBoxActivity2;
import com.ralnevel.cityConstruction.modules.Home.activity.Mine.LetterDetailActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.Mine.MyAllCollectActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.Mine.QAClassFragment;
import com.ralnevel.cityConstruction.modules.Home.activity.Mine.SearchCollectActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.Mine.WeekClassFragment;
import com.ralnevel.cityConstruction.modules.Home.activity.Mine.knowClassFragment;
import com.ralnevel.cityConstruction.modules.Home.activity.StudyVideoActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.classAciti.DynamicPdfDetailsActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.classAciti.VideoWeeklyActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.qabbs.QADetailActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.knowledgeActivity;
import com.ralnevel.cityConstruction.modules.receiver.file.DataInfoCache;
import com.ralnevel.cityConstruction.modules.web.PdfUI;
import java.io.File;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import standin.Data;
import standin.StandIn;

/** In-app mail and favourites, from Home → Mine through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class MailJobsTest {
    private StandIn server;

    @Before
    public void startServer() throws Exception {
        server = Jobs.server();
    }

    @After
    public void end() throws Exception {
        // Cancels requests still under way and replaces the default event bus, so replies and
        // subscribers from this test's screens never reach the next test.
        Jobs.end();
    }

    /** The inbox lists my mails; a thread opens with its PDF, picture and other attachments; one is deleted. */
    @Test
    public void inboxThreadWithAttachments_andDelete() {
        // Logs in as staff 1001 and opens the mailbox on its inbox tab.
        LetterBoxActivity2 box = mailbox();
        RecyclerView inbox = box(box, 0);
        // texts waits until the inbox holds exactly two rows, so an extra or missing mail fails as
        // a timeout rather than as a mismatch of titles.
        assertEquals(List.of("2024年度继续教育学习安排", "三月份考试提醒"), texts(inbox, 2, R.id.text_title));
        // A visible view_status marks an unread mail. The first seeded mail is unread and the
        // second is read.
        assertEquals(View.VISIBLE, row(inbox, 0).findViewById(R.id.view_status).getVisibility()); // unread
        assertEquals(View.GONE, row(inbox, 1).findViewById(R.id.view_status).getVisibility());

        // The tap goes on the row's main view. Jobs.next passes over any other activity starts
        // before the detail screen.
        row(inbox, 0).findViewById(R.id.main).performClick();
        LetterDetailActivity detail = Jobs.next(LetterDetailActivity.class);
        View mail = row(Jobs.view(detail, R.id.recycler_view), 0);
        assertEquals("发件人：王强", text(mail, R.id.tv_sender));
        assertEquals("收件人：张明", text(mail, R.id.tv_recipient));
        assertEquals("收件信箱", text(mail, R.id.tv_mail_type));
        assertEquals("1", Data.text(mail("501"), "readStatus"));
        Jobs.overTls("/v4/mailbox/v1/getMailboxInfo");
        ViewGroup files = mail.findViewById(R.id.ll_pdf);
        // The three attachments are children of ll_pdf in order: PDF, picture, docx. The clicks
        // below rely on that order.
        assertEquals(3, files.getChildCount());

        files.getChildAt(0).performClick();
        // Waits up to 5 s for the next start of an app activity. The PDF opens in PdfUI with the
        // file's URL as an extra.
        Intent pdf = Jobs.nextIntent(5_000);
        assertEquals(PdfUI.class.getName(), pdf.getComponent().getClassName());
        assertEquals("http://server.example/doc/mail/plan.pdf", pdf.getStringExtra(PdfUI.KEY_HTML_URL));
        files.getChildAt(1).performClick();
        assertEquals(ImagePreviewActivity.class.getName(), Jobs.nextIntent(5_000).getComponent().getClassName());
        // Registers the docx type before the tap, so a MIME lookup by the .docx extension finds it
        // when the app builds its view intent.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("docx",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        files.getChildAt(2).performClick();
        // The docx is handed to another app as a content URI whose last segment is the
        // attachment's name.
        Intent view = nextView();
        assertEquals("content", view.getData().getScheme());
        assertEquals("报名表.docx", view.getData().getLastPathSegment());

        // The delete icon on the second row, which is mail 502.
        row(inbox, 1).findViewById(R.id.iv_delete).performClick();
        // Waits until the list drops from two rows to one.
        Jobs.idleUntil("the mail off the list", () -> inbox.getAdapter().getItemCount() == 1);
        assertEquals("1001", mail("502").getAsJsonArray("deletedBy").get(0).getAsString());
    }

    /** A reply with a file picked from the device's storage is uploaded, sent, and shows in the sent box. */
    @Test
    public void replyWithAFileFromStorage_showsInTheSentBox() throws Exception {
        // The PDF is written under external storage before the chooser opens, so the chooser's
        // scan can list it.
        File doc = new File(Environment.getExternalStorageDirectory(), "Documents/学习总结.pdf");
        doc.getParentFile().mkdirs();
        Files.write(doc.toPath(), "%PDF-1.4 summary".getBytes(StandardCharsets.ISO_8859_1));
        // A one-byte .txt beside it. The wait below demands exactly one listed file, so the
        // chooser must pass this one over.
        Files.write(new File(doc.getParentFile(), "notes.txt").toPath(), new byte[] {1});

        LetterBoxActivity2 box = mailbox();
        // The sent list is fetched now. The same view is checked after the reply, once the tab
        // reloads.
        RecyclerView sent = box(box, 1);
        // Waiting for the sent box's empty view ensures its first load is answered before anything
        // is sent. The later count of one then comes from a reload.
        Jobs.idleUntil("the sent box loaded", () -> tab(box, 1).findViewById(R.id.ll_not_data).getVisibility() == View.VISIBLE);
        // The reply starts from mail 501's detail screen.
        row(box(box, 0), 0).findViewById(R.id.main).performClick();
        LetterDetailActivity detail = Jobs.next(LetterDetailActivity.class);
        Jobs.click(detail, R.id.ll_open_letter);
        GetMessageActivity2 write = Jobs.next(GetMessageActivity2.class);
        Jobs.type(write, R.id.et_choose_reason, "回复：学习安排");
        Jobs.type(write, R.id.et_choose_context, "已收到，附上学习总结。");

        Jobs.click(write, R.id.ll_add);
        ChooseFileActivity choose = Jobs.next(ChooseFileActivity.class);
        ListView files = Jobs.view(choose, R.id.xListView);
        // All three must hold: the adapter lists one file, the list has laid out a row to tap, and
        // the chooser has stored its file list in DataInfoCache under "Files".
        Jobs.idleUntil("the files found and kept", () -> files.getAdapter().getCount() == 1 && files.getChildCount() > 0
                && !DataInfoCache.loadListCache(choose, "Files").isEmpty());
        assertEquals(doc.getAbsolutePath(), DataInfoCache.loadListCache(choose, "Files").get(0).getPath());
        View found = files.getChildAt(0);
        assertEquals("学习总结.pdf", text(found, R.id.item_file_name));
        // The tap sets the chooser's result. Robolectric does not deliver it back by itself, so
        // the test hands the result code and intent to the writing screen.
        found.findViewById(R.id.ll_details).performClick();
        shadowOf(write).receiveResult(choose.getIntent(), shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        ViewGroup picked = Jobs.view(write, R.id.ll_files);
        // The picked file appears in ll_files only after its upload is answered.
        Jobs.idleUntil("the file uploaded", () -> picked.getChildCount() == 1);
        assertEquals("学习总结.pdf", text(picked.getChildAt(0), R.id.tv_file_name));

        Jobs.click(write, R.id.ll_open_letter);
        // The writing screen finishes once the send is answered.
        Jobs.idleUntil("the mail sent", write::isFinishing);
        JsonObject reply = Data.find(server.data.arr("mail", "mails"), "replyTo", "501");
        // The reply goes to 1003, the sender of mail 501, and arrives unread.
        assertEquals("1003", Data.text(reply, "staffId")); // in the sender's inbox
        assertEquals("0", Data.text(reply, "readStatus"));
        JsonObject file = reply.getAsJsonArray("pdfFile").get(0).getAsJsonObject();
        assertEquals("学习总结.pdf", Data.text(file, "fileName"));
        assertArrayEquals(Files.readAllBytes(doc.toPath()), server.files.bytes(Data.text(file, "fileUrl")));

        ((ViewGroup) Jobs.view(box, R.id.tablayout)).getChildAt(1).performClick();
        // Tapping the sent tab reloads that box. The wait is for the single reply.
        Jobs.idleUntil("the reply in the sent box", () -> sent.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, tab(box, 1).findViewById(R.id.ll_not_data).getVisibility());
        assertEquals("回复：学习安排", text(row(sent, 0), R.id.text_title));
    }

    /** Attachments of the same name in two mails each open their own file. */
    @Test
    public void sameNamedAttachmentsOfTwoMails_eachOpenTheirOwn() throws Exception {
        // Mail 505 is added before login, so the inbox's first load includes it. Its only
        // attachment has the same name as one of mail 501's attachments but a different URL.
        JsonObject mail = new JsonObject();
        for (String[] f : new String[][] {{"mailId", "505"}, {"threadId", "505"}, {"senderId", "1003"}, {"staffId", "1001"},
                {"mailTitle", "报名表更正"}, {"mailContent", "报名表有更正，请用附件中的新表。"},
                {"createTime", "2024-06-01 09:00:00"}, {"readStatus", "1"}}) {
            mail.addProperty(f[0], f[1]);
        }
        JsonObject form = new JsonObject();
        form.addProperty("id", "605");
        form.addProperty("fileName", "报名表.docx");
        form.addProperty("fileUrl", "http://server.example/doc/mail/form-new.docx");
        mail.add("pdfFile", new JsonArray());
        mail.getAsJsonArray("pdfFile").add(form);
        server.data.arr("mail", "mails").add(mail);
        // A FileProvider with the manifest's authority is created here. The content URI handed to
        // the viewer can then be read back through the content resolver.
        ProviderInfo files = new ProviderInfo(); // the manifest's FileProvider, which Robolectric doesn't create
        files.authority = "com.ralnevel.cityConstruction.provider";
        files.grantUriPermissions = true;
        Robolectric.buildContentProvider(FileProvider.class).create(files);
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("docx",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document");

        RecyclerView inbox = box(mailbox(), 0);
        // The new mail lists first, above the two seeded ones.
        assertEquals(List.of("报名表更正", "2024年度继续教育学习安排", "三月份考试提醒"), texts(inbox, 3, R.id.text_title));
        assertEquals("stand-in file /doc/mail/form.docx\n", openAttachment(inbox, 1, 2));
        assertEquals("stand-in file /doc/mail/form-new.docx\n", openAttachment(inbox, 0, 0));
    }

    /** The favourite courses paged on to page 2 list each course once when the screen comes back. */
    @Test
    public void favouriteCoursesPagedOn_listEachOnceWhenTheScreenComesBack() {
        // Adds ten course collects for staff 1003. With the seeded course 301 that makes 11: a
        // page of 10, then 1.
        collect("3", "302", "303", "304", "305", "306", "307", "308", "309", "310", "311");
        HomeActivity home = Jobs.home("13800000003", "888888");
        Jobs.click(home, R.id.button_mine);
        Jobs.click(home, R.id.rl_collect);
        // The controller is kept so the screen can later be taken through pause and resume.
        ActivityController<MyAllCollectActivity> c = Jobs.started(MyAllCollectActivity.class);
        ((ViewPager) Jobs.view(c.get(), R.id.vp_homepage_content)).setCurrentItem(2);
        // Pager item 2 is the course tab. page waits until its fragment has a view.
        RecyclerView courses = page(c.get(), CouresClassFragment.class);
        twoPages(courses, 11);
        row(courses, 10).findViewById(R.id.ll_details).performClick();
        // Row 10, the last one, is the seeded course 301.
        assertStarted(StudyVideoActivity.class, "packageId", "301");

        // Simulates coming back from the course screen. Resuming may load the list again, on top
        // of the two pages already shown.
        c.pause().stop().restart().resume(); // back from the course
        Jobs.quiet();
        List<String> names = texts(courses, courses.getAdapter().getItemCount(), R.id.tv_packageName);
        // A repeated name makes the set smaller than the list. The message prints the names.
        assertEquals(names.toString(), names.size(), new HashSet<>(names).size());
    }

    /** A new letter (no thread) goes to the mailbox keeper; turning the screen keeps both boxes. */
    @Test
    public void newLetterGoesToTheKeeper_andTheBoxesSurviveRecreation() {
        HomeActivity home = Jobs.home();
        Jobs.click(home, R.id.button_mine);
        Jobs.click(home, R.id.rl_mail);
        ActivityController<LetterBoxActivity2> c = Jobs.started(LetterBoxActivity2.class);
        Jobs.click(c.get(), R.id.ll_open_letter);
        GetMessageActivity2 write = Jobs.next(GetMessageActivity2.class);
        // Sending with an empty title only shows a toast.
        Jobs.click(write, R.id.ll_open_letter);
        assertEquals("请输入标题", Jobs.toast());
        Jobs.type(write, R.id.et_choose_reason, "建议增加夜间课程");
        Jobs.type(write, R.id.et_choose_context, "白天工地忙，希望晚上也能学习。");
        Jobs.click(write, R.id.ll_open_letter);
        Jobs.idleUntil("the letter sent", write::isFinishing);
        JsonObject letter = Data.find(server.data.arr("mail", "mails"), "mailTitle", "建议增加夜间课程");
        // A letter with no thread goes to staff 1003 and carries no replyTo.
        assertEquals("1003", Data.text(letter, "staffId"));
        assertNull(letter.get("replyTo"));

        // Recreation rebuilds the activity and its fragments. Lists must be looked up again
        // afterwards, because the old views are gone.
        c.recreate();
        LetterBoxActivity2 box = c.get();
        ((ViewGroup) Jobs.view(box, R.id.tablayout)).getChildAt(1).performClick();
        // box finds the tab by its fragment's argument, not by pager position, so it finds the
        // rebuilt fragment.
        RecyclerView sent = box(box, 1);
        RecyclerView inbox = box(box, 0);
        // The inbox holds staff 1001's two seeded mails. The sent box holds only the new letter.
        Jobs.idleUntil("both boxes loaded again", () -> sent.getAdapter().getItemCount() == 1
                && inbox.getAdapter().getItemCount() == 2);
        assertEquals("建议增加夜间课程", text(row(sent, 0), R.id.text_title));
    }

    /** Each tab lists my collects and a row opens its screen; one is removed; search finds one. */
    @Test
    public void favouritesTabsOpenTheirItems_removeOne_andSearch() {
        MyAllCollectActivity all = favourites();
        ViewPager pager = Jobs.view(all, R.id.vp_homepage_content);
        RecyclerView weekly = page(all, WeekClassFragment.class);
        // Staff 1003's two seeded weekly-class collects.
        assertEquals(List.of("每周一课直播：城市更新与老旧小区改造", "每周一课第12期：建筑垃圾资源化利用"), texts(weekly, 2, R.id.tv_title));
        // On a weekly row, ll_weekly opens the video, while ll_details removes the collect, as
        // below.
        row(weekly, 1).findViewById(R.id.ll_weekly).performClick();
        assertStarted(VideoWeeklyActivity.class, "vid", "week712_95");
        // Lets the requests from the start finish before the removal, so they are not counted
        // against it.
        Jobs.quiet();
        row(weekly, 0).findViewById(R.id.ll_details).performClick();
        Jobs.idleUntil("the collect removed", () -> weekly.getAdapter().getItemCount() == 1);
        assertNull(Data.find(server.data.arr("mail", "collects"), "collectId", "802"));

        // Pager pages: 0 weekly, 1 knowledge, 2 courses, 3 dynamics, 4 questions.
        pager.setCurrentItem(1);
        RecyclerView knowledge = page(all, knowClassFragment.class);
        assertEquals(List.of("混凝土工程：大体积混凝土温控措施", "强制性条文：建筑施工安全检查标准"), texts(knowledge, 2, R.id.tv_question));
        row(knowledge, 1).findViewById(R.id.rl_details).performClick();
        assertStarted(knowledgeActivity.class, "knowledgeId", "101");
        pager.setCurrentItem(2);
        row(page(all, CouresClassFragment.class), 0).findViewById(R.id.ll_details).performClick();
        assertStarted(StudyVideoActivity.class, "packageId", "301");
        pager.setCurrentItem(3);
        row(page(all, DynaClassFragment.class), 0).findViewById(R.id.rl_details).performClick();
        assertStarted(DynamicPdfDetailsActivity.class, "directNewsId", "501");
        pager.setCurrentItem(4);
        RecyclerView questions = page(all, QAClassFragment.class);
        // tv_admin shows each question's poster label: one anonymous, one named.
        assertEquals(List.of("匿名用户", "李芳"), texts(questions, 2, R.id.tv_admin));
        row(questions, 1).performClick();
        // The extra's key comes from QADetailActivity's companion.
        assertStarted(QADetailActivity.class, QADetailActivity.Companion.getKeyQuestionId(), "901");

        // The knowledge tab is made current before the search screen is opened. The search screen
        // gets the current tab as its type extra, checked at the end.
        pager.setCurrentItem(1);
        Jobs.click(all, R.id.ll_search);
        SearchCollectActivity search = Jobs.next(SearchCollectActivity.class);
        RecyclerView found = search(search, "混凝土");
        // The adapter may still be null before the first result arrives.
        Jobs.idleUntil("the search result", () -> found.getAdapter() != null && found.getAdapter().getItemCount() == 1);
        assertEquals("混凝土工程：大体积混凝土温控措施", text(row(found, 0), R.id.tv_question));
        assertEquals(1, search.getIntent().getIntExtra("type", -1));
    }

    /** Removing a weekly class from the search results reloads them without it; a new keyword starts at page 1. */
    @Test
    public void searchRemoveReloads_andANewKeywordStartsAtPageOne() {
        // Staff 1003 now has 13 weekly classes, enough for two pages.
        collectWeeklyClasses();
        MyAllCollectActivity all = favourites();
        Jobs.click(all, R.id.ll_search);
        SearchCollectActivity search = Jobs.next(SearchCollectActivity.class);
        RecyclerView found = search(search, "每周一课");
        // The keyword matches all 13, so page 1 has 10 rows and page 2 has 3.
        twoPages(found, 13);

        // A new keyword on the same screen. The same list view is reused.
        search(search, "第12期");
        Jobs.idleUntil("the new search", () -> server.requests.stream()
                .anyMatch(r -> URLDecoder.decode(r, StandardCharsets.UTF_8).contains("searchContent=第12期")));
        Jobs.quiet();
        // One match only: the page 2 rows from the previous keyword must not be carried over.
        assertEquals(1, found.getAdapter().getItemCount());
        row(found, 0).findViewById(R.id.ll_details).performClick();
        // Removing the only result reloads the list, which comes back empty.
        Jobs.idleUntil("the results reloaded", () -> Jobs.view(search, R.id.ll_not_data).getVisibility() == View.VISIBLE);
        // The matching item's collect, 801, was removed.
        assertNull(Data.find(server.data.arr("mail", "collects"), "collectId", "801"));
    }

    /** Removing a weekly class while page 2 is on show reloads page 1 without it, in the tab and in search. */
    @Test
    public void removeOnPageTwoReloadsPageOneWithoutIt() {
        collectWeeklyClasses();
        MyAllCollectActivity all = favourites();
        RecyclerView weekly = page(all, WeekClassFragment.class);
        twoPages(weekly, 13);
        // The title is read before the tap, because the row changes after removal.
        String removed = text(row(weekly, 0), R.id.tv_title);
        row(weekly, 0).findViewById(R.id.ll_details).performClick();
        Jobs.idleUntil("the collect removed", () -> server.calls("/v2/collect/v1/cancelCollect") == 1);
        Jobs.quiet();
        // 12 collects remain, so the reloaded page 1 shows 10 of them and not 12.
        assertEquals(10, weekly.getAdapter().getItemCount());
        assertFalse(texts(weekly, 10, R.id.tv_title).contains(removed));

        Jobs.click(all, R.id.ll_search);
        SearchCollectActivity search = Jobs.next(SearchCollectActivity.class);
        RecyclerView found = search(search, "每周一课");
        // 12 remain: 10, then 2.
        twoPages(found, 12);
        removed = text(row(found, 0), R.id.tv_title);
        row(found, 0).findViewById(R.id.ll_details).performClick();
        // The second removal.
        Jobs.idleUntil("the collect removed", () -> server.calls("/v2/collect/v1/cancelCollect") == 2);
        Jobs.quiet();
        // 11 remain. Page 1 again shows 10.
        assertEquals(10, found.getAdapter().getItemCount());
        assertFalse(texts(found, 10, R.id.tv_title).contains(removed));
    }

    // ---- the screens ----

    /** Staff 1003 collects eleven more weekly classes (701..711): 13 in all, two pages. */
    private void collectWeeklyClasses() {
        // Listed from 711 down. Their collect ids are 9711 down to 9701.
        collect("1", "711", "710", "709", "708", "707", "706", "705", "704", "703", "702", "701");
    }

    /** Staff 1003 collects these items of the type (1 a weekly class, 3 a course), collect ids 9 + the item's. */
    private void collect(String type, String... keyIds) {
        for (String keyId : keyIds) {
            JsonObject row = new JsonObject();
            row.addProperty("collectId", "9" + keyId);
            row.addProperty("staffId", "1003");
            row.addProperty("type", type);
            row.addProperty("keyId", keyId);
            server.data.arr("mail", "collects").add(row);
        }
    }

    /** Home (as staff 1001) → Mine → 信箱 */
    private static LetterBoxActivity2 mailbox() {
        // Logs in as staff 1001, whose inbox is seeded with two mails.
        HomeActivity home = Jobs.home();
        Jobs.click(home, R.id.button_mine);
        Jobs.click(home, R.id.rl_mail);
        return Jobs.next(LetterBoxActivity2.class);
    }

    /** Home (as staff 1003, who has collects of every kind) → Mine → 我的收藏 */
    private static MyAllCollectActivity favourites() {
        // Staff 1003's login.
        HomeActivity home = Jobs.home("13800000003", "888888");
        Jobs.click(home, R.id.button_mine);
        Jobs.click(home, R.id.rl_collect);
        return Jobs.next(MyAllCollectActivity.class);
    }

    /** The list's first page of 10, then a pull-up at its end until the list holds this many rows. */
    private static void twoPages(RecyclerView list, int rows) {
        // Exactly 10 rows. A different first-page size fails here.
        Jobs.idleUntil("page 1", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        // pullUpAtTheEnd waits for all requests first, so a second first-page load does not land
        // after the pull.
        Jobs.pullUpAtTheEnd(list);
        Jobs.idleUntil("page 2", () -> list.getAdapter().getItemCount() == rows);
    }

    /** Opens the inbox's mail at this row and taps the attachment (a file another app opens); what the app hands over. */
    private static String openAttachment(RecyclerView inbox, int mail, int file) throws Exception {
        row(inbox, mail).findViewById(R.id.main).performClick();
        LetterDetailActivity detail = Jobs.next(LetterDetailActivity.class);
        ViewGroup files = row(Jobs.view(detail, R.id.recycler_view), 0).findViewById(R.id.ll_pdf);
        files.getChildAt(file).performClick();
        // Reads the handed-over URI through the detail screen's content resolver, which needs the
        // FileProvider to exist.
        try (InputStream in = detail.getContentResolver().openInputStream(nextView().getData())) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The letter list of a tab (0 inbox, 1 sent). */
    private static RecyclerView box(LetterBoxActivity2 a, int position) {
        return tab(a, position).findViewById(R.id.recycler_view);
    }

    /** The view of a tab's page. */
    private static View tab(LetterBoxActivity2 a, int position) {
        // Matches tab fragments by their keyPosition argument, so the lookup still works after the
        // activity is recreated.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof LetterBoxActivity2.ChildFragment
                    && f.requireArguments().getInt(LetterBoxActivity2.ChildFragment.keyPosition) == position) {
                return f.requireView();
            }
        }
        // Fails the test when no tab fragment has this position.
        throw new AssertionError("no tab " + position);
    }

    /** The list of the favourites page of this type, once created. */
    private static RecyclerView page(MyAllCollectActivity a, Class<? extends Fragment> type) {
        // One-slot array, so the lambda can store the fragment it finds.
        Fragment[] page = new Fragment[1];
        Jobs.idleUntil(type.getSimpleName(), () -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                // If several fragments match, the last one with a view wins.
                if (type.isInstance(f) && f.getView() != null) page[0] = f;
            }
            return page[0] != null;
        });
        return page[0].requireView().findViewById(R.id.rv_article_list);
    }

    /** Types the keyword and presses the keyboard's search key; the result list. */
    private static RecyclerView search(SearchCollectActivity a, String keyword) {
        EditText key = Jobs.view(a, R.id.edit_key);
        key.setText(keyword);
        // Sends the keyboard's search action to the field, as the search key does.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The same result list is returned on each call. Callers reuse it across keywords.
        return Jobs.view(a, R.id.rv_article_list);
    }

    // ---- lists and starts ----

    private static List<String> texts(RecyclerView list, int rows, int id) {
        // Waits for exactly this row count. Each row is then scrolled into view, because the
        // RecyclerView only binds rows near the screen.
        Jobs.idleUntil(rows + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows; i++) out.add(text(row(list, i), id));
        return out;
    }

    private JsonObject mail(String id) {
        return Data.find(server.data.arr("mail", "mails"), "mailId", id);
    }

    private static void assertStarted(Class<? extends Activity> screen, String extra, String value) {
        // Gives up after 5 s. A null intent then fails on the assertNotNull below.
        Intent i = Jobs.nextIntent(5_000);
        assertNotNull(screen.getSimpleName() + " not started", i);
        assertEquals(screen.getName(), i.getComponent().getClassName());
        // String.valueOf lets int and string extras both compare as text.
        assertEquals(value, String.valueOf(i.getExtras().get(extra)));
    }

    /** The next ACTION_VIEW start (a file handed to another app). */
    private static Intent nextView() {
        Intent[] found = new Intent[1];
        Jobs.idleUntil("a file opened", () -> {
            // Drains every pending start and keeps the last ACTION_VIEW. Starts of other screens
            // are dropped.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (Intent.ACTION_VIEW.equals(i.getAction())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }
}
