/*
 * Drives the app's question-and-answer screens under Robolectric against the test backend, and
 * also checks the backend's answer endpoints directly over HTTP. Tests sign in, reach screens by
 * clicking through the main activity's tabs, and read rendered rows after forcing layout with
 * list. pick answers an activity's image request with generated files, and api posts form fields
 * and parses the JSON reply. UI and direct calls share the server's store, so data posted through
 * api appears as new rows after a pull-to-refresh. Some tests stop the server to check how lists
 * behave when a refresh fails.
 */
package com.jalvobex.nw;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvobex.nw.activity.AnswerActivity;
import com.jalvobex.nw.activity.AnswerSearchActivity;
import com.jalvobex.nw.activity.DiscussActivity;
import com.jalvobex.nw.activity.ExamActivity;
import com.jalvobex.nw.activity.ExamDetailActivity;
import com.jalvobex.nw.activity.InformActivity;
import com.jalvobex.nw.activity.MyAnswerActivity;
import com.jalvobex.nw.activity.ProblemActivity;
import com.jalvobex.nw.activity.PushActivity;
import com.jalvobex.nw.activity.PushNewsActivity;
import com.jalvobex.nw.activity.QuestionActivity;
import com.jalvobex.nw.activity.ReplyActivity;
import com.jalvobex.nw.activity.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;

import javax.imageio.ImageIO;

import backend.ApiServer;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 18, 31–35: the Q&A board, questions on one item, asking, my questions, a thread and its replies, notices and messages. */
public class QaTest extends AppTest {

    private static View root(Activity a) {
        // The decor view is the window's top view, so findViewById from it reaches every view of
        // the activity.
        return a.getWindow().getDecorView();
    }


    /** Waits until the list holds n rows (n < 0: any) and lays them out. */
    private static RecyclerView list(View root, int id, int n) {
        RecyclerView rv = root.findViewById(id);
        // The wait passes only once an adapter is set and, for n >= 0, the count equals n exactly;
        // list(v, id, 4) fails if the board shows 5 rows. With n < 0 any non-empty list passes.
        assertTrue(Ui.waitFor(() -> rv.getAdapter() != null && (n < 0 ? rv.getAdapter().getItemCount() > 0 : rv.getAdapter().getItemCount() == n), 5000));
        // Measuring and laying out by hand binds child views at a fixed 1080x8000 size; the tall
        // height keeps the rows the tests reach with getChildAt attached, and getChildAt(i)
        // matches adapter position i only while the list is scrolled to the top.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        return rv;
    }


    private static View tab(MainActivity main, int rb, int i) {
        ((RadioButton) main.findViewById(rb)).performClick();
        // The condition never holds, so the call serves only as a pause before the fragment is
        // looked up.
        Ui.waitFor(() -> false, 300);
        // The fragment is found by the tag "tab" plus the index, so rb and i must belong together:
        // rb_my with 4 looks up "tab4".
        return main.getSupportFragmentManager().findFragmentByTag("tab" + i).getView();
    }

    /** Answers the picker the activity opened with n new pictures, as the system picker does. */
    private static void pick(Activity a, int n) throws IOException {
        ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        // The activity must have asked for content with a started-for-result intent; a different
        // action fails here.
        assertEquals(Intent.ACTION_GET_CONTENT, req.intent.getAction());
        // Reading the same intent from the started-activity queue removes it, so a later
        // assertNull on getNextStartedActivity sees only starts made after this pick.
        assertEquals(req.intent, shadowOf(a).getNextStartedActivity());
        ClipData clip = null;
        for (int i = 0; i < n; i++) {
            // The nanoTime suffix keeps file names apart, so two calls of pick(a, 2) produce four
            // distinct URIs.
            File f = new File(a.getCacheDir(), "photo" + System.nanoTime() + ".png");
            // A 4x4 RGB PNG is written so each URI points to a real, decodable image.
            ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", f);
            // The first file creates the ClipData and later ones are appended; with n = 0 the clip
            // stays null and the result carries no clip.
            if (clip == null) {
                clip = ClipData.newRawUri("", Uri.fromFile(f));
            } else {
                clip.addItem(new ClipData.Item(Uri.fromFile(f)));
            }
        }
        Intent data = new Intent();
        data.setClipData(clip);
        // The result goes back to the activity as RESULT_OK with the clip, as a multi-select
        // picker would return it.
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, data);
        Ui.waitFor(() -> true, 0);
    }

    private static JSONObject api(String path, String... kv) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        // kv is read as key/value pairs, so it must hold an even count; an odd count throws on the
        // last key. With no pairs an empty form is posted, as the upload check without a file
        // does.
        for (int i = 0; i < kv.length; i += 2) {
            form.add(kv[i], kv[i + 1]);
        }
        // Each call builds its own client and closes the response in the try block; the body must
        // be a JSON object or parseObject fails.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(server.base() + path).post(form.build()).build()).execute()) {
            return JSON.parseObject(r.body().string());
        }
    }

    @Test
    public void askOnTheBoardWithPhotosAndOpenTheThread() throws IOException {
        server.store().setVip("1001", true);
        signIn("13800000001", "123456");
        MainActivity main = main();
        click(tab(main, R.id.rb_home, 0), R.id.iv_write);
        DiscussActivity board = open(main, DiscussActivity.class);
        RecyclerView rv = list(root(board), R.id.rvDis, 4);
        assertEquals("有没有快速记住乘法口诀的方法？", text(rv.getChildAt(0), R.id.tvContent));
        assertEquals("2个回答", text(rv.getChildAt(3), R.id.tvNum));
        assertEquals(View.VISIBLE, rv.getChildAt(3).findViewById(R.id.rvReply).getVisibility());
        click(root(board), R.id.tvQuestion);
        QuestionActivity ask = open(board, QuestionActivity.class);
        View q = root(ask);
        // Submitting with no text must neither show the success toast nor close the screen.
        click(q, R.id.btnSubmit);
        assertFalse(toast("发布成功"));
        assertFalse(ask.isFinishing());
        type(q, R.id.et, "三个");
        // Clearing the field must disable submit again, so the button follows the current text.
        type(q, R.id.et, "");
        assertFalse(q.findViewById(R.id.btnSubmit).isEnabled());
        // The surrounding spaces are stripped by the time the row shows the content, as the later
        // check of the plain sentence proves.
        type(q, R.id.et, " 三个连续自然数的和是48，它们分别是多少？ ");
        assertTrue(q.findViewById(R.id.btnSubmit).isEnabled());
        click(q, R.id.ivPhoto);
        pick(ask, 2);
        click(q, R.id.ivPhoto);
        pick(ask, 2);
        // Two picks of two images leave three, so the fourth picked image is dropped at the
        // three-image cap.
        assertEquals(3, ((RecyclerView) q.findViewById(R.id.rvPhoto)).getAdapter().getItemCount());
        click(q, R.id.ivPhoto);
        // At the cap, tapping the photo button shows the limit toast and starts no picker.
        assertTrue(toast("您最多能选择三张图片"));
        assertNull(shadowOf(ask).getNextStartedActivity());
        click(q, R.id.btnSubmit);
        assertTrue(toast("发布成功"));
        assertTrue(ask.isFinishing());
        // The board reloads with five rows and the new question at the top.
        rv = list(root(board), R.id.rvDis, 5);
        View mine = rv.getChildAt(0);
        assertEquals("三个连续自然数的和是48，它们分别是多少？", text(mine, R.id.tvContent));
        assertEquals("在线答疑", text(mine, R.id.tvType));
        assertEquals("0个回答", text(mine, R.id.tvNum));
        RecyclerView photos = mine.findViewById(R.id.rvPhoto);
        assertEquals(3, photos.getAdapter().getItemCount());
        String url = (String) ((BaseQuickAdapter<?, ?>) photos.getAdapter()).getData().get(0);
        // Fetching the first photo URL confirms the uploaded image is served with a non-empty
        // body.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, r.code());
            assertTrue(r.body().bytes().length > 0);
        }
        mine.performClick();
        AnswerActivity thread = open(board, AnswerActivity.class);
        View t = root(thread);
        assertTrue(Ui.waitFor(() -> "小明的提问".equals(text(t, R.id.tv_title)), 5000));
        assertEquals("三个连续自然数的和是48，它们分别是多少？", text(t, R.id.tvContent));
        // Tapping a photo in the thread opens a dialog.
        list(t, R.id.rvPhoto, 3).getChildAt(1).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, t.findViewById(R.id.llBOTTOm).getVisibility());
    }

    @Test
    public void replyToAThreadThenTheAskerReadsNoticesAndAnswersAMessage() throws IOException {
        server.store().setVip("1003", true);
        signIn("13800000003", "123456");
        MainActivity main = main();
        click(tab(main, R.id.rb_home, 0), R.id.iv_write);
        DiscussActivity board = open(main, DiscussActivity.class);
        // The third board row is opened as the other account, which is made VIP at the start of
        // this test.
        list(root(board), R.id.rvDis, 4).getChildAt(2).performClick();
        AnswerActivity thread = open(board, AnswerActivity.class);
        View t = root(thread);
        assertTrue(Ui.waitFor(() -> "小明的提问".equals(text(t, R.id.tv_title)), 5000));
        assertEquals("三年级数学期中模拟卷", text(t, R.id.tvType));
        // The thread starts with one reply, so the posted reply becomes the second row.
        list(t, R.id.rvDis, 1);
        click(t, R.id.llBOTTOm);
        ReplyActivity reply = open(thread, ReplyActivity.class);
        View r = root(reply);
        click(r, R.id.tvSubmit);
        // An empty reply keeps the reply screen open.
        assertFalse(reply.isFinishing());
        type(r, R.id.edittext, "25×4=100，凑整后一步就出结果。");
        click(r, R.id.ivPhoto);
        pick(reply, 1);
        click(r, R.id.tvSubmit);
        assertTrue(toast("发布成功"));
        View mine = list(t, R.id.rvDis, 2).getChildAt(1);
        assertEquals("小刚", text(mine, R.id.tvName));
        assertEquals("25×4=100，凑整后一步就出结果。", text(mine, R.id.tvContent));
        assertEquals(1, ((RecyclerView) mine.findViewById(R.id.rvPhoto)).getAdapter().getItemCount());

        signIn("13800000001", "123456");
        main = main();
        click(tab(main, R.id.rb_home, 0), R.id.iv_write);
        board = open(main, DiscussActivity.class);
        // The first account is not made VIP in this test, so opening a thread shows the non-member
        // toast and starts nothing.
        list(root(board), R.id.rvDis, 4).getChildAt(0).performClick();
        assertTrue(toast("您还不是会员"));
        assertNull(shadowOf(board).getNextStartedActivity());
        View my = tab(main, R.id.rb_my, 4);
        // The unread badge must show 2 before any notice is read.
        assertTrue(Ui.waitFor(() -> "2".equals(text(my, R.id.informs)), 5000));
        click(my, R.id.inform);
        InformActivity inform = open(main, InformActivity.class);
        RecyclerView notices = list(root(inform), R.id.rv, 3);
        View n = notices.getChildAt(0);
        assertEquals("您的提问有了新回答", text(n, R.id.title));
        assertEquals("小刚：25×4=100，凑整后一步就出结果。", text(n, R.id.content));
        // The status view is visible on an unread notice.
        assertEquals(View.VISIBLE, n.findViewById(R.id.status).getVisibility());
        click(n, R.id.clik);
        Intent next = shadowOf(inform).getNextStartedActivity();
        assertEquals(AnswerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("question_id"));
        // Robolectric only records the started intent, so the thread is built by hand from that
        // intent to follow the notice.
        View own = root(Robolectric.buildActivity(AnswerActivity.class, next).setup().get());
        assertTrue(Ui.waitFor(() -> "小明的提问".equals(text(own, R.id.tv_title)), 5000));
        list(own, R.id.rvDis, 2);
        assertEquals(View.VISIBLE, own.findViewById(R.id.llBOTTOm).getVisibility());
        View my2 = tab(main(), R.id.rb_my, 4);
        // Opening the notice marks it read: a fresh main activity shows the count dropping from 2
        // to 1.
        assertTrue(Ui.waitFor(() -> "1".equals(text(my2, R.id.informs)), 5000));

        click(notices.getChildAt(1), R.id.clik);
        PushNewsActivity news = open(inform, PushNewsActivity.class);
        View p = root(news);
        assertTrue(Ui.waitFor(() -> "学习提醒".equals(text(p, R.id.tv_title)), 5000));
        // The message screen starts with one entry, so the reply appears as the second row.
        assertEquals("牛娃老师", text(list(p, R.id.rvPhoto, 1).getChildAt(0), R.id.tvName));
        click(p, R.id.llBOTTOm);
        PushActivity push = open(news, PushActivity.class);
        View w = root(push);
        click(w, R.id.tvSubmit);
        assertFalse(push.isFinishing());
        type(w, R.id.edittext, "收到，今晚就完成。");
        click(w, R.id.ivPhoto);
        pick(push, 1);
        click(w, R.id.tvSubmit);
        assertTrue(toast("发布成功"));
        View back = list(p, R.id.rvPhoto, 2).getChildAt(1);
        assertEquals("小明", text(back, R.id.tvName));
        assertEquals("收到，今晚就完成。", text(back, R.id.tvContent));
        assertEquals(1, ((RecyclerView) back.findViewById(R.id.rvPhoto)).getAdapter().getItemCount());
        server.stop();
        // With the server stopped, the refresh fails and the message list ends with no child rows.
        pull(news.findViewById(R.id.refresh), 400);
        assertEquals(0, ((RecyclerView) p.findViewById(R.id.rvPhoto)).getChildCount());
        // Idling the main looper for a second lets the pending failure handling run before the
        // next pull.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pull(inform.findViewById(R.id.refreshLayout), 400);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The notice list, laid out earlier with three rows, also ends empty after its failed
        // refresh.
        assertEquals(0, notices.getChildCount());
    }

    @Test
    public void myQuestionsByTabAndSearch() {
        server.store().setVip("1001", true);
        signIn("13800000001", "123456");
        MainActivity main = main();
        click(tab(main, R.id.rb_my, 4), R.id.my_answer);
        MyAnswerActivity mine = open(main, MyAnswerActivity.class);
        ViewPager vp = mine.findViewById(R.id.vp);
        // The pager gets its three pages only after loading, so the count is awaited.
        assertTrue(Ui.waitFor(() -> vp.getAdapter().getCount() == 3, 5000));
        assertEquals("待回答", vp.getAdapter().getPageTitle(2));
        // The first page lists two questions and the second and third one each, checked by
        // content.
        assertEquals(2, list(page(vp, 0), R.id.rvDis, 2).getAdapter().getItemCount());
        assertEquals("第1题为什么不直接列竖式计算？", text(list(page(vp, 1), R.id.rvDis, 1).getChildAt(0), R.id.tvContent));
        assertEquals("有没有快速记住乘法口诀的方法？", text(list(page(vp, 2), R.id.rvDis, 1).getChildAt(0), R.id.tvContent));
        // A separate instance is built, switched to its third page and passed to leave; nothing is
        // asserted on it afterwards.
        ActivityController<MyAnswerActivity> left = Robolectric.buildActivity(MyAnswerActivity.class).setup();
        ViewPager tabs = left.get().findViewById(R.id.vp);
        assertTrue(Ui.waitFor(() -> tabs.getAdapter().getCount() == 3, 5000));
        tabs.setCurrentItem(2);
        leave(left);
        click(root(mine), R.id.rl_search);
        SearchActivity search = open(mine, SearchActivity.class);
        // A search term goes from the search screen to the search-result screen, whose first page
        // holds one match tagged with the test paper.
        type(root(search), R.id.etSearch, "竖式");
        click(root(search), R.id.tvSearch);
        AnswerSearchActivity found = open(search, AnswerSearchActivity.class);
        ViewPager fvp = found.findViewById(R.id.vp);
        assertTrue(Ui.waitFor(() -> fvp.getAdapter().getCount() == 3, 5000));
        assertEquals("三年级数学期中模拟卷", text(list(page(fvp, 0), R.id.rvDis, 1).getChildAt(0), R.id.tvType));
    }

    @Test
    public void askAboutAQuestionOfATest() throws IOException {
        server.store().setVip("1001", true);
        signIn("13800000001", "123456");
        MainActivity main = main();
        View exam = tab(main, R.id.rb_exam, 2);
        // The exam tab holds a list of groups, each with its own inner list; the first item of the
        // first group is opened.
        list(list(exam, R.id.cu_rv, -1).getChildAt(0), R.id.rvItem, -1).getChildAt(0).performClick();
        ExamDetailActivity detail = open(main, ExamDetailActivity.class);
        // The title wait only gives the detail time to load; its result is not asserted.
        Ui.waitFor(() -> text(root(detail), R.id.tvExamDetailTitle).length() > 0, 5000);
        click(root(detail), R.id.btnStart);
        ExamActivity test = open(detail, ExamActivity.class);
        Ui.waitFor(() -> test.findViewById(R.id.ivSimpleProblem).isShown(), 5000);
        click(root(test), R.id.ivSimpleProblem);
        ProblemActivity problems = open(test, ProblemActivity.class);
        assertEquals("第1题为什么不直接列竖式计算？", text(list(root(problems), R.id.rvDis, 1).getChildAt(0), R.id.tvContent));
        click(root(problems), R.id.tvQuestion);
        QuestionActivity ask = open(problems, QuestionActivity.class);
        type(root(ask), R.id.et, "25×4为什么等于100？");
        click(root(ask), R.id.btnSubmit);
        assertTrue(toast("发布成功"));
        // The new question goes on top with the test paper's title as its type, above the one
        // existing question.
        View mine = list(root(problems), R.id.rvDis, 2).getChildAt(0);
        assertEquals("25×4为什么等于100？", text(mine, R.id.tvContent));
        assertEquals("三年级数学期中模拟卷", text(mine, R.id.tvType));
        // The nr_id extra the problem screen received is reused so the 20 posted questions land on
        // the same item.
        String nr = problems.getIntent().getStringExtra("nr_id");
        for (int i = 1; i <= 20; i++) {
            api("/api/answer/submit_answer", "uid", "1003", "channel", "0", "type", "5", "answer_type", "0", "nr_id", nr, "content", "问题" + i);
        }
        // A downward pull reloads the first page, which holds 20 of the 22 questions.
        pull(problems.findViewById(R.id.refresh), 400);
        list(root(problems), R.id.rvDis, 20).scrollToPosition(19);
        Ui.waitFor(() -> false, 300);
        // A negative distance pulls up to load more, bringing the list to 22 rows.
        pull(problems.findViewById(R.id.refresh), -400);
        list(root(problems), R.id.rvDis, 22).scrollToPosition(21);
        list(root(problems), R.id.rvDis, 22).findViewHolderForAdapterPosition(21).itemView.performClick();
        // Page 2 holds questions 21 and 22, so the last row must open the question with the second
        // id on page 2.
        assertEquals(api("/api/answer/knowledge_answer", "answer_type", "0", "nr_id", nr, "knowledge_list_id", "", "page", "2")
                .getJSONArray("data").getJSONObject(1).getString("id"), next(problems).getStringExtra("question_id"));
    }

    @Test
    public void boardPagingItemFilterAndReplyRules() throws IOException {
        for (int i = 1; i <= 21; i++) {
            // Every one of the 21 posts must return code 200.
            assertEquals(200, api("/api/answer/submit_answer", "uid", "1003", "channel", "0", "type", "0", "main_id", "201", "content", "问题" + i)
                    .getIntValue("code"));
        }
        JSONObject p1 = api("/api/answer/online_answer", "uid", "1003", "channel", "0", "page", "1", "pagesize", "20");
        assertEquals(20, p1.getJSONArray("data").size());
        // Results come newest first: the last posted question heads page 1 with the online-answer
        // label.
        assertEquals("问题21", p1.getJSONArray("data").getJSONObject(0).getString("question_info"));
        assertEquals("在线答疑", p1.getJSONArray("data").getJSONObject(0).getString("question_nav"));
        JSONArray p2 = api("/api/answer/online_answer", "channel", "0", "page", "2", "pagesize", "20").getJSONArray("data");
        // Page 2 holds 5 items: 21 new plus the board's 4 make 25, and 25 - 20 = 5. No uid is
        // sent, so listing works signed out.
        assertEquals(5, p2.size());
        server.store().setVip("1001", true);
        signIn("13800000001", "123456");
        MainActivity main = main();
        click(tab(main, R.id.rb_home, 0), R.id.iv_write);
        DiscussActivity board = open(main, DiscussActivity.class);
        list(root(board), R.id.rvDis, 20).scrollToPosition(19);
        Ui.waitFor(() -> false, 300);
        pull(board.findViewById(R.id.refresh), -400);
        // After load more the board shows all 25 rows, and the last row opens the last item of
        // page 2.
        list(root(board), R.id.rvDis, 25).scrollToPosition(24);
        list(root(board), R.id.rvDis, 25).findViewHolderForAdapterPosition(24).itemView.performClick();
        assertEquals(p2.getJSONObject(4).getString("id"), next(board).getStringExtra("question_id"));
        assertEquals(1, api("/api/answer/online_answer", "channel", "1", "page", "1", "pagesize", "20").getJSONArray("data").size());
        // Questions are filtered by knowledge list id: list 101 returns one with its lesson title
        // as label, list 102 none.
        assertEquals("两位数乘法速算 第1节 凑整巧算", api("/api/answer/knowledge_answer", "answer_type", "2", "nr_id", "1001",
                "knowledge_list_id", "101").getJSONArray("data").getJSONObject(0).getString("question_nav"));
        assertEquals(0, api("/api/answer/knowledge_answer", "answer_type", "2", "nr_id", "1001", "knowledge_list_id", "102").getJSONArray("data").size());
        // Content of a single space is rejected like empty content.
        assertEquals("请输入内容", api("/api/answer/submit_answer", "uid", "1003", "channel", "0", "type", "0", "content", " ").getString("msg"));
        assertEquals("请先登录", api("/api/answer/submit_answer", "uid", "", "channel", "0", "type", "0", "content", "问").getString("msg"));
        // An upload with no file is refused.
        assertEquals("请选择图片", api("/api/home/upload_info").getString("msg"));

        // A user not allowed to reply gets is_reply "0", and a reply from that user is refused as
        // non-member.
        assertEquals("0", api("/api/answer/answer_info", "uid", "1002", "question_id", "2").getJSONObject("data").getString("is_reply"));
        assertEquals("您还不是会员", api("/api/answer/reply", "uid", "1002", "nr_id", "2", "content", "我来答").getString("msg"));
        assertEquals("请输入内容", api("/api/answer/reply", "uid", "1001", "nr_id", "2", "content", "").getString("msg"));
        assertEquals(200, api("/api/answer/reply", "uid", "1001", "nr_id", "2", "content", "补充：是第1题").getIntValue("code"));
        // An accepted reply adds one unread notice for the account, and the thread now has two
        // replies.
        assertEquals(1, api("/api/member/message_num", "uid", "1001").getIntValue("data"));
        assertEquals(2, api("/api/answer/answer_reply", "question_id", "2", "page", "1", "pagesize", "20").getJSONArray("data").size());
        assertEquals(0, api("/api/answer/my_answer", "uid", "1001", "channel", "0", "type_id", "2", "search", "竖式").getJSONArray("data").size());

        // Message and notice calls for ids the user cannot see return not-found and leave the
        // unread count at 1.
        assertEquals("消息不存在", api("/api/answer/message_info", "uid", "1002", "nr_id", "1").getString("msg"));
        assertEquals("消息不存在", api("/api/answer/message_reply", "uid", "1002", "nr_id", "1", "content", "好").getString("msg"));
        assertEquals("通知不存在", api("/api/member/message_read", "uid", "1002", "id", "2").getString("msg"));
        assertEquals(1, api("/api/member/message_num", "uid", "1001").getIntValue("data"));

        // 23 more replies give the thread more than one page, so it opens with 20 rows.
        for (int i = 0; i < 23; i++) api("/api/answer/reply", "uid", "1001", "nr_id", "2", "content", "补充" + i);
        AnswerActivity thread = Robolectric.buildActivity(AnswerActivity.class, new Intent().putExtra("question_id", "2")).setup().get();
        list(root(thread), R.id.rvDis, 20);
        server.stop();
        // The pull-up runs with the server stopped, so this load-more fails.
        pull(thread.findViewById(R.id.refresh), -400);
        answered();
        Ui.waitFor(() -> true, 0);
        freshServer();
        for (int i = 0; i < 23; i++) api("/api/answer/reply", "uid", "1001", "nr_id", "2", "content", "补充" + i);
        // After the server is back and the replies are posted again, load-more must append and
        // reach 24 rows.
        pull(thread.findViewById(R.id.refresh), -400);
        list(root(thread), R.id.rvDis, 24);
    }

    private static View page(ViewPager vp, int i) {
        vp.setCurrentItem(i);
        // The wait relies on getItem returning the fragment already attached to the pager, since a
        // newly made fragment would have no view.
        assertTrue(Ui.waitFor(() -> ((FragmentPagerAdapter) vp.getAdapter()).getItem(i).getView() != null, 5000));
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(i).getView();
    }
}
