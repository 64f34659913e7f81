/*
 * Exercises the course catalogue, a course page, section study and the my-courses list against the
 * local test server. Helpers find views by their visible text, walk up to the owning RecyclerView
 * row and tap it, and settle() lets posted work run after each action. api, achiev and video post
 * straight to the server to seed progress as another device would, before the screens are opened.
 * Assertions check both what the screens show and what the store recorded: integral,
 * wrong-question and good-book records, and my-course lists.
 */
package com.jalvobex.nw;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.CancellationSignal;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.print.IPrintManager;
import android.print.PageRange;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.jalvobex.nw.EventBusMsg.VideoFinish;
import com.jalvobex.nw.EventBusMsg.VideoStart;
import com.jalvobex.nw.activity.CatalogActivity;
import com.jalvobex.nw.activity.ExamDetailActivity;
import com.jalvobex.nw.activity.KnowLedgeActivity;
import com.jalvobex.nw.activity.KnowledgeExamActivity;
import com.jalvobex.nw.activity.MyCourseActivity;
import com.jalvobex.nw.activity.NewKnowledgeExamActivity;
import com.jalvobex.nw.bean.ExamResultBean;
import com.jalvobex.nw.bean.KnowLedgeInfoBean;
import com.jalvobex.nw.fragment.fragment.GifFragment;
import com.jalvobex.nw.fragment.fragment.TestFragment;
import com.jalvobex.nw.fragment.fragment.VideoFragment;
import com.jalvobex.nw.utils.PreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.ApiServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 15–17 and 19: the course catalogue, a course page, studying a section, my courses. */
public class CourseTest extends AppTest {

    /** Gives the activity a print service that keeps the documents the app hands over. */
    private static List<PrintDocumentAdapter> printService(Activity activity) {
        // PrintManager sends its calls to the IPrintManager interface. A dynamic proxy implements
        // it, answers every method with null, and for print keeps the PrintDocumentAdapter read
        // reflectively from the mDocumentAdapter field of the second argument.
        List<PrintDocumentAdapter> jobs = new ArrayList<>();
        IPrintManager service = (IPrintManager) Proxy.newProxyInstance(IPrintManager.class.getClassLoader(),
                new Class<?>[]{IPrintManager.class}, (proxy, method, args) -> {
                    if (method.getName().equals("print")) jobs.add(ReflectionHelpers.getField(args[1], "mDocumentAdapter"));
                    return null;
                });
        // Unwraps to the innermost context so the print service is registered where
        // getSystemService is finally answered; the returned list stays empty until the app
        // prints.
        Context base = activity.getBaseContext();
        while (base instanceof ContextWrapper) base = ((ContextWrapper) base).getBaseContext();
        ((ShadowContextImpl) Shadow.extract(base)).setSystemService(Context.PRINT_SERVICE, new PrintManager(activity, service, 0, 0));
        return jobs;
    }

    private static void settle() {
        // A short pause, then the main looper runs the tasks due within the next 100 ms, so posted
        // UI updates are applied before assertions.
        Ui.waitFor(() -> false, 300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Visible texts under root, in layout order. */
    private static List<String> texts(View root) {
        // Walks depth-first in child order, and a view that is not VISIBLE hides its whole
        // subtree. Texts are trimmed, and buttons and check boxes are included because they are
        // TextViews.
        List<String> out = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) return out;
        if (root instanceof TextView) out.add(((TextView) root).getText().toString().trim());
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    private static View find(View root, String text) {
        // Matches the exact untrimmed text and returns the first hit depth-first, or null when
        // none matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), text);
            if (v != null) return v;
        }
        return null;
    }

    /** The list row showing this text (the direct child of its RecyclerView). */
    private static View row(View root, String text) {
        // The text must be shown inside a RecyclerView row. A missing text leaves v null and fails
        // on getParent, and a view with no RecyclerView above it reaches the window root, which is
        // not a View, so the cast fails.
        View v = find(root, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static void tap(View root, String text) {
        row(root, text).performClick();
    }

    /**
     * Taps the index-th child of the group as a user would, selecting that label or, on a second
     * tap, deselecting it.
     */
    private static void label(View root, int labels, int index) {
        ((ViewGroup) root.findViewById(labels)).getChildAt(index).performClick();
    }

    private static View popup() {
        // Returns the content of the most recently shown popup window, which is how the filter
        // buttons present their choices.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    protected static <T extends Activity> T open(Activity from, Class<T> cls) {
        // Same as AppTest.open, followed by settle so the new screen's posted updates have run.
        T a = AppTest.open(from, cls);
        settle();
        return a;
    }

    private static View curricula(MainActivity main) {
        ((RadioButton) main.findViewById(R.id.rb_curricula)).performClick();
        settle();
        // The catalogue lives in the fragment tagged tab1.
        return main.getSupportFragmentManager().findFragmentByTag("tab1").getView();
    }

    /** Opens a course from the catalogue tab. */
    private static KnowLedgeActivity course(MainActivity main, String name) {
        tap(curricula(main), name);
        return open(main, KnowLedgeActivity.class);
    }

    private static MainActivity vip1001() {
        // 1001 is made VIP before signing in, so course taps open pages instead of the member
        // toast.
        server.store().setVip("1001", true);
        signIn("13800000001", "123456");
        return main();
    }

    /** What another device of the user would send to the server. */
    private static String api(String path, String... kv) throws IOException {
        // Builds the form the same way as ClassTest.post but returns the raw body, so callers can
        // parse it with the app's own beans or search it as text.
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(server.base() + path).post(form.build()).build()).execute()) {
            return r.body().string();
        }
    }

    private static int achiev(String uid, String section, String sheet) throws IOException {
        // from_type 0 is used for section exercises, and the time fields are left empty. achiev in
        // the parsed ExamResultBean is the graded score: 1 right of 2 gives 50 in the test below.
        String json = api("/api/knowledge/submit_answers", "uid", uid, "k_id", section, "from_type", "0", "exercise_info", sheet,
                "channel", "0", "ystime", "", "kstime", "");
        return new Gson().fromJson(json, ExamResultBean.class).getData().getAchiev();
    }

    private static String video(String uid, String videoId, String section) throws IOException {
        return api("/api/knowledge/video_player", "uid", uid, "video_id", videoId, "k_id", section, "channel", "0");
    }

    @Test
    public void catalogueFiltersTogglesAndOpensACourse() {
        server.store().setVip("1002", true);
        signIn("13800000002", "654321");
        MainActivity main = main();
        View tab = curricula(main);
        // A row lists title, labels and study state in layout order, and only the visible ones are
        // read.
        assertEquals(List.of("一元一次方程", "新", "基础", "未学习"), texts(row(tab, "一元一次方程")));
        click(tab, R.id.ll_module);
        View pop = popup();
        // The module popup shows a hot list and a full list of labels, followed by reset and
        // confirm.
        assertEquals(List.of("热门模块", "方程", "三角形", "全部模块", "方程", "有理数", "三角形", "勾股定理", "重置", "确定"), texts(pop));
        // Index 1 of the full list picks the second module, which leaves a single course row.
        label(pop, R.id.labeled2, 1);
        click(pop, R.id.tv_yes);
        settle();
        assertEquals(List.of("代数", "有理数", "有理数的运算", "基础", "未学习"), texts(tab.findViewById(R.id.cu_rv)));
        click(tab, R.id.ll_module);
        // tv_no clears the module choice, which is why the knowledge filter below returns rows
        // from other modules.
        click(popup(), R.id.tv_no);
        click(tab, R.id.ll_knowledge);
        label(popup(), R.id.labeled1, 1);
        click(popup(), R.id.tv_yes);
        settle();
        assertEquals(List.of("几何", "三角形", "三角形内角和", "提高", "未学习", "几何", "勾股定理", "勾股定理", "拓展", "未学习"),
                texts(tab.findViewById(R.id.cu_rv)));
        // While the knowledge filter applies, the module popup offers only the modules of the rows
        // still shown.
        click(tab, R.id.ll_module);
        assertEquals(List.of("热门模块", "三角形", "全部模块", "三角形", "勾股定理", "重置", "确定"), texts(popup()));
        click(popup(), R.id.tv_no);
        click(tab, R.id.ll_knowledge);
        // Clearing the knowledge filter as well brings back all 4 courses.
        click(popup(), R.id.tv_no);
        settle();
        assertEquals(4, ((RecyclerView) tab.findViewById(R.id.cu_rv)).getAdapter().getItemCount());
        // Switching to grid stores ClayoutFlag as false and installs a two-column
        // GridLayoutManager.
        click(tab, R.id.iv_list_gridding);
        settle();
        assertEquals(false, PreferencesUtil.getInstance().getParam("ClayoutFlag", true));
        RecyclerView items = (RecyclerView) row(tab, "一元一次方程").getParent();
        assertEquals(2, ((GridLayoutManager) items.getLayoutManager()).getSpanCount());
        // Tapping a course passes its id as k_id with type 0 and also keeps it in the Main_id
        // preference.
        tap(tab, "一元一次方程");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(KnowLedgeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5", next.getStringExtra("k_id"));
        assertEquals("0", next.getStringExtra("type"));
        assertEquals("5", pref("Main_id"));
    }

    @Test
    @Config(qualifiers = "h1400dp")
    public void catalogueShowsTheUsersProgressAndStopsNonVip() throws IOException {
        // The tall screen qualifier lets the catalogue lay out more rows, so each title can be
        // found by text. 1001's videos and exercises are seeded through the API before sign-in,
        // and the rows then show the progress tags, percentages and star rating asserted below.
        video("1001", "501", "101");
        achiev("1001", "101", "[{\"id\":1001,\"answer\":\"1\"},{\"id\":1002,\"answer\":\"1\"},{\"id\":1003,\"answer\":\"100^&200\"}]");
        video("1001", "504", "106");
        achiev("1001", "106", "[{\"id\":1004,\"answer\":\"1\"},{\"id\":1005,\"answer\":\"14^&10\"}]");
        achiev("1001", "107", "[{\"id\":1003,\"answer\":\"100^&200\"},{\"id\":1007,\"answer\":\"2^&1\"}]");
        signIn("13800000001", "123456");
        MainActivity main = main();
        View tab = curricula(main);
        assertEquals(List.of("两位数乘法速算", "有错题", "基础", "学习33%"), texts(row(tab, "两位数乘法速算")));
        assertEquals(List.of("等差数列求和", "提高", "未学习"), texts(row(tab, "等差数列求和")));
        assertEquals(List.of("长方形与正方形面积", "基础", "已学完100%"), texts(row(tab, "长方形与正方形面积")));
        assertEquals(4f, ((RatingBar) row(tab, "立体图形的表面积").findViewById(R.id.rvExamStar)).getRating(), 0f);
        // 1001 is not VIP in this test, so tapping a course only shows the member toast.
        tap(tab, "两位数乘法速算");
        assertTrue(toast("您还不是会员"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void coursePageListsSectionsAndPapersAndJoinsMyCourses() {
        KnowLedgeActivity page = course(vip1001(), "两位数乘法速算");
        View v = page.getWindow().getDecorView();
        assertEquals(List.of("知识点", "两位数乘法速算", "基础", "未学习", "学习凑整、拆分等乘法速算技巧。", "课程小节", "第1节 凑整巧算",
                "第2节 拆分巧算", "第3节 巧算综合讲解", "课后练习", "三年级数学期中模拟卷"), texts(v));
        // The second join tap only reports that the course is already joined, and the store keeps
        // a single entry in the channel 0 list.
        click(v, R.id.ivAddCourse);
        assertTrue(toast("加入成功"));
        click(v, R.id.ivAddCourse);
        assertTrue(toast("已加入我的课程"));
        assertEquals(1, server.store().myCourses("1001", "0").size());
        assertEquals("1", server.store().myCourses("1001", "0").get(0).id);
        // A section tap opens the study screen with the 0-based section position, so section 2
        // gives 1.
        tap(v, "第2节 拆分巧算");
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(KnowledgeExamActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("position", -1));
        assertEquals("两位数乘法速算", next.getStringExtra("name"));
        assertEquals("1", next.getStringExtra("Knowledge_id"));
        // A paper opens its detail screen with ex_id set and type 1.
        tap(v, "三年级数学期中模拟卷");
        next = shadowOf(page).getNextStartedActivity();
        assertEquals(ExamDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("201", next.getStringExtra("ex_id"));
        assertEquals("1", next.getStringExtra("type"));
    }

    @Test
    public void studyingASectionAwardsTheVideoStarAndGradesTheExercise() {
        KnowLedgeActivity page = course(vip1001(), "两位数乘法速算");
        tap(page.getWindow().getDecorView(), "第1节 凑整巧算");
        KnowledgeExamActivity exam = open(page, KnowledgeExamActivity.class);
        View e = exam.getWindow().getDecorView();
        assertTrue(texts(e).containsAll(List.of("两位数乘法速算", "加入好题本", "继续>>", "讲解25×4、125×8等凑整技巧。")));
        // Posting VideoStart and then VideoFinish on EventBus acts as the video player. Finishing
        // makes exam_loading2 visible, and the server awards the video star, bringing 1001 to 61.
        EventBus.getDefault().post(new VideoStart());
        EventBus.getDefault().post(new VideoFinish());
        settle();
        assertEquals(View.VISIBLE, e.findViewById(R.id.exam_loading2).getVisibility());
        assertEquals(61, server.store().user("1001").integral);
        // After btnVideoAddStar, a second finish hides exam_loading2 and awards nothing more.
        click(e, R.id.btnVideoAddStar);
        EventBus.getDefault().post(new VideoFinish());
        settle();
        assertEquals(View.GONE, e.findViewById(R.id.exam_loading2).getVisibility());
        assertEquals(61, server.store().user("1001").integral);
        click(e, R.id.btnVideoNextTest);
        assertEquals(View.VISIBLE, e.findViewById(R.id.exam_type4).getVisibility());
        // Moving on without an answer is refused with a toast; label 1 is the right single choice.
        click(e, R.id.btnSingleNextTest);
        assertTrue(toast("请先作答"));
        label(e, R.id.lvSingle, 1);
        assertEquals("回答正确", ((TextView) e.findViewById(R.id.tvSimpleAns2)).getText().toString());
        // Submitting before all three questions are answered is refused, and no attempt is stored.
        click(e, R.id.btnSingleSumbit);
        assertTrue(toast("请完成试卷"));
        assertTrue(server.store().attempts("1001").isEmpty());
        click(e, R.id.btnSingleNextTest);
        // Labels 1 and 3 are the right multi choice. Tapping 3 again deselects it, so this
        // question is handed in wrong.
        label(e, R.id.lvMulti, 1);
        label(e, R.id.lvMulti, 3);
        assertEquals("回答正确", ((TextView) e.findViewById(R.id.tvMultiAns2)).getText().toString());
        label(e, R.id.lvMulti, 3);
        click(e, R.id.btnMultiNextTest);
        ViewGroup blanks = e.findViewById(R.id.ll_edit);
        // The two blanks are order-sensitive: 200 then 100 is judged wrong, while 100 then 200 is
        // right.
        assertEquals(2, blanks.getChildCount());
        ((TextView) blanks.getChildAt(0)).setText("200");
        ((TextView) blanks.getChildAt(1)).setText("100");
        assertEquals("错误", ((TextView) e.findViewById(R.id.tvEmptyAns2)).getText().toString());
        ((TextView) blanks.getChildAt(0)).setText("100");
        ((TextView) blanks.getChildAt(1)).setText("200");
        // On the last question the next button is hidden, so submit is the way to finish.
        assertEquals(View.GONE, e.findViewById(R.id.btnEmptyNextTest).getVisibility());
        click(e, R.id.btnEmptySubmit);
        settle();
        assertEquals(View.VISIBLE, e.findViewById(R.id.exam_result2).getVisibility());
        // With 2 of 3 right (single and blanks, not multi), the result shows 67, and the dots read
        // green, red, green.
        assertEquals("67", ((TextView) e.findViewById(R.id.tvResult)).getText().toString());
        assertEquals("共计3道题", ((TextView) e.findViewById(R.id.tvResultTime)).getText().toString());
        RecyclerView grid = e.findViewById(R.id.ivResult);
        int[] colours = {R.drawable.circle_green, R.drawable.circle_red, R.drawable.circle_green};
        for (int i = 0; i < colours.length; i++) {
            ImageView dot = grid.getChildAt(i).findViewById(R.id.ivImg);
            assertEquals(colours[i], shadowOf(dot.getDrawable()).getCreatedFromResId());
        }
        // The store agrees: score 67, a wrong-question record for 1002 and none for 1001, and the
        // integral rises from 61 to 63.
        assertEquals(67, server.store().attempts("1001").get(0).score);
        assertEquals("4", server.store().record("1001", "1", 1002).wrong);
        assertNull(server.store().record("1001", "1", 1001));
        assertEquals(63, server.store().user("1001").integral);
        // Retest here moves on to section 2.
        click(e, R.id.btnReTest);
        settle();
        assertEquals("第2节 拆分巧算", ((TextView) e.findViewById(R.id.tvCard2Name)).getText().toString());
        assertEquals("把99×12拆成100×12-12，观察结果。", ((TextView) e.findViewById(R.id.htmlDong)).getText().toString().trim());
        // A newly built course page shows 33% progress, and section 1 is the only one marked done.
        KnowLedgeActivity again = Robolectric.buildActivity(KnowLedgeActivity.class, page.getIntent()).setup().get();
        settle();
        List<String> shown = texts(again.getWindow().getDecorView());
        assertTrue(shown.containsAll(List.of("学习33%", "第1节 凑整巧算", "已完成")));
        assertEquals(1, shown.stream().filter("已完成"::equals).count());
    }

    @Test
    @Config(qualifiers = "h1400dp")
    public void sectionGoodBookPrintLastAndEmptySections() throws IOException {
        MainActivity main = vip1001();
        KnowLedgeActivity page = course(main, "两位数乘法速算");
        View v = page.getWindow().getDecorView();
        tap(v, "第2节 拆分巧算");
        KnowledgeExamActivity exam = open(page, KnowledgeExamActivity.class);
        View e = exam.getWindow().getDecorView();
        click(e, R.id.btnDongNext);
        // btnDongNext from section 2 reaches its single-choice question.
        assertEquals("正方形面积", ((TextView) e.findViewById(R.id.tvSimpleTitle)).getText().toString());
        click(e, R.id.btnSimpleLearn);
        click(e, R.id.btnSimpleLearn);
        // A single choice keeps only the latest label, so choosing 0 and then 1 leaves [1].
        label(e, R.id.lvSingle, 0);
        label(e, R.id.lvSingle, 1);
        assertEquals(List.of(1), ((LabelsView) e.findViewById(R.id.lvSingle)).getSelectLabels());
        // The second add is reported as already added, and the type 2 record keeps section 102 as
        // its k_id.
        click(e, R.id.btnSimpleAdd);
        assertTrue(toast("加入好题本成功"));
        click(e, R.id.btnSimpleAdd);
        assertTrue(toast("已加入过好题本"));
        assertEquals("102", server.store().record("1001", "2", 1004).k_id);
        // The print service must be installed before ivprint is tapped, and the wait covers a
        // print that starts after the tap returns.
        List<PrintDocumentAdapter> printed = printService(exam);
        click(e, R.id.ivprint);
        assertTrue(Ui.waitFor(() -> printed.size() == 1, 5000));
        File out = new File(exam.getCacheDir(), "printed.pdf");
        ParcelFileDescriptor fd = ParcelFileDescriptor.open(out, ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_WRITE_ONLY);
        // Writing all pages through the captured adapter must give exactly the bytes the server
        // serves for section 102's PDF. WriteResultCallback is abstract, hence the empty subclass.
        printed.get(0).onWrite(new PageRange[]{PageRange.ALL_PAGES}, fd, new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() {
        });
        fd.close();
        byte[] pdf;
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(server.base() + "/pdf/section?id=102").build()).execute()) {
            pdf = r.body().bytes();
        }
        assertArrayEquals(pdf, Files.readAllBytes(out.toPath()));
        // Section 3 is the last one: it has no add button and a next-section label, and tapping
        // that label toasts that there is nothing more and finishes the screen.
        tap(v, "第3节 巧算综合讲解");
        exam = open(page, KnowledgeExamActivity.class);
        e = exam.getWindow().getDecorView();
        assertEquals(View.GONE, e.findViewById(R.id.tvVideoAdd).getVisibility());
        assertEquals("进入下一小节>>", ((TextView) e.findViewById(R.id.btnVideoNextTest)).getText().toString());
        click(e, R.id.btnVideoNextTest);
        assertTrue(toast("无更多小节"));
        assertTrue(exam.isFinishing());
        // A section without content toasts as soon as it is opened.
        page = course(main, "立体图形的表面积");
        tap(page.getWindow().getDecorView(), "第2节 拓展阅读");
        open(page, KnowledgeExamActivity.class);
        assertTrue(toast("该小节暂无内容"));
        // With the server stopped, printing a section must not throw; freshServer then replaces
        // the stopped server.
        server.stop();
        tap(page.getWindow().getDecorView(), "第1节 正方体表面积");
        click(open(page, KnowledgeExamActivity.class).getWindow().getDecorView(), R.id.ivprint);
        freshServer();
    }

    @Test
    public void continueShowsTheSectionsNextPartAndAfterItsLastPartTheNextSection() {
        // Reversing the stored part lists of sections 102 and 104 changes the part order the
        // screens receive, so the continue buttons have to follow that order.
        java.util.Collections.reverse(server.store().section("102").blocks);
        java.util.Collections.reverse(server.store().section("104").blocks);
        MainActivity main = vip1001();
        KnowLedgeActivity page = course(main, "两位数乘法速算");
        tap(page.getWindow().getDecorView(), "第2节 拆分巧算");
        View e = open(page, KnowledgeExamActivity.class).getWindow().getDecorView();
        // From card entry 1 of section 2, continue leads on to section 3.
        label(e, R.id.lvCard, 1);
        click(e, R.id.btnDongNext);
        settle();
        assertEquals("第3节 巧算综合讲解", text(e, R.id.tvCard2Name));
        page = course(main, "等差数列求和");
        tap(page.getWindow().getDecorView(), "第1节 认识等差数列");
        KnowledgeExamActivity exam = open(page, KnowledgeExamActivity.class);
        View e2 = exam.getWindow().getDecorView();
        // In the second course, continue from card entry 1 of section 1 reaches section 2.
        // Continuing again stays inside that section and shows its multi-choice question instead
        // of finishing.
        label(e2, R.id.lvCard, 1);
        click(e2, R.id.btnVideoNextTest);
        settle();
        assertEquals("第2节 求和公式", text(e2, R.id.tvCard2Name));
        click(e2, R.id.btnDongNext);
        assertFalse(exam.isFinishing());
        assertEquals("四边形", text(e2, R.id.tvMultiTitle));
    }

    @Test
    public void myCoursesArePagedAndDeletedSelectedOrAll() throws IOException {
        // Twelve courses are joined through channel 1: ids 5 to 8, plus eight copies of course 6
        // numbered 0 to 7 in ids[4] to ids[11].
        List<String> ids = new ArrayList<>(List.of("5", "6", "7", "8"));
        for (int i = 0; i < 8; i++) ids.add(server.store().copyItem("6", "有理数专题" + i).id);
        for (String id : ids) api("/api/member/join_my_course", "uid", "1002", "course_id", id, "channel", "1");
        server.store().setVip("1002", true);
        signIn("13800000002", "654321");
        MainActivity main = main();
        click(main.getSupportFragmentManager().findFragmentByTag("tab0").getView(), R.id.my_good_book);
        MyCourseActivity my = open(main, MyCourseActivity.class);
        View v = my.getWindow().getDecorView();
        RecyclerView list = v.findViewById(R.id.rvCourse);
        // A page holds 10 courses, newest join first, so copy 7 (ids[11]) leads and copy 6 is
        // ids[10].
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(List.of("有理数专题7", "基础", "未学习"), texts(list.getChildAt(0)));
        tap(v, "有理数专题6");
        Intent next = shadowOf(my).getNextStartedActivity();
        assertEquals(ids.get(10), next.getStringExtra("k_id"));
        assertEquals("0", next.getStringExtra("type"));
        // Scrolling to the end and pulling up loads the second page with the 2 remaining courses.
        list.scrollToPosition(9);
        settle();
        pull(v.findViewById(R.id.refresh), -400);
        assertEquals(12, list.getAdapter().getItemCount());
        list.scrollToPosition(0);
        settle();
        click(v, R.id.tvManage);
        assertEquals("取消", ((TextView) v.findViewById(R.id.tvManage)).getText().toString());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.cb).getVisibility());
        // Delete with nothing selected removes nothing from the store.
        click(v, R.id.delete);
        settle();
        assertEquals(12, server.store().myCourses("1002", "1").size());
        click(v, R.id.tvManage);
        // Rows 0 and 2 are copies 7 and 5 (ids[11] and ids[9]). Once they are deleted, copy 6
        // moves to the top and 10 courses remain.
        list.getChildAt(0).findViewById(R.id.cb).performClick();
        list.getChildAt(2).findViewById(R.id.cb).performClick();
        click(v, R.id.delete);
        settle();
        List<String> left = server.store().myCourses("1002", "1").stream().map(it -> it.id).toList();
        assertEquals(10, left.size());
        assertFalse(left.contains(ids.get(11)) || left.contains(ids.get(9)));
        assertEquals("有理数专题6", texts(list.getChildAt(0)).get(0));
        assertEquals(10, list.getAdapter().getItemCount());
        click(v, R.id.tvManage);
        click(v, R.id.deleteAll);
        settle();
        assertTrue(server.store().myCourses("1002", "1").isEmpty());
        assertEquals(0, list.getAdapter().getItemCount());
        // With no active network, delete on a newly built screen still sets the manage button's
        // text back to 管理.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        View offline = Robolectric.buildActivity(MyCourseActivity.class).setup().get().getWindow().getDecorView();
        click(offline, R.id.tvManage);
        click(offline, R.id.delete);
        assertEquals("管理", ((TextView) offline.findViewById(R.id.tvManage)).getText().toString());
    }

    @Test
    public void newSectionScreenAndCatalogOpenWithTheirExtras() throws IOException {
        // The screen reads the user id from preferences and takes the section list as a
        // Serializable extra, so the list is fetched through the API first.
        pref("uid", "1001");
        List<KnowLedgeInfoBean.DataBean.InfoListBean> sections = new Gson().fromJson(api("/api/knowledge/knowledge_info_list",
                "uid", "1001", "type", "0", "k_id", "1", "channel", "0"), KnowLedgeInfoBean.class).getData().getInfo_list();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewKnowledgeExamActivity.class)
                .putExtra("id1", (Serializable) sections).putExtra("name", "两位数乘法速算").putExtra("position", 0).putExtra("Knowledge_id", "1");
        NewKnowledgeExamActivity study = Robolectric.buildActivity(NewKnowledgeExamActivity.class, intent).setup().get();
        settle();
        View v = study.getWindow().getDecorView();
        // The first part of section 1 is shown with VideoFragment. Card entries 1 and 2 swap in
        // GifFragment and TestFragment and close the card.
        assertTrue(study.getSupportFragmentManager().findFragmentById(R.id.fragment_container2) instanceof VideoFragment);
        assertTrue(texts(v).containsAll(List.of("两位数乘法速算", "继续>>", "讲解25×4、125×8等凑整技巧。")));
        // The video's add button files a type 2 record whose k_id is the section's id.
        click(v, R.id.tvVideoAdd);
        assertTrue(toast("加入好题本成功"));
        assertEquals(sections.get(0).getId() + "", server.store().record("1001", "2", 1001).k_id);
        click(v, R.id.tvaddCourse);
        assertTrue(toast("加入成功"));
        assertEquals("1", server.store().myCourses("1001", "0").get(0).id);
        click(v, R.id.ivCard);
        assertEquals(List.of("第1节 凑整巧算", "视频描述\n视频讲解", "动态图实验", "随堂演练"), texts(v.findViewById(R.id.exam_card)));
        label(v, R.id.lvCard, 1);
        settle();
        assertTrue(study.getSupportFragmentManager().findFragmentById(R.id.fragment_container2) instanceof GifFragment);
        assertEquals(View.GONE, v.findViewById(R.id.exam_card).getVisibility());
        label(v, R.id.lvCard, 2);
        settle();
        assertTrue(study.getSupportFragmentManager().findFragmentById(R.id.fragment_container2) instanceof TestFragment);
        // CatalogActivity takes its id extra as an int.
        CatalogActivity catalog = Robolectric.buildActivity(CatalogActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CatalogActivity.class).putExtra("id", 1)).setup().get();
        settle();
        assertEquals("目录", ((TextView) catalog.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void serverRegradesAnswersAwardsStarsOnceAndCountsProgress() throws IOException {
        // The server regrades answers and ignores is_correct. 1007 given as 2^&1 is right and 1001
        // given 0 is wrong, so 1 of 2 scores 50, and only 1001 gets a wrong-question record.
        assertEquals(50, achiev("1001", "105", "[{\"id\":1007,\"answer\":\"2^&1\",\"is_correct\":0},{\"id\":1001,\"answer\":\"0\",\"is_correct\":1}]"));
        assertEquals("10", server.store().record("1001", "1", 1001).wrong);
        assertNull(server.store().record("1001", "1", 1007));
        // Section 106 answered all wrong scores 0, and neither attempt adds stars, so the integral
        // stays at 61.
        assertEquals(0, achiev("1001", "106", "[{\"id\":1004,\"answer\":\"0^&1\"},{\"id\":1005,\"answer\":\"10^&14\"}]"));
        assertEquals(61, server.store().user("1001").integral);
        // 1007 given as 1^&2 is also right, so its parts are compared regardless of order. A
        // repeat 50 adds nothing, while a full 100 adds 2 stars, from 61 to 63.
        assertEquals(50, achiev("1001", "105", "[{\"id\":1007,\"answer\":\"1^&2\"},{\"id\":1001,\"answer\":\"0\"}]"));
        assertEquals(61, server.store().user("1001").integral);
        assertEquals(100, achiev("1001", "105", "[{\"id\":1007,\"answer\":\"1^&2\"},{\"id\":1001,\"answer\":\"1\"}]"));
        assertEquals(63, server.store().user("1001").integral);
        // Progress for course 2 is 50 at this point.
        assertEquals(50, server.store().bfb("1001", server.store().item("2")));
        // Section 104's video pays one star on its first play only: the repeat is not code 200,
        // and the integral goes from 63 to 64. Progress stays at 50 until 104's exercise is handed
        // in, and then reaches 100 even though the answers are wrong.
        assertTrue(video("1001", "503", "104").contains("\"code\":200"));
        assertFalse(video("1001", "503", "104").contains("\"code\":200"));
        assertEquals(64, server.store().user("1001").integral);
        assertEquals(50, server.store().bfb("1001", server.store().item("2")));
        achiev("1001", "104", "[{\"id\":1006,\"answer\":\"0\"},{\"id\":1008,\"answer\":\"0\"}]");
        assertEquals(100, server.store().bfb("1001", server.store().item("2")));
    }
}
