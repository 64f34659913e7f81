/*
 * Drives the wrong-question and good-question books end to end against the test API server. Each
 * test sets server state directly (VIP flag, second password, record times) or through the same
 * form endpoints the app calls. It then signs in, opens a book from the My tab and checks views,
 * toasts, dialogs and the server's store. post, submit and clear use a separate OkHttpClient,
 * while settle watches only the app's OkHttpUtils dispatcher. rows lays lists out tall enough that
 * every row is a real child.
 */
package com.jalvobex.nw;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.labels.LabelsView;
import com.google.android.material.tabs.TabLayout;
import com.jalvobex.nw.activity.ErrorBookActivity;
import com.jalvobex.nw.activity.GoodBookActivity;
import com.jalvobex.nw.activity.NewExamActivity;
import com.jalvobex.nw.activity.NewSearchActivity;
import com.jalvobex.nw.utils.PreferencesUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 25–30: the wrong-question book and the good-question book: review, redo, delete, search, print. */
public class BookTest extends AppTest {

    /**
     * Sends one form POST at once on a fresh OkHttpClient and closes the reply unread. kv
     * alternates keys and values, so an odd count throws ArrayIndexOutOfBoundsException. The
     * status is not checked, so a refused post shows up only in later assertions.
     */
    private static void post(String path, String... kv) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) body.add(kv[i], kv[i + 1]);
        new OkHttpClient().newCall(new Request.Builder().url(server.base() + path).post(body.build()).build()).execute().close();
    }

    /** Hands in answers as the exercise and paper screens do (submit_answers); the server files the wrong ones. */
    private static void submit(String uid, String fromType, String kid, String answers) throws Exception {
        // ystime and kstime are sent empty and channel is fixed at 0; uid, from_type, k_id and the
        // JSON answer list pass through as given.
        post("/api/knowledge/submit_answers", "uid", uid, "from_type", fromType, "k_id", kid, "exercise_info", answers,
                "channel", "0", "ystime", "", "kstime", "");
    }

    /**
     * Both casts are unchecked: T comes from the caller's assignment and the class from whatever
     * Intent the click started. A mismatch shows up only as a ClassCastException at the call site.
     * AppTest.open(Activity, Class), by contrast, asserts the class.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Activity from, View root, int id) throws Exception {
        click(root, id);
        // If the click started nothing this is null, and the next line throws a
        // NullPointerException.
        Intent next = shadowOf(from).getNextStartedActivity();
        T a = (T) Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        // Settling after setup lets the new screen's first requests answer and fill its views
        // before the test reads them.
        settle();
        return a;
    }

    /** Runs the main looper until none of the app's requests is in flight (their callbacks may start more). */
    private static void settle() {
        // Only running calls are counted, not queued ones, unlike AppTest.answered.
        Dispatcher d = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        for (int i = 0; i < 5; i++) {
            // Both checks must pass in one round; the zero-limit second check catches a call that
            // a callback started during the first wait. After five rounds settle returns without
            // failing and leaves any gap to the assertions.
            if (Ui.waitFor(() -> d.runningCallsCount() == 0, 5000) && Ui.waitFor(() -> d.runningCallsCount() == 0, 0)) return;
        }
    }

    private static View myTab(MainActivity main) {
        ((RadioButton) main.findViewById(R.id.rb_my)).performClick();
        settle();
        // The My tab's fragment is found by the tag tab4 once its click has settled; a missing tag
        // ends in a NullPointerException.
        return main.getSupportFragmentManager().findFragmentByTag("tab4").getView();
    }

    private static View page(Activity book, int tab) {
        settle();
        // The tab index is used as the position in the fragment manager's list, so this relies on
        // pages being added in tab order. Settling first makes sure they exist.
        return ((FragmentActivity) book).getSupportFragmentManager().getFragments().get(tab).getView();
    }

    private static RecyclerView rows(View page) {
        RecyclerView rv = page.findViewById(R.id.rv);
        settle();
        // It is 6000px tall, unlike AppTest.window's 200px, so every row of these short lists is
        // laid out and getChildAt(i) is row i.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        return rv;
    }

    /** Empties the user's books through the delete endpoint, so each test starts from its own answers. */
    private static void clear(String uid) throws Exception {
        // The leading 0 lets every id be appended after a comma with no first-element check:
        // records 5 and 9 give "0,5,9". Books 1 and 2 are both emptied through the app's delete
        // endpoint.
        StringBuilder ids = new StringBuilder("0");
        for (String b : new String[]{"1", "2"}) server.store().records(uid, b).forEach(r -> ids.append(',').append(r.id));
        post("/api/member/wrong_question_del", "uid", uid, "id", ids.toString());
    }


    @Test
    public void wrongBookShowsCountsTabsAndRowsAndCopiesToTheGoodBook() throws Exception {
        // VIP is set and the books are emptied before any answers, so the counts below come only
        // from the two submissions.
        server.store().setVip("1001", true);
        clear("1001");
        submit("1001", "0", "101", "[{\"id\":1001,\"answer\":\"0\"},{\"id\":1002,\"answer\":\"1^&3\"},{\"id\":1003,\"answer\":\"100^&201\"}]");
        submit("1001", "1", "201", "[{\"id\":1001,\"answer\":\"1\"},{\"id\":1004,\"answer\":\"2\"},{\"id\":1006,\"answer\":\"1\"},{\"id\":1008,\"answer\":\"1\"}]");
        // Backdating one record by ten days keeps it in the total but takes it out of the week and
        // today counts: 3 total, 2 this week, 2 today.
        server.store().record("1001", "1", 1003).subtime = LocalDateTime.now().minusDays(10).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        signIn("13800000001", "123456");
        MainActivity main = main();
        ErrorBookActivity book = open(main, myTab(main), R.id.my_error_book);
        View v = book.getWindow().getDecorView();
        assertEquals("3", text(v, R.id.all_amount));
        assertEquals("2", text(v, R.id.week_amount));
        assertEquals("2", text(v, R.id.today_amount));
        // all_dz is 0 because nothing has been redone yet; the redo test sees today_dz rise to 1.
        assertEquals("0", text(v, R.id.all_dz));
        // The student role that signIn sets by default hides the manage button; the parent test
        // sees it shown.
        assertEquals(View.GONE, v.findViewById(R.id.tvManage).getVisibility());
        TabLayout tabs = v.findViewById(R.id.tab);
        assertEquals(3, tabs.getTabCount());
        assertEquals("同步试卷", tabs.getTabAt(2).getText().toString());
        // Page 2 is read before page 0, so each tab is reached through its own fragment by index.
        assertEquals("1.正方形面积", text(rows(page(book, 2)).getChildAt(0), R.id.tvTitle));
        RecyclerView rv = rows(page(book, 0));
        // Tab 0 holds as many rows as the total count above.
        assertEquals(3, rv.getAdapter().getItemCount());
        View row = rv.getChildAt(0);
        assertEquals("1.乘法速算", text(row, R.id.tvTitle));
        assertEquals("错误答案: 10", text(row, R.id.tvWrong));
        // The first click is accepted and the second reports the row already added, so the server
        // refuses duplicates.
        click(row, R.id.haotiben);
        assertTrue(toast("加入好题本成功"));
        click(row, R.id.haotiben);
        assertTrue(toast("已加入过好题本"));
    }

    @Test
    public void redoGradesLocallyMarksCorrectedAddsAStarAndGoesToTheNext() throws Exception {
        server.store().setVip("1001", true);
        clear("1001");
        submit("1001", "0", "101", "[{\"id\":1001,\"answer\":\"0\"},{\"id\":1002,\"answer\":\"1^&3\"},{\"id\":1003,\"answer\":\"100^&201\"}]");
        // Stars are read before the redo, so the later check is relative: one correct redo in the
        // wrong book adds exactly one.
        int stars = server.store().user("1001").integral;
        signIn("13800000001", "123456");
        MainActivity main = main();
        ErrorBookActivity book = open(main, myTab(main), R.id.my_error_book);
        View row = rows(page(book, 0)).getChildAt(0);
        // jiexi opens the exam screen read-only, showing the correct answer with submit hidden.
        NewExamActivity exam = open(book, row, R.id.jiexi);
        assertEquals("正确答案为:100", text(exam.getWindow().getDecorView(), R.id.tvCorrectAns));
        assertEquals(View.GONE, exam.findViewById(R.id.btnSubmit).getVisibility());
        click(row, R.id.ivImg);
        // tvPhoto opens the same screen titled as a snapshot, with llTime hidden.
        exam = open(book, row, R.id.tvPhoto);
        assertEquals("快照", text(exam.getWindow().getDecorView(), R.id.tv_name));
        assertEquals(View.GONE, exam.findViewById(R.id.llTime).getVisibility());
        // Each button starts a new NewExamActivity, so exam is replaced, not reused.
        exam = open(book, row, R.id.dati);
        ViewGroup options = exam.findViewById(R.id.lvSingle);
        // The result dialog is read straight after submit, so grading happens without waiting for
        // the network: option 0 is wrong, option 1 right.
        options.getChildAt(0).performClick();
        AlertDialog dialog = submitRedo(exam);
        assertEquals("回答错误", shadowOf(dialog).getMessage().toString());
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        options.getChildAt(1).performClick();
        dialog = submitRedo(exam);
        assertEquals("回答正确 加一星", shadowOf(dialog).getMessage().toString());
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        View v = exam.getWindow().getDecorView();
        // After a correct answer the positive button moves to the next question, and the book
        // behind it refreshes today_dz to 1.
        assertTrue(Ui.waitFor(() -> text(v, R.id.tvTitle).equals("凑整填空"), 5000));
        assertTrue(Ui.waitFor(() -> text(book.getWindow().getDecorView(), R.id.today_dz).equals("1"), 5000));
        // The server changes as well: record 1001 is marked 1 and the user gains one star.
        assertEquals("1", server.store().record("1001", "1", 1001).status);
        assertEquals(stars + 1, server.store().user("1001").integral);
        // Submitting the next question with nothing filled in is graded wrong.
        dialog = submitRedo(exam);
        assertEquals("回答错误", shadowOf(dialog).getMessage().toString());
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        // Each blank has its own text field in ll_edit, filled here in order.
        ViewGroup blanks = exam.findViewById(R.id.ll_edit);
        ((TextView) blanks.getChildAt(0)).setText("100");
        ((TextView) blanks.getChildAt(1)).setText("200");
        press(submitRedo(exam), AlertDialog.BUTTON_POSITIVE);
        // A correct answer on the last row ends with a toast instead of a new question, and that
        // record is marked as well.
        assertTrue(toast("没有  下一题  了"));
        assertEquals("1", server.store().record("1001", "1", 1003).status);
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // The zero-limit wait after the click follows the same pattern as AppTest.click.
        Ui.waitFor(() -> true, 0);
    }

    private static AlertDialog submitRedo(NewExamActivity exam) {
        click(exam.getWindow().getDecorView(), R.id.btnSubmit);
        // This returns the most recent dialog Robolectric has recorded, which must be the one
        // submit showed.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void parentDeletesSelectedRowsAfterTheSecondPassword() throws Exception {
        server.store().setVip("1001", true);
        // The second password is set on the server; the popup below must refuse any other value.
        server.store().user("1001").secpw = "2468";
        clear("1001");
        submit("1001", "0", "102", "[{\"id\":1004,\"answer\":\"0\"},{\"id\":1005,\"answer\":\"10^&14\"}]");
        // The parent role is set before signIn, so signIn's student default does not apply.
        pref("IsStudent", "家长");
        UserMessage.showSecond = null;
        signIn("13800000001", "123456");
        MainActivity main = main();
        ErrorBookActivity book = open(main, myTab(main), R.id.my_error_book);
        View v = book.getWindow().getDecorView();
        assertEquals(View.VISIBLE, v.findViewById(R.id.tvManage).getVisibility());
        click(v, R.id.tvManage);
        // The manage click opens a popup window, not a dialog, so it is found through the
        // application shadow.
        View pw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        type(pw, R.id.etPw, "1357");
        click(pw, R.id.tvSure);
        assertTrue(toast("密码错误"));
        type(pw, R.id.etPw, "2468");
        click(pw, R.id.tvSure);
        // After the right password the manage button reads as cancel, which means selection mode
        // is on.
        assertEquals("取消", text(v, R.id.tvManage));
        View page = page(book, 0);
        RecyclerView rv = rows(page);
        click(page, R.id.delete);
        // Delete with nothing checked is refused with a toast.
        assertTrue(toast("请先选择您要删除的题目"));
        ((CheckBox) rv.getChildAt(0).findViewById(R.id.cb)).setChecked(true);
        click(page, R.id.delete);
        // Two rows before, one after: the list reloads once the server has deleted the checked
        // row, and selection mode ends.
        assertTrue(Ui.waitFor(() -> rv.getAdapter().getItemCount() == 1, 5000));
        assertEquals("管理", text(v, R.id.tvManage));
        // Only question 1005 is left in book 1, so the checked first row was 1004.
        assertEquals(List.of(1005), server.store().records("1001", "1").stream().map(r -> r.question_id).toList());
    }

    @Test
    public void searchKeepsHistoryAndOpensEachBookFilteredByTheKeyword() throws Exception {
        server.store().setVip("1001", true);
        clear("1001");
        submit("1001", "0", "106", "[{\"id\":1004,\"answer\":\"0\"},{\"id\":1005,\"answer\":\"1^&2\"}]");
        // The good book gets 1007 and 1004; 1004 is also in the wrong book, so each book's search
        // can be checked on its own contents.
        post("/api/member/joingood", "uid", "1001", "ex_id", "1007", "k_id", "105", "genre", "1");
        post("/api/member/joingood", "uid", "1001", "ex_id", "1004", "k_id", "106", "genre", "1");
        signIn("13800000001", "123456");
        MainActivity main = main();
        View my = myTab(main);
        ErrorBookActivity book = open(main, my, R.id.my_error_book);
        NewSearchActivity search = open(book, book.getWindow().getDecorView(), R.id.error_search);
        View sv = search.getWindow().getDecorView();
        // Searching with an empty box starts nothing.
        click(sv, R.id.tvSearch);
        assertNull(shadowOf(search).getNextStartedActivity());
        type(sv, R.id.etSearch, "正方形");
        ErrorBookActivity found = open(search, sv, R.id.tvSearch);
        RecyclerView rv = rows(page(found, 0));
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("1.正方形面积", text(rv.getChildAt(0), R.id.tvTitle));
        // rlReport is hidden on a search result.
        assertEquals(View.GONE, found.findViewById(R.id.rlReport).getVisibility());
        // The keyword is stored as a one-item list under history_wrong.
        assertEquals(List.of("正方形"), PreferencesUtil.getInstance().getObject("history_wrong"));
        LabelsView history = sv.findViewById(R.id.lv);
        history.getChildAt(0).performClick();
        // A history label repeats the search and starts the wrong book again.
        assertEquals(ErrorBookActivity.class.getName(), started(search));
        // ivDelete clears both the labels and the stored list.
        click(sv, R.id.ivDelete);
        assertEquals(0, history.getChildCount());
        assertNull(PreferencesUtil.getInstance().getObject("history_wrong"));
        // The My tab view, still attached to main, opens the good book, whose search screen uses
        // the same error_search id.
        GoodBookActivity good = open(main, my, R.id.my_good_book);
        search = open(good, good.getWindow().getDecorView(), R.id.error_search);
        type(search.getWindow().getDecorView(), R.id.etSearch, "正方形");
        GoodBookActivity goodFound = open(search, search.getWindow().getDecorView(), R.id.tvSearch);
        rv = rows(page(goodFound, 0));
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("1.正方形面积", text(rv.getChildAt(0), R.id.tvTitle));
    }

    @Test
    public void printChecksTheRangeAndPrintsThoseQuestionsAsPdf() throws Exception {
        server.store().setVip("1001", true);
        clear("1001");
        submit("1001", "0", "101", "[{\"id\":1001,\"answer\":\"0\"},{\"id\":1002,\"answer\":\"1\"},{\"id\":1003,\"answer\":\"1^&2\"}]");
        signIn("13800000001", "123456");
        MainActivity main = main();
        ErrorBookActivity book = open(main, myTab(main), R.id.my_error_book);
        // The print popup refuses an empty range and a reversed range before anything is written.
        click(book.getWindow().getDecorView(), R.id.print);
        View p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(p, R.id.tvSure);
        assertTrue(toast("请输入开始题号或结束题号"));
        type(p, R.id.etStart, "3");
        type(p, R.id.etEnd, "2");
        click(p, R.id.tvSure);
        assertTrue(toast("结束题号需要大于开始题号"));
        File pdf = new File(Environment.getExternalStorageDirectory(), "download/test.pdf");
        // Any earlier file is deleted, so the length check cannot pass on old output.
        pdf.delete();
        type(p, R.id.etStart, "2");
        type(p, R.id.etEnd, "3");
        click(p, R.id.tvSure);
        assertTrue(toast("打印加载中"));
        // The file is written after the toast, so the test waits until it is non-empty.
        assertTrue(Ui.waitFor(() -> pdf.length() > 0, 5000));
        // ISO-8859-1 maps each byte to one char, so the binary file survives as a string for the
        // %PDF and contains checks.
        String doc = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(doc.startsWith("%PDF"));
        assertTrue(doc.contains(hex("第2-3题")) && doc.contains(hex("下列数中哪些是偶数？")) && doc.contains(hex("99+1=___，25×8=___")));
        // A question outside the 2–3 range must be left out.
        assertFalse(doc.contains(hex("计算：25×4=？")));
    }

    /**
     * Text is matched as four uppercase hex digits per UTF-16 unit: "A" becomes "0041", and a
     * character outside the BMP gives two groups.
     */
    private static String hex(String s) {
        StringBuilder b = new StringBuilder();
        s.chars().forEach(c -> b.append(String.format("%04X", c)));
        return b.toString();
    }

    @Test
    public void goodBookIsForVipsAndItsRedoAddsNoStar() throws Exception {
        // A non-VIP user first: the good book is refused with a toast and no activity starts.
        server.store().setVip("1002", false);
        signIn("13800000002", "654321");
        MainActivity main = main();
        click(myTab(main), R.id.my_good_book);
        assertTrue(toast("您还不是会员"));
        assertNull(shadowOf(main).getNextStartedActivity());
        // VIP is granted on the server, then the user signs in again so the app picks up the new
        // state.
        server.store().setVip("1002", true);
        clear("1002");
        post("/api/member/joingood", "uid", "1002", "ex_id", "2001", "k_id", "111", "genre", "1");
        // The two entries have genres 1 and 3, yet tab 0 lists both.
        post("/api/member/joingood", "uid", "1002", "ex_id", "2002", "k_id", "303", "genre", "3");
        int stars = server.store().user("1002").integral;
        signIn("13800000002", "654321");
        main = main();
        GoodBookActivity good = open(main, myTab(main), R.id.my_good_book);
        TabLayout tabs = good.findViewById(R.id.tab);
        assertEquals(3, tabs.getTabCount());
        assertEquals("杯赛真题", tabs.getTabAt(2).getText().toString());
        RecyclerView rv = rows(page(good, 0));
        assertEquals(2, rv.getAdapter().getItemCount());
        View row = rv.getChildAt(0);
        // Good-book rows hide both the add-to-good-book button and the wrong-answer line.
        assertEquals(View.GONE, row.findViewById(R.id.haotiben).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tvWrong).getVisibility());
        NewExamActivity exam = open(good, rv.getChildAt(1), R.id.dati);
        ViewGroup options = exam.findViewById(R.id.lvMulti);
        // The second row is a multiple-choice question: options 0 and 2 together are graded
        // correct.
        options.getChildAt(0).performClick();
        options.getChildAt(2).performClick();
        AlertDialog dialog = submitRedo(exam);
        assertEquals("回答正确", shadowOf(dialog).getMessage().toString());
        // The negative button closes the exam screen instead of moving on.
        press(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(exam.isFinishing());
        assertTrue(Ui.waitFor(() -> server.store().record("1002", "2", 2002).status.equals("1"), 5000));
        // Record 2002 in book 2 is marked 1, but unlike the wrong book no star is added.
        assertEquals(stars, server.store().user("1002").integral);
    }
}
