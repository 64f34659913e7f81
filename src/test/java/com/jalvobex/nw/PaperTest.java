/*
 * Covers the online test and cup paper lists, paper detail and printing, taking a timed test, its
 * mark and result screens, the user's test records and the standalone examination screen. Papers
 * are reached by tapping rows found with row(), which can go from a list into a row's nested
 * rvItem list, and answers are given with pick() and fill(). submit() and http() write attempts
 * straight to the server over HttpURLConnection so records exist before screens load them, and
 * assertions then read both the views and server.store(). The Printer shadow replaces
 * PrintManager.print, so printing leaves its adapter in Printer.adapter and no print job is made.
 */
package com.jalvobex.nw;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvobex.nw.activity.CupDetailActivity;
import com.jalvobex.nw.activity.ExamActivity;
import com.jalvobex.nw.activity.ExamDetailActivity;
import com.jalvobex.nw.activity.ExamResultActivity;
import com.jalvobex.nw.activity.ExaminationActivity;
import com.jalvobex.nw.activity.KnowLedgeActivity;
import com.jalvobex.nw.activity.MyExamActivity;
import com.jalvobex.nw.activity.WebViewActivity;
import com.jalvobex.nw.fragment.fragment.MyExamFragment;
import com.jalvobex.nw.utils.MyPrintAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import backend.Store;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 20–24: online tests and cup papers, paper detail and print, the timed test and its result, my test records. */
@Config(shadows = PaperTest.Printer.class)
public class PaperTest extends AppTest {

    /** Records what the app hands to Android printing (the host has no print service). */
    @Implements(PrintManager.class)
    public static class Printer {
        /**
         * The last adapter handed to print; null until the app prints.
         */
        static PrintDocumentAdapter adapter;

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
            // Keeps the adapter for the assertions; no PrintJob is made, so null is returned.
            adapter = documentAdapter;
            return null;
        }
    }

    /**
     * Tapping the radio button shows the tab whose fragment tag is "tab" + i, e.g. rb_exam with i
     * 2 gives "tab2".
     */
    private static View tab(MainActivity main, int rb, int i) {
        ((RadioButton) main.findViewById(rb)).performClick();
        Ui.waitFor(() -> false, 300);
        return main.getSupportFragmentManager().findFragmentByTag("tab" + i).getView();
    }

    /** The row at path[0] of the list, then row path[1] of that row's inner list (R.id.rvItem), laid out. */
    private static View row(View root, int id, int... path) {
        // Each index in path goes one level down: row(exam, R.id.cu_rv, 0, 0) takes child 0 of
        // cu_rv, then child 0 of that row's rvItem list; one index stops at the first level.
        View v = root;
        for (int i : path) {
            RecyclerView list = v.findViewById(id);
            Ui.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > i, 5000);
            // getChildAt counts laid-out children, which match adapter positions only while the
            // list sits at its top.
            v = layout(list).getChildAt(i);
            // Below the first level, every list searched is the nested rvItem one.
            id = R.id.rvItem;
        }
        return v;
    }

    private static <V extends View> V layout(V v) {
        // An exact 1080 by 4000 layout makes lists create their child views before they are read.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 4000);
        return v;
    }


    private static View screen(Activity a) {
        return a.getWindow().getDecorView();
    }


    private static void pick(View root, int labels, int... positions) {
        // Positions are clicked in order and may repeat; in a multi-choice LabelsView a second
        // click deselects, so pick(page, R.id.lvMulti, 0, 2, 0, 2) ends with nothing chosen.
        for (int p : positions) ((ViewGroup) root.findViewById(labels)).getChildAt(p).performClick();
    }

    private static void fill(View root, String... blanks) {
        ViewGroup edits = root.findViewById(R.id.ll_edit);
        // Edit box i gets blanks[i]; more values than boxes make getChildAt return null and
        // setText throw.
        for (int i = 0; i < blanks.length; i++) ((TextView) edits.getChildAt(i)).setText(blanks[i]);
    }

    private static String http(String pathAndQuery, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.base() + pathAndQuery).openConnection();
        // Writing a body with doOutput set makes this a POST; a null form sends a GET.
        if (form != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(form.getBytes(UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), UTF_8);
    }

    private static void submit(String uid, String type, String paper, String answers, String ystime) throws Exception {
        // Only exercise_info is URL-encoded; the other values go in as given, with channel empty
        // and kstime fixed.
        http("/api/knowledge/submit_answers", "uid=" + uid + "&from_type=" + type + "&k_id=" + paper + "&channel=&ystime=" + ystime
                + "&kstime=1700000000&exercise_info=" + URLEncoder.encode(answers, "UTF-8"));
    }

    private static String popupText(PopupWindow p) {
        ViewGroup c = (ViewGroup) p.getContentView();
        // The popup's message is taken to be the last child of its content view.
        return ((TextView) c.getChildAt(c.getChildCount() - 1)).getText().toString();
    }

    private static int drawable(View root, int id) {
        // Gives the resource id the image's drawable was made from, for comparison with R.drawable
        // ids.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void onlineTestFilterDetailPrintTakeAndResult() throws Exception {
        // User 1002 has already taken paper 202 before user 1001 signs in.
        submit("1002", "3", "202", "[{\"id\":1002,\"answer\":\"0\"},{\"id\":1003,\"answer\":\"1^&2\"},{\"id\":1005,\"answer\":\"1^&2\"}]", "30");
        server.store().setVip("1001", true);
        signIn("13800000001", "123456");
        MainActivity main = main();
        View exam = tab(main, R.id.rb_exam, 2);
        // Before filtering, the first paper row shows 未完成.
        assertEquals("未完成", text(row(exam, R.id.cu_rv, 0, 0), R.id.tvExamTotalScore));
        click(exam, R.id.iv_list_gridding);
        // The grid toggle stores false under layoutFlag.
        assertEquals(false, com.jalvobex.nw.utils.PreferencesUtil.getInstance().getParam("layoutFlag", true));
        click(exam, R.id.ll_module);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Choosing the second label of labeled2 and confirming narrows the list to one group.
        pick(pop, R.id.labeled2, 1);
        click(pop, R.id.tv_yes);
        assertTrue(Ui.waitFor(() -> ((RecyclerView) exam.findViewById(R.id.cu_rv)).getAdapter().getItemCount() == 1, 5000));
        View paper = row(exam, R.id.cu_rv, 0, 0);
        assertEquals("四年级几何单元测试", text(paper, R.id.tvExamTitle));
        paper.performClick();
        // Opening the paper stores its id under Main_id.
        assertEquals("202", pref("Main_id"));

        ExamDetailActivity detail = open(main, ExamDetailActivity.class);
        View d = screen(detail);
        assertTrue(Ui.waitFor(() -> text(d, R.id.tvExamDetailTitle).equals("四年级几何单元测试"), 5000));
        assertEquals("3题", text(d, R.id.tvExamDetailCount));
        assertEquals("20", text(d, R.id.tvExamDetailTime));
        assertTrue(text(d, R.id.tvExamDetailContent).contains("共3题"));
        click(d, R.id.iv_share);
        assertTrue(toast("打印加载中"));
        assertTrue(Ui.waitFor(() -> Printer.adapter instanceof MyPrintAdapter, 5000));
        // The PDF comes from test.pdf in the directory held in ExamDetailActivity's static
        // filepath; ISO-8859-1 maps each byte to one character, so the header and an expected byte
        // run can be matched as text.
        String pdf = new String(Files.readAllBytes(new File((String) ReflectionHelpers.getStaticField(ExamDetailActivity.class, "filepath"), "test.pdf").toPath()), ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("<56DB5E74"));
        click(d, R.id.btnStart);

        ExamActivity test = open(detail, ExamActivity.class);
        View t = screen(test);
        assertTrue(Ui.waitFor(() -> text(t, R.id.tvTotal).equals(" /3"), 5000));
        // The countdown starts from the paper's 20 minutes, so the first reading begins with 19:5.
        assertTrue(text(t, R.id.tvTimeCountDown).startsWith("19:5"));
        click(t, R.id.btnMultiNextTest);
        assertTrue(toast("请先作答"));
        pick(t, R.id.lvMulti, 1, 3);
        click(t, R.id.btnMultiNextTest);
        assertEquals("2", text(t, R.id.tvNow));
        fill(t, "100", "200");
        click(t, R.id.ivCard);
        assertEquals(View.VISIBLE, t.findViewById(R.id.exam_card).getVisibility());
        // Card row 0 returns to question 1 with both chosen options still selected.
        row(t, R.id.rvCard, 0).performClick();
        assertEquals("1", text(t, R.id.tvNow));
        assertEquals(2, ((com.donkingliang.labels.LabelsView) t.findViewById(R.id.lvMulti)).getSelectLabels().size());
        click(t, R.id.btnMultiNextTest);
        // Question 2 already has its blanks, so the blank-question next button moves on to
        // question 3.
        click(t, R.id.btnEmptyNextTest);
        assertEquals("3", text(t, R.id.tvNow));
        fill(t, "14", "12");
        click(t, R.id.btnEmptySubmit);
        assertTrue(Ui.waitFor(() -> t.findViewById(R.id.exam_mark).getVisibility() == View.VISIBLE
                && text(t, R.id.tvResult).length() > 0, 5000));
        // The mark shows 67 points with the second star lit and the third not.
        assertEquals("您获得了67分，再接再厉！", text(t, R.id.tvExamResult));
        assertEquals(R.drawable.star2yes, drawable(t, R.id.ivStar2));
        assertEquals(R.drawable.star3no, drawable(t, R.id.ivStar3));
        click(t, R.id.btn_result);
        assertEquals(View.VISIBLE, t.findViewById(R.id.exam_result).getVisibility());
        assertEquals("67", text(t, R.id.tvResult));
        assertEquals("2", text(t, R.id.tvResultNum));
        assertEquals("100%", text(t, R.id.tvResultWin));
        assertEquals("50%", text(t, R.id.tvResultPer));
        assertEquals("四年级几何单元测试", text(t, R.id.tvResultName));
        // The wrong blank answer for question 1005 is stored under record type "1"; question 1002
        // gets no such record for paper 202.
        assertEquals("14,12", server.store().record("1001", "1", 1005).wrong);
        Store.Record right = server.store().record("1001", "1", 1002);
        assertTrue(right == null || !right.k_id.equals("202"));
        // Result row 2 reopens question 3 for review, showing the right answer 14,10 against the
        // 14,12 given.
        row(t, R.id.ivResult, 2).performClick();
        assertEquals("3", text(t, R.id.tvNow));
        assertEquals(View.VISIBLE, t.findViewById(R.id.ll_Empty).getVisibility());
        assertEquals("正确答案为：14,10", text(t, R.id.tvEmptyCorrectAns));
        click(t, R.id.btnEmptyAdd);
        assertTrue(toast("加入好题本成功"));
        // Adding to the good-question book stores genre 4 under record type "2".
        assertEquals(4, server.store().record("1001", "2", 1005).genre);
        click(t, R.id.ivClose);
        click(t, R.id.btnfinish);
        // Finishing from the result closes both the test and the paper detail.
        assertTrue(test.isFinishing() && detail.isFinishing());

        ((SmartRefreshLayout) exam.findViewById(R.id.refresh)).autoRefresh();
        // After a refresh the first row shows 100分 in its total field and 67分/ as the user's
        // score.
        assertTrue(Ui.waitFor(() -> text(row(exam, R.id.cu_rv, 0, 0), R.id.tvExamTotalScore).equals("100分"), 5000));
        assertEquals("67分/", text(row(exam, R.id.cu_rv, 0, 0), R.id.tvExamScore));
    }

    @Test
    public void testAndCupListsScrollBetweenAChannelSwitchAndItsReload() {
        signIn("13800000001", "123456");
        MainActivity main = main();
        // Both tabs are opened before the switch, so each list first holds two papers of the old
        // channel.
        View exam = tab(main, R.id.rb_exam, 2), cups = tab(main, R.id.rb_cup, 3);
        RecyclerView[] lists = {exam.findViewById(R.id.cu_rv), cups.findViewById(R.id.cu_rv)};
        for (RecyclerView rv : lists) {
            assertTrue(Ui.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2, 5000));
            window(rv);
        }
        // The channel is switched from the cup tab's popup; the lists are then scrolled while the
        // reload may still be running.
        click(cups, R.id.tv_home_name);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(pop, R.id.rb_2);
        pop.findViewById(R.id.tv_yes).performClick();
        for (RecyclerView rv : lists) rv.scrollBy(0, 2000);
        // After the reload both lists show the new channel's papers, including the test tab, where
        // no switch was made.
        assertEquals("全国初中数学联赛真题", text(row(cups, R.id.cu_rv, 0, 0), R.id.tvExamTitle));
        assertEquals("七年级上册期中卷", text(row(exam, R.id.cu_rv, 0, 0), R.id.tvExamTitle));
    }

    @Test
    public void cupPaperDetailStudyAndTimedTestThatRunsOut() {
        server.store().setVip("1001", true);
        signIn("13800000001", "123456");
        MainActivity main = main();
        View cups = tab(main, R.id.rb_cup, 3);
        View cup = row(cups, R.id.cu_rv, 0, 0);
        assertEquals("华杯赛初赛真题", text(cup, R.id.tvExamTitle));
        cup.performClick();
        CupDetailActivity detail = open(main, CupDetailActivity.class);
        View d = screen(detail);
        assertTrue(Ui.waitFor(() -> text(d, R.id.tvExamDetailCount).equals("4题"), 5000));
        assertEquals("60", text(d, R.id.tvExamDetailTime));
        assertTrue(text(d, R.id.tvExamDetailContent).contains("华罗庚金杯"));
        click(d, R.id.btnLearn);
        Intent learn = shadowOf(detail).getNextStartedActivity();
        assertEquals(KnowLedgeActivity.class.getName(), learn.getComponent().getClassName());
        // The study button hands paper id 301 and type "1" to KnowLedgeActivity.
        assertEquals("301", learn.getStringExtra("k_id"));
        assertEquals("1", learn.getStringExtra("type"));
        click(d, R.id.btnStart);

        ExamActivity test = open(detail, ExamActivity.class);
        View t = screen(test);
        assertTrue(Ui.waitFor(() -> text(t, R.id.tvTotal).equals(" /4"), 5000));
        // Back and the close icon both lead to the exit panel; continue keeps the test running.
        test.onBackPressed();
        click(t, R.id.ivClose);
        assertEquals(View.VISIBLE, t.findViewById(R.id.exam_exit).getVisibility());
        click(t, R.id.btnContinue);
        assertFalse(test.isFinishing());
        click(t, R.id.btnSimpleLearn);
        click(t, R.id.btnSimpleLearn);
        // In the single-choice list picking 1 then 0 leaves only 0 selected.
        pick(t, R.id.lvSingle, 1, 0);
        assertEquals(java.util.List.of(0), ((com.donkingliang.labels.LabelsView) t.findViewById(R.id.lvSingle)).getSelectLabels());
        click(t, R.id.btnSingleNextTest);
        pick(t, R.id.lvMulti, 0);
        click(t, R.id.btnMultiNextTest);
        fill(t, "1", "2");
        click(t, R.id.btnEmptyNextTest);
        assertEquals("4", text(t, R.id.tvNow));
        // Submitting with question 4 unanswered is refused with 请完成试卷 and stores no attempt for
        // 301.
        click(t, R.id.btnMultiSumbit);
        assertTrue(toast("请完成试卷"));
        assertTrue(server.store().attempts("1001").stream().noneMatch(a -> a.k_id.equals("301")));
        // Advancing the main looper by 60 minutes runs the countdown out, which submits the paper
        // without a tap.
        ShadowLooper.idleMainLooper(60, TimeUnit.MINUTES);
        assertTrue(Ui.waitFor(() -> text(t, R.id.tvExamResult).length() > 0, 5000));
        assertEquals("您获得了0分，再接再厉！", text(t, R.id.tvExamResult));
        assertEquals(R.drawable.star1no, drawable(t, R.id.ivStar1));
        Store.Attempt a = server.store().attempts("1001").stream().filter(x -> x.k_id.equals("301")).findFirst().get();
        // The timed-out attempt is stored with from_type "2" and score 0, and question 1007 gets a
        // record of genre 3.
        assertEquals("2", a.from_type);
        assertEquals(0, a.score);
        assertEquals(3, server.store().record("1001", "1", 1007).genre);
        // Both print buttons are tapped with the server stopped, and the test only needs these
        // taps not to throw; freshServer() then brings a server back.
        server.stop();
        click(screen(Robolectric.buildActivity(CupDetailActivity.class, detail.getIntent()).setup().get()), R.id.print);
        click(screen(Robolectric.buildActivity(ExamDetailActivity.class, new Intent().putExtra("ex_id", "202")).setup().get()), R.id.iv_share);
        freshServer();
    }

    @Test
    public void myTestRecordsStatsReportAndParentDelete() throws Exception {
        // The two %s slots fill the answers for questions 2006 and 2008, so one format gives two
        // different attempts on paper 203.
        String ans = "[{\"id\":2001,\"answer\":\"1\"},{\"id\":2003,\"answer\":\"6^&4\"},{\"id\":2006,\"answer\":\"%s\"},{\"id\":2008,\"answer\":\"%s\"}]";
        submit("1002", "3", "203", String.format(ans, "0", "0"), "65");
        // ystime 130 shows as 用时2分10秒 (2 × 60 + 10) on the first row, the attempt that scored 100.
        submit("1002", "3", "203", String.format(ans, "1", "1"), "130");
        // An attempt with from_type "2" on paper 303; the online list still holds exactly two
        // rows.
        submit("1002", "2", "303", "[]", "10");
        signIn("13800000002", "654321");
        MainActivity main = main();
        click(tab(main, R.id.rb_my, 4), R.id.my_exam);
        assertTrue(toast("您还不是会员"));
        assertNull(shadowOf(main).getNextStartedActivity());

        server.store().setVip("1002", true);
        // 2468 is the second password the manage popup will ask for; the role is set to 家长 before
        // main opens.
        server.store().user("1002").secpw = "2468";
        signIn("13800000002", "654321");
        pref("IsStudent", "家长");
        UserMessage.showSecond = null;
        main = main();
        click(tab(main, R.id.rb_my, 4), R.id.my_exam);
        MyExamActivity records = open(main, MyExamActivity.class);
        View r = screen(records);
        assertTrue(Ui.waitFor(() -> text(r, R.id.fen1).equals("2"), 5000));
        assertEquals("在线测试成绩", text(r, R.id.title));
        assertEquals("75", text(r, R.id.fen2));
        assertEquals("100", text(r, R.id.fen3));
        assertEquals("100", text(r, R.id.fen4));
        MyExamFragment online = null;
        for (Fragment f : records.getSupportFragmentManager().getFragments()) {
            // The online-test records page is the MyExamFragment built with MyExamId 3.
            if (f instanceof MyExamFragment && f.getArguments().getInt("MyExamId") == 3) online = (MyExamFragment) f;
        }
        View list = online.getView();
        View first = row(list, R.id.rv, 0);
        assertEquals("七年级上册期中卷", text(first, R.id.ex_title));
        assertEquals("得分100分", text(first, R.id.rate));
        assertEquals("用时2分10秒", text(first, R.id.ystime));
        assertEquals("得分50分", text(row(list, R.id.rv, 1), R.id.rate));
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.rv)).getAdapter().getItemCount());

        first.findViewById(R.id.rl).performClick();
        WebViewActivity web = open(records, WebViewActivity.class);
        String url = shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl();
        // The row opens a web page for that attempt, with the uid at the end of the URL; the page
        // is fetched again by its path.
        assertTrue(url.contains("/h5/test_log_result?id=") && url.endsWith("&uid=1002"));
        String page = http(url.substring(url.indexOf("/h5/")), null);
        assertTrue(page.contains("七年级上册期中卷") && page.contains("得分：100分") && page.contains("答对4/4题"));

        click(r, R.id.manage);
        View pw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        type(pw, R.id.etPw, "1111");
        click(pw, R.id.tvSure);
        // A wrong second password is refused; the right one shows the bottom bar with the delete
        // button.
        assertTrue(toast("密码错误"));
        type(pw, R.id.etPw, "2468");
        click(pw, R.id.tvSure);
        assertEquals(View.VISIBLE, list.findViewById(R.id.bottom).getVisibility());
        click(list, R.id.delete);
        assertTrue(toast("请先选择您要删除的题目"));
        ((CheckBox) row(list, R.id.rv, 1).findViewById(R.id.cb)).setChecked(true);
        click(list, R.id.delete);
        assertTrue(Ui.waitFor(() -> server.store().attempts("1002").stream().filter(a -> a.k_id.equals("203")).count() == 1, 5000));
        // The first row's view is kept from before the pull; right after autoRefresh its adapter
        // position must still lie inside the list.
        View shown = row(list, R.id.rv, 0);
        ((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoRefresh();
        RecyclerView rows = list.findViewById(R.id.rv);
        assertTrue("a row outlives the pull's clear", rows.getChildAdapterPosition(shown) < rows.getAdapter().getItemCount());
        assertTrue(Ui.waitFor(() -> ((RecyclerView) list.findViewById(R.id.rv)).getAdapter().getItemCount() == 1, 5000));
        // Once reloaded, the list holds only the 100-point attempt.
        assertEquals("得分100分", text(row(list, R.id.rv, 0), R.id.rate));
    }

    @Test
    public void aTickedTestRecordStaysTickedWhileTheListScrolls() throws Exception {
        // 60 + i is added before the string is appended, so ystime runs from "60" to "69".
        for (int i = 0; i < 10; i++) submit("1002", "3", "203", "[]", 60 + i + "");
        server.store().setVip("1002", true);
        server.store().user("1002").secpw = "2468";
        signIn("13800000002", "654321");
        pref("IsStudent", "家长");
        UserMessage.showSecond = null;
        MainActivity main = main();
        click(tab(main, R.id.rb_my, 4), R.id.my_exam);
        MyExamActivity records = open(main, MyExamActivity.class);
        Ui.waitFor(() -> false, 500);
        View list = null;
        for (Fragment f : records.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyExamFragment && f.getArguments().getInt("MyExamId") == 3) list = f.getView();
        }
        click(screen(records), R.id.manage);
        View pw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        type(pw, R.id.etPw, "2468");
        click(pw, R.id.tvSure);
        RecyclerView rv = list.findViewById(R.id.rv);
        assertTrue(Ui.waitFor(() -> rv.getAdapter().getItemCount() == 10, 5000));
        window(rv);
        ((CheckBox) rv.getChildAt(0).findViewById(R.id.cb)).setChecked(true);
        for (int i = 0; i < 12; i++) rv.scrollBy(0, 60);
        click(list, R.id.delete);
        // Ten attempts must become nine, so the tick has to stay with its record through the
        // scroll.
        assertTrue(Ui.waitFor(() -> server.store().attempts("1002").size() == 9, 5000));
    }

    @Test
    public void examinationAndResultScreensWorkWithTheirExtras() {
        pref("uid", "1001");
        pref("channel", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExaminationActivity.class)
                .putExtra("ex_id", "204").putExtra("k_id", "204").putExtra("type", "3").putExtra("title", "八年级几何测试")
                .putExtra("Knowledge_id", "").putExtra("total_time", "20");
        ActivityController<ExaminationActivity> closed = Robolectric.buildActivity(ExaminationActivity.class, intent).setup();
        assertTrue(Ui.waitFor(() -> text(screen(closed.get()), R.id.tvTotal).equals(" /3"), 5000));
        // The first screen is closed and destroyed, then 20 minutes pass on the main looper; no
        // attempt may be stored for a screen that is gone.
        click(screen(closed.get()), R.id.ivClose);
        closed.pause().stop().destroy();
        ShadowLooper.idleMainLooper(20, TimeUnit.MINUTES);
        assertFalse(Ui.waitFor(() -> !server.store().attempts("1001").isEmpty(), 1000));
        ActivityController<ExaminationActivity> c = Robolectric.buildActivity(ExaminationActivity.class, intent).setup();
        ExaminationActivity exam = c.get();
        View e = screen(exam);
        assertTrue(Ui.waitFor(() -> text(e, R.id.tvTotal).equals(" /3"), 5000));
        View[] page = new View[3];
        for (int i = 0; i < 3; i++) {
            click(layout(e), R.id.btnNext);
            assertEquals(i + 1 + "", text(e, R.id.tvNow));
            // FragmentPagerAdapter tags its pages "android:switcher:" + pager id + ":" + position.
            page[i] = exam.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + i).getView();
            if (i == 0) {
                // Next with nothing chosen stays on question 1 and shows a toast.
                assertTrue(toast("请完成答题!"));
                pick(page[0], R.id.lvSingle, 1);
            } else if (i == 1) {
                fill(page[1], "5", "6");
                // Tapping the chosen option on page 0 again leaves that page with nothing
                // selected.
                pick(page[0], R.id.lvSingle, 1);
            } else {
                // Options 0 and 2 are tapped twice each, so page 2 also ends with nothing
                // selected.
                pick(page[2], R.id.lvMulti, 0, 2, 0, 2);
            }
        }
        for (int i : new int[]{0, 2}) { // pages left with every option deselected are built again, then answered
            click(layout(e), R.id.ivCard);
            row(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), R.id.rvCard, i).performClick();
            Ui.waitFor(() -> true, 0);
            View again = exam.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + i).getView();
            pick(again, i == 0 ? R.id.lvSingle : R.id.lvMulti, i == 0 ? new int[]{1} : new int[]{0, 2});
        }
        // With all three answered, the next button reads 提交试卷.
        assertEquals("提交试卷", text(e, R.id.btnNext));
        // Submit is pressed twice; each time the loading popup must show, give way to 试卷已提交 and
        // hide.
        for (int i = 0; i < 2; i++) {
            e.findViewById(R.id.btnNext).performClick();
            PopupWindow loading = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(loading.isShowing() && popupText(loading).equals("正在提交试卷…"));
            assertTrue(Ui.waitFor(() -> popupText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()).equals("试卷已提交"), 5000));
            assertFalse(loading.isShowing());
        }
        // An attempt on paper 204 with score 100 must reach the store.
        assertTrue(Ui.waitFor(() -> server.store().attempts("1001").stream().anyMatch(a -> a.k_id.equals("204") && a.score == 100), 5000));
        // The result screen opens with no extras and still has its exam_result view.
        assertNotNull(Robolectric.buildActivity(ExamResultActivity.class).setup().get().findViewById(R.id.exam_result));

        c.recreate();
        ViewGroup blanks = c.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":1").getView().findViewById(R.id.ll_edit);
        // After recreate the blanks on page 1 still read 5 and 6, and the view model keeps them
        // joined with ^& as "5^&6".
        assertEquals("5 6", ((TextView) blanks.getChildAt(0)).getText() + " " + ((TextView) blanks.getChildAt(1)).getText());
        assertEquals("5^&6", new ViewModelProvider(c.get()).get(ExaminationViewModel.class).getAnsList().get(1).getAnswer());
    }
}
