/*
 * Drives the class screens against the local test server: helpers sign users up, hand in papers
 * and post forms straight to the API to seed the store, then the tests open the class feed, class
 * info, member list and ranking through the app. Each test compares what the views show with the
 * store or with raw API replies. Seeding happens before the screen is opened, and two tests stop
 * the server to check the offline taps, then call freshServer before they end.
 */
package com.jalvobex.nw;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.jalvobex.nw.activity.ClassActivity;
import com.jalvobex.nw.activity.ClassInfoActivity;
import com.jalvobex.nw.activity.ClassNumsActivity;
import com.jalvobex.nw.activity.ClassRankingActivity;
import com.jalvobex.nw.bean.ClassBean;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

import backend.Store;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 44–45: the class feed of classmates' test results with likes; class info, members and the class ranking. */
public class ClassTest extends AppTest {

    /** Users 13900000010.. sign up through the SMS login and join the class. */
    private static void joinClass(String classId, int from, int to) throws Exception {
        // The loop end is exclusive: joinClass("1", 10, 20) adds ten users whose phones end in 10
        // through 19. Each is signed up as the app does it, by requesting a code and logging in
        // with the code the store last recorded for that phone; the class is then set directly on
        // the stored user.
        for (int i = from; i < to; i++) {
            post("/api/login/Sendverify", "phone", "139000000" + i);
            post("/api/login/code_login", "phone", "139000000" + i, "code", server.store().lastCode("139000000" + i));
            server.store().user("139000000" + i).class_id = classId;
        }
    }

    /**
     * Builds a form from alternating key and value arguments, so kv must have an even length, and
     * parses the reply with fastjson; try-with-resources closes the response after the body is
     * read. A new OkHttpClient is used, so these calls do not pass through the app's OkHttpUtils
     * client or any interceptor installed on it.
     */
    static JSONObject post(String path, String... kv) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) body.add(kv[i], kv[i + 1]);
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(server.base() + path).post(body.build()).build()).execute()) {
            return JSON.parseObject(r.body().string());
        }
    }

    /** A classmate hands in a paper as the exam screen does (submit_answers), all right or all blank. */
    private static void submit(String uid, String paper, boolean right, int seconds) throws Exception {
        List<Object> answers = new ArrayList<>();
        // For each question of the paper, the stored correct answer is a JSON string array joined
        // with "^&", the separator the tests use for multi-part answers, so ["100","200"] would be
        // sent as "100^&200".
        for (int id : server.store().item(paper).questions) {
            String want = String.join("^&", new Gson().fromJson(server.store().question(id).correct_answer, String[].class));
            // When right is false every answer is blank, which the feed later shows as a 0-point
            // result.
            answers.add(java.util.Map.of("id", id, "answer", right ? want : ""));
        }
        // ystime carries the time taken in seconds, and kstime the current Unix time in seconds.
        post("/api/knowledge/submit_answers", "uid", uid, "from_type", "3", "k_id", paper, "exercise_info", new Gson().toJson(answers),
                "channel", "0", "ystime", seconds + "", "kstime", System.currentTimeMillis() / 1000 + "");
    }

    /**
     * Switches the main screen to the rb_my tab, pauses so the fragment is attached, and returns
     * the view of the fragment tagged "tab4"; callers click my_set_grade inside it.
     */
    static View myTab(MainActivity main) {
        ((RadioButton) main.findViewById(R.id.rb_my)).performClick();
        Ui.waitFor(() -> false, 300);
        return main.getSupportFragmentManager().findFragmentByTag("tab4").getView();
    }

    /** Waits for the screen the tap started and opens it with that Intent, as the system would. */
    @SuppressWarnings("unchecked")

    static <V extends View> V laid(V v) {
        // Pauses, then forces a layout at 1080 by 6000 px so the list has laid-out rows for
        // getChildAt to return; the tall height lets every row of these short lists fit at once.
        Ui.waitFor(() -> false, 200);
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 6000);
        return v;
    }


    /**
     * Opens the class screen from the my tab and returns only once the feed list has an adapter,
     * so callers can read rows at once; the test fails if that takes over 5 s.
     */
    private static ClassActivity classScreen(String phone, String pwd) {
        signIn(phone, pwd);
        MainActivity main = main();
        click(myTab(main), R.id.my_set_grade);
        ClassActivity c = open(main, ClassActivity.class);
        assertTrue(Ui.waitFor(() -> c.<ListView>findViewById(R.id.rv).getAdapter() != null, 5000));
        return c;
    }

    /**
     * Reads the adapter's data item rather than the row view, so like counts can be polled without
     * laying the list out again.
     */
    private static ClassBean.DataBean row(ClassActivity c, int i) {
        return (ClassBean.DataBean) c.<ListView>findViewById(R.id.rv).getAdapter().getItem(i);
    }

    @Test
    public void classFeedShowsClassmatesResultsAndALikeCountsInTheReloadedFeed() throws Exception {
        server.store().setVip("1001", true);
        // Seed: 1003 hands in 201 right in 125 s, the signed-in VIP 1001 hands in 202 blank in 65
        // s, and 1004 hands in 202 right in 30 s. The feed then shows 1004's result first with 0
        // min 30 s, 1001's own as the second row, and 1003's third.
        submit("1003", "201", true, 125);
        submit("1001", "202", false, 65);
        submit("1004", "202", true, 30);
        signIn("13800000001", "123456");
        MainActivity main = main();
        // the feed's first page answers only after the user has pulled to load more (whose page answers later still)
        AtomicInteger notices = new AtomicInteger();
        // Replaces the shared OkHttpUtils client with one whose interceptor counts ClassNotice
        // calls; n stays 0 for other paths, so those pass straight through.
        OkHttpUtils.initClient(OkHttpUtils.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            int n = chain.request().url().encodedPath().endsWith("ClassNotice") ? notices.incrementAndGet() : 0;
            // The first ClassNotice call waits in 10 ms steps, at most 500 of them (about 5 s),
            // until a second call has started. The second then sleeps 500 ms, so the first page's
            // reply lands between the load-more request and its reply. Calls after the second are
            // not held.
            for (int i = 0; i < 500 && n == 1 && notices.get() < 2; i++) LockSupport.parkNanos(10_000_000L);
            if (n == 2) LockSupport.parkNanos(500_000_000L);
            return chain.proceed(chain.request());
        }).build());
        click(myTab(main), R.id.my_set_grade);
        ClassActivity c = open(main, ClassActivity.class);
        // A drag of -400 on the refresh layout is the load-more pull, made while the interceptor
        // still holds the first page.
        pull(c.findViewById(R.id.refresh), -400);
        assertTrue(Ui.waitFor(() -> c.<ListView>findViewById(R.id.rv).getAdapter() != null, 5000));
        assertEquals("三年级一班(3)", text(c.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("公告:本周五单元测试，请同学们复习好巧算和面积。", text(c.getWindow().getDecorView(), R.id.tvGonggao));
        ListView rv = laid(c.findViewById(R.id.rv));
        View first = rv.getChildAt(0), mine = rv.getChildAt(1), third = rv.getChildAt(2);
        assertEquals("小丽", text(first, R.id.tvName));
        assertEquals("100分", text(first, R.id.tvResult));
        assertEquals("四年级几何单元测试", text(first, R.id.tvResultName));
        assertEquals("共计3道题\t用时0分30秒", text(first, R.id.tvResultTime));
        // Others' results use view type 0; the user's own uses type 1, whose row carries tvContent
        // with the count of right answers.
        assertEquals(0, rv.getAdapter().getItemViewType(0));
        assertEquals(1, rv.getAdapter().getItemViewType(1));
        assertEquals("0分", text(mine, R.id.tvResult));
        assertEquals("答对0/3题", text(mine, R.id.tvContent));
        assertEquals("小刚", text(third, R.id.tvName));
        assertEquals("总分：100", text(third, R.id.tvResultTotal));
        assertEquals("0", text(third, R.id.ivLike));

        ((CheckBox) third.findViewById(R.id.ivLike)).performClick();
        // A like goes to the server and updates the adapter item, so the wait polls the item; the
        // checkbox is read after laid() so the row is bound again from the updated item.
        assertTrue(Ui.waitFor(() -> row(c, 2).getLike().equals("1"), 5000));
        assertEquals("1", row(c, 2).getIs_like());
        assertTrue(((CheckBox) laid(rv).getChildAt(2).findViewById(R.id.ivLike)).isChecked());
        ((CheckBox) rv.getChildAt(2).findViewById(R.id.ivLike)).performClick();
        // A second tap takes the like back, and both the count and is_like return to 0.
        assertTrue(Ui.waitFor(() -> row(c, 2).getLike().equals("0"), 5000));
        assertEquals("0", row(c, 2).getIs_like());
        // With the server stopped, the class screen still opens, but tapping its info button
        // starts no activity; freshServer replaces the stopped server before the test ends.
        server.stop();
        click(myTab(main), R.id.my_set_grade);
        ClassActivity failed = open(main, ClassActivity.class);
        click(failed.getWindow().getDecorView(), R.id.ivAddCourse);
        assertNull(shadowOf(failed).getNextStartedActivity());
        freshServer();
    }

    @Test
    public void feedPagesNewestFirstKeepsLikesPerUserAndOnlyClassmatesMayLike() throws Exception {
        // Eleven papers by 1003 alternate between 201 and 202 with seconds 0 to 10, and only the
        // last (i == 10) is right. The newest scores 100 and the rest 0; with 10 rows on page 1,
        // page 2 starts with an older 0-score result.
        for (int i = 0; i < 11; i++) submit("1003", i % 2 == 0 ? "201" : "202", i == 10, i);
        // 1002 belongs to no class, so its paper must stay out of class 1's feed; every page-1 row
        // is 1003's.
        submit("1002", "203", true, 5);
        JSONArray p1 = post("/api/member/ClassNotice", "uid", "1001", "class_id", "1", "type", "0", "page", "1").getJSONArray("data");
        JSONArray p2 = post("/api/member/ClassNotice", "uid", "1001", "class_id", "1", "type", "0", "page", "2").getJSONArray("data");
        assertEquals(10, p1.size());
        assertEquals("100", p1.getJSONObject(0).getString("score"));
        assertEquals("0", p2.getJSONObject(0).getString("score"));
        for (Object o : p1) assertEquals("小刚", ((JSONObject) o).getString("nick_name"));
        String id = p1.getJSONObject(0).getString("id");
        // 1003 likes its own newest result, and code 200 marks success.
        assertEquals(200, post("/api/member/zan", "uid", "1003", "message_id", id).getIntValue("code"));
        // The same message is read as 1001 and as 1003. The like count is shared, while is_like
        // and self depend on the asking user: only the liker sees is_like 1, and only the poster
        // sees self 1.
        JSONObject seen = post("/api/member/ClassNotice", "uid", "1001", "class_id", "1", "page", "1").getJSONArray("data").getJSONObject(0);
        JSONObject own = post("/api/member/ClassNotice", "uid", "1003", "class_id", "1", "page", "1").getJSONArray("data").getJSONObject(0);
        assertEquals("1", seen.getString("like"));
        assertEquals("0", seen.getString("is_like"));
        assertEquals(0, seen.getIntValue("self"));
        assertEquals("1", own.getString("is_like"));
        assertEquals(1, own.getIntValue("self"));
        // Without a class, 1002 gets code 0 both for a like and for reading a class feed, and
        // getclass_id answers with a message instead of an id.
        assertEquals(0, post("/api/member/zan", "uid", "1002", "message_id", id).getIntValue("code"));
        assertEquals(0, post("/api/member/ClassNotice", "uid", "1002", "class_id", "1", "page", "1").getIntValue("code"));
        assertEquals("暂时还没有班级", post("/api/member/getclass_id", "uid", "1002").getString("msg"));
        assertEquals("1", post("/api/member/getclass_id", "uid", "1001").getString("data"));
    }

    @Test
    public void classInfoMembersAndRankingByStars() throws Exception {
        // 1004 answering 201 right lifts its integral above 30, as asserted below, and the
        // expected ranking order puts it after 1003 and 1001.
        server.store().setVip("1001", true);
        submit("1004", "201", true, 60);
        ClassActivity c = classScreen("13800000001", "123456");
        click(c.getWindow().getDecorView(), R.id.ivAddCourse);
        ClassInfoActivity info = open(c, ClassInfoActivity.class);
        View v = info.getWindow().getDecorView();
        assertEquals("三年级一班", text(v, R.id.tvClassName));
        assertEquals("班级成员(3)", text(v, R.id.tvClassNum));
        assertEquals(3, info.<RecyclerView>findViewById(R.id.rv).getAdapter().getItemCount());
        click(v, R.id.tvMore);
        assertEquals(3, open(info, ClassNumsActivity.class).<RecyclerView>findViewById(R.id.rv).getAdapter().getItemCount());
        click(v, R.id.tvPaiHang);
        ClassRankingActivity rank = open(info, ClassRankingActivity.class);
        assertTrue(Ui.waitFor(() -> rank.<RecyclerView>findViewById(R.id.rv).getAdapter() != null, 5000));
        RecyclerView rv = laid(rank.<RecyclerView>findViewById(R.id.rv));
        // Each row becomes name, stars and answer count joined by spaces, so a single list
        // comparison checks both order and content.
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            rows.add(text(rv.getChildAt(i), R.id.nicename) + " " + text(rv.getChildAt(i), R.id.zpoint) + " " + text(rv.getChildAt(i), R.id.answer_amount));
        }
        List<String> want = new ArrayList<>();
        // Expected rows come from the store. Stars are the user's integral, and the answer count
        // is the sum of the total field over all of the user's attempts, followed by the suffix
        // the row shows.
        for (String uid : List.of("1003", "1001", "1004")) {
            Store.User u = server.store().user(uid);
            want.add(u.nicename + " " + u.integral + " " + server.store().attempts(uid).stream().mapToInt(a -> a.total).sum() + "答题");
        }
        assertEquals(want, rows);
        assertTrue(server.store().user("1004").integral > 30);
        // The first rank view found in the window reads 2, 1001's place in the order above. The
        // first list row's rank text is empty.
        View r = rank.getWindow().getDecorView();
        assertEquals("2", text(r, R.id.rank));
        assertEquals("数学能手", text(r, R.id.level_name));
        assertEquals("", text(rv.getChildAt(0), R.id.rank));
    }

    @Test
    public void rankingRowsBelowTheTopThreeShowNoMedalWhileScrolling() throws Exception {
        server.store().setVip("1001", true);
        // Ten more classmates make the ranking long enough to scroll, so RecyclerView reuses row
        // views while it scrolls.
        joinClass("1", 10, 20);
        submit("1004", "201", true, 60);
        ClassActivity c = classScreen("13800000001", "123456");
        click(c.getWindow().getDecorView(), R.id.ivAddCourse);
        ClassInfoActivity info = open(c, ClassInfoActivity.class);
        click(info.getWindow().getDecorView(), R.id.tvPaiHang);
        RecyclerView rv = open(info, ClassRankingActivity.class).findViewById(R.id.rv);
        assertTrue(Ui.waitFor(() -> rv.getAdapter() != null, 5000));
        window(rv);
        // Twelve steps of 64 px (768 px in all). After each step, every attached row past adapter
        // position 2 must have no background on its rank view, so a row reused from a top-three
        // position must not keep its medal.
        for (int step = 0; step < 12; step++) {
            rv.scrollBy(0, 64);
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (rv.getChildAdapterPosition(rv.getChildAt(i)) > 2) assertNull(rv.getChildAt(i).findViewById(R.id.rank).getBackground());
            }
        }
    }

    @Test
    public void classRowIsForVipMembersOfAClassAndAClassWithoutGradeHasNoRanking() throws Exception {
        // Entry to the class screen is checked twice: 1001 without VIP gets one toast, and VIP
        // 1002 without a class gets another while no activity starts.
        server.store().setVip("1001", false);
        signIn("13800000001", "123456");
        MainActivity main = main();
        click(myTab(main), R.id.my_set_grade);
        assertTrue(toast("您还不是会员"));
        server.store().setVip("1002", true);
        signIn("13800000002", "654321");
        main = main();
        click(myTab(main), R.id.my_set_grade);
        assertTrue(toast("暂时还没有班级"));
        assertNull(shadowOf(main).getNextStartedActivity());

        // 1002 is put in class 2 and 15 new users join it, 16 members in all, which matches the
        // count in the title.
        server.store().user("1002").class_id = "2";
        joinClass("2", 10, 25);
        submit("1002", "203", true, 5);
        ClassActivity c = classScreen("13800000002", "654321");
        assertEquals("奥数兴趣班(16)", text(c.getWindow().getDecorView(), R.id.tv_title));
        click(c.getWindow().getDecorView(), R.id.ivAddCourse);
        ClassInfoActivity info = open(c, ClassInfoActivity.class);
        // The info screen's member list holds 15 entries, while the full member list holds all 16.
        assertEquals(15, info.<RecyclerView>findViewById(R.id.rv).getAdapter().getItemCount());
        click(info.getWindow().getDecorView(), R.id.tvMore);
        assertEquals(16, open(info, ClassNumsActivity.class).<RecyclerView>findViewById(R.id.rv).getAdapter().getItemCount());
        // In this class the ranking tap only shows a toast and starts no activity.
        click(info.getWindow().getDecorView(), R.id.tvPaiHang);
        assertTrue(toast("无法找到所属班级"));
        assertNull(shadowOf(info).getNextStartedActivity());
    }
}
