/*
 * Drives the signed-in home tab and the screens reached from it against the test server, checking
 * what each screen shows and which activity and extras each tap starts. Each test seeds the server
 * store first (VIP flag, channel, copied items), signs in, then reads views, waiting with
 * Ui.waitFor wherever lists fill in later. Progress is changed by posting answer sheets straight
 * to the server through submit, after which a pull-to-refresh must reload the home lists.
 * Robolectric only records started activities, so next collects each intent and the tests build
 * the target activity from it by hand.
 */
package com.jalvobex.nw;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalvobex.nw.activity.AnswerSearchActivity;
import com.jalvobex.nw.activity.CupDetailActivity;
import com.jalvobex.nw.activity.DifficultyMoreActivity;
import com.jalvobex.nw.activity.KnowLedgeActivity;
import com.jalvobex.nw.activity.MyCourseActivity;
import com.jalvobex.nw.activity.SearchActivity;
import com.jalvobex.nw.activity.SearchDetailActivity;
import com.jalvobex.nw.activity.TeacherActivity;
import com.jalvobex.nw.adapter.CupListAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.util.ArrayList;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 9–14: the home page, the subject switch, 在线课程, the 更多 lists, the institute, search. */
public class HomeTest extends AppTest {

    /**
     * Sets the stored user's channel before signing in, so the session starts on that subject,
     * then returns what main() gives after the sign-in.
     */
    private static MainActivity signedIn(String uid, String phone, String pwd, String channel) {
        server.store().user(uid).channel = channel;
        signIn(phone, pwd);
        return main();
    }

    /**
     * Returns the root view of the fragment tagged "tab" plus the index (0 is home and 3 the cup
     * tab in these tests); a tab never added makes getView throw on null.
     */
    private static View tab(MainActivity main, int i) {
        return main.getSupportFragmentManager().findFragmentByTag("tab" + i).getView();
    }


    /**
     * Waits up to 3 s for the row at pos to be bound; the wait's result is ignored, so a row that
     * never appears makes the second lookup null and the call throws.
     */
    private static View cell(RecyclerView rv, int pos) {
        Ui.waitFor(() -> rv.findViewHolderForAdapterPosition(pos) != null, 3000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * Gives null while the home course row at pos is unbound instead of throwing, so it can sit
     * inside a waitFor condition.
     */
    private static String name(View home, int pos) {
        RecyclerView.ViewHolder h = ((RecyclerView) home.findViewById(R.id.rv1)).findViewHolderForAdapterPosition(pos);
        return h == null ? null : text(h.itemView, R.id.tv_k_describe);
    }

    private static String firstCup(RecyclerView cups) {
        if (cups.getAdapter() == null || ((CupListAdapter) cups.getAdapter()).getData().isEmpty()) return null; // between a clear and the reload
        // Otherwise reads the first knowledge name of the first paper group.
        return ((CupListAdapter) cups.getAdapter()).getData().get(0).getKnowledge_list().get(0).getK_name();
    }

    private static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static PopupWindow popup() {
        // The subject picker is a popup, so it is reached through the application shadow's latest
        // popup window.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** What another screen would send: an answer sheet for a section or a paper. */
    private static void submit(String uid, String fromType, String kid, String sheet) throws IOException {
        // Posts the sheet as a form with channel 0 and fixed times, as the exercise screens would,
        // so progress changes without driving those screens; the response is only closed.
        FormBody body = new FormBody.Builder().add("uid", uid).add("from_type", fromType).add("k_id", kid)
                .add("exercise_info", sheet).add("channel", "0").add("ystime", "60").add("kstime", "30").build();
        new OkHttpClient().newCall(new Request.Builder().url(server.base() + "/api/knowledge/submit_answers").post(body).build())
                .execute().close();
    }

    protected static Intent next(Activity a) {
        // Waits up to 5 s for a start, then takes it off the queue with getNextStartedActivity, so
        // successive calls see starts in order.
        assertTrue(Ui.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null, 5000));
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void homeShowsBannerTilesAndGridsWithProgressAndRefreshes() throws IOException {
        server.store().setVip("1001", true);
        MainActivity main = signedIn("1001", "13800000001", "123456", "0");
        View home = tab(main, 0);
        RecyclerView diff = home.findViewById(R.id.rv1), opt = home.findViewById(R.id.rv2);
        assertTrue(Ui.waitFor(() -> diff.getAdapter() != null && opt.getAdapter() != null, 5000));
        assertEquals("小学奥数", text(home, R.id.tv_nianji));
        assertEquals(3, ((ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        assertTrue(shown(home, R.id.banner) && !shown(home, R.id.vid));
        assertEquals("在线课程", text(home, R.id.tv_menu_title1));
        assertEquals("VIP中心", text(home, R.id.tv_menu_title4));
        View course = cell(diff, 0), cup = cell(opt, 0);
        assertEquals("两位数乘法速算", text(course, R.id.tv_k_describe));
        assertEquals("未学习", text(course, R.id.tvJindu));
        assertTrue(shown(course, R.id.tvNew) && !shown(course, R.id.tvCw));
        assertEquals("华杯赛初赛真题", text(cup, R.id.tv_k_describe));

        // Two answers for section 102 and one for paper 301 go straight to the server; the rows
        // change only after the pull below reloads the lists.
        submit("1001", "0", "102", "[{\"id\":1004,\"answer\":\"0\"},{\"id\":1005,\"answer\":\"14^&10\"}]");
        submit("1001", "2", "301", "[{\"id\":1001,\"answer\":\"1\"}]");
        // A positive distance drags the refresh layout down; rows are looked up again afterwards
        // because the earlier holders may have been rebound.
        pull(home.findViewById(R.id.refresh), 400);
        course = cell(diff, 0);
        cup = cell(opt, 0);
        // After the reload the course row shows partial progress and the paper row full progress,
        // each with the done marker in place of the new marker.
        assertEquals("学习33%", text(course, R.id.tvJindu));
        assertTrue(!shown(course, R.id.tvNew) && shown(course, R.id.tvCw));
        assertEquals("已学习100%", text(cup, R.id.tvJindu));
        assertTrue(shown(cup, R.id.tvCw));

        course.performClick();
        assertEquals(KnowLedgeActivity.class.getName(), next(main).getComponent().getClassName());
        cup.performClick();
        Intent paper = next(main);
        assertEquals(CupDetailActivity.class.getName(), paper.getComponent().getClassName());
        assertEquals("301", paper.getStringExtra("ex_id"));
        assertEquals("2", paper.getStringExtra("type"));
        click(home, R.id.my_good_book);
        assertEquals(MyCourseActivity.class.getName(), next(main).getComponent().getClassName());
        click(home, R.id.my_exam);
        // The exam tile passes the session's channel, 0 for this user.
        assertEquals(0, next(main).getIntExtra("channel", -1));
        click(home, R.id.heme_course_online);
        // The online-course tile switches to tab1 in place rather than starting an activity.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("tab1").isVisible());
    }

    @Test
    public void switchingSubjectReloadsHomeWithVideoBannerAndAnyTabCanSwitchBack() {
        MainActivity main = signedIn("1001", "13800000001", "123456", "0");
        View home = tab(main, 0);
        assertTrue(Ui.waitFor(() -> ((RecyclerView) home.findViewById(R.id.rv1)).getAdapter() != null, 5000));
        String token = pref("token");
        // Opening the picker, choosing the second option and confirming stores channel 1 and
        // closes the popup.
        click(home, R.id.rl_type_name);
        click(popup().getContentView(), R.id.rb_2);
        click(popup().getContentView(), R.id.tv_yes);
        assertTrue(!popup().isShowing());
        assertEquals("1", pref("channel"));
        assertEquals("初中数学", text(home, R.id.tv_nianji));
        JzvdStd vid = home.findViewById(R.id.vid);
        // Under channel 1 the banner gives way to a video player pointing at the server's static
        // file.
        assertTrue(Ui.waitFor(() -> vid.getVisibility() == View.VISIBLE, 5000));
        assertTrue(!shown(home, R.id.banner));
        assertEquals(server.base() + "/static/home_video.mp4", vid.jzDataSource.getCurrentUrl());
        vid.startButton.performClick();
        // The start button opens a dialog first; its positive button moves the player to
        // preparing, and all players are then released so later steps do not depend on playback.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Ui.waitFor(() -> vid.state == Jzvd.STATE_PREPARING, 3000));
        Jzvd.releaseAllVideos();
        assertTrue(Ui.waitFor(() -> "一元一次方程".equals(name(home, 0)), 5000));
        // The switch also renews the login: the stored token changes and equals the key the server
        // now holds for the user, whose channel is 1.
        assertTrue(Ui.waitFor(() -> !pref("token").equals(token), 5000));
        assertEquals("1", server.store().user("1001").channel);
        assertEquals(server.store().user("1001").last_login_key, pref("token"));

        String switched = pref("token");
        // Confirming with no new choice keeps the token; the 500 ms pause, a condition that never
        // holds, leaves time for any new login to land before the check.
        click(home, R.id.rl_type_name);
        click(popup().getContentView(), R.id.tv_yes);
        Ui.waitFor(() -> false, 500);
        assertTrue(!popup().isShowing());
        assertEquals(switched, pref("token"));

        // The cup tab shows the switched subject, and switching back from there resets channel 0,
        // which the return to the home tab then checks.
        click(main.getWindow().getDecorView(), R.id.rb_cup);
        View cup = tab(main, 3);
        assertEquals("初中数学", text(cup, R.id.tv_nianji));
        RecyclerView cups = cup.findViewById(R.id.cu_rv);
        assertTrue(Ui.waitFor(() -> "全国初中数学联赛真题".equals(firstCup(cups)), 5000));
        click(cup, R.id.tv_home_name);
        click(popup().getContentView(), R.id.rb_1);
        click(popup().getContentView(), R.id.tv_yes);
        assertEquals("0", pref("channel"));
        assertTrue(Ui.waitFor(() -> "华杯赛初赛真题".equals(firstCup(cups)), 5000));
        click(main.getWindow().getDecorView(), R.id.rb_home);
        assertTrue(Ui.waitFor(() -> shown(home, R.id.banner) && !shown(home, R.id.vid), 5000));
        assertEquals("小学奥数", text(home, R.id.tv_nianji));
        assertTrue(Ui.waitFor(() -> "两位数乘法速算".equals(name(home, 0)), 5000));
        // The server's channel is polled because it is updated after the tab change.
        assertTrue(Ui.waitFor(() -> "0".equals(server.store().user("1001").channel), 5000));
    }

    @Test
    public void moreListsNeedVipAndStudentThenPageAndOpenItems() throws IOException {
        server.store().setVip("1002", false);
        MainActivity main = signedIn("1002", "13800000002", "654321", "1");
        View home = tab(main, 0);
        // Without VIP the first More tile only shows a toast and starts nothing.
        click(home, R.id.LL_to1);
        assertTrue(toast("您还不是会员"));
        assertNull(shadowOf(main).getNextStartedActivity());

        server.store().setVip("1002", true);
        // The pull reloads the member flag after it is turned on at the server.
        pull(home.findViewById(R.id.refresh), 400);
        // A parent role under IsStudent also blocks the tile; the role is set back to student
        // right after.
        pref("IsStudent", "家长");
        click(home, R.id.LL_to1);
        assertTrue(toast("家长身份无法使用该功能，请切换为学生"));
        assertNull(shadowOf(main).getNextStartedActivity());
        pref("IsStudent", "学生");

        // Nine copies in category 5 make the first page show ten rows; one load-more brings the
        // list to twelve and a second adds nothing, which the loop checks.
        for (int i = 1; i <= 9; i++) {
            server.store().copyItem("5", "方程练习" + i);
        }
        click(home, R.id.LL_to1);
        DifficultyMoreActivity more = Robolectric.buildActivity(DifficultyMoreActivity.class, next(main)).setup().get();
        ListView lv = more.findViewById(R.id.lv);
        assertTrue(Ui.waitFor(() -> lv.getAdapter() != null, 5000));
        assertEquals("难点提升", text(more.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(10, lv.getAdapter().getCount());
        for (int i = 0; i < 2; i++) {
            // The last row is selected before a negative pull, which drags up to load the next
            // page.
            lv.setSelection(lv.getAdapter().getCount() - 1);
            Ui.waitFor(() -> false, 300);
            pull(more.findViewById(R.id.refreshLayout), -400);
            assertEquals(12, lv.getAdapter().getCount());
        }
        // Index 11 is the ninth copy, the last row after paging.
        View row = lv.getAdapter().getView(11, null, lv);
        assertEquals("方程练习9", text(row, R.id.tv_get_k_describe));
        assertEquals("未学习", text(row, R.id.get_degree_of_completion));
        lv.performItemClick(null, 11, 11);
        Intent course = next(more);
        assertEquals(KnowLedgeActivity.class.getName(), course.getComponent().getClassName());
        // The started intent carries the item's server id as k_id.
        assertEquals(server.store().items(it -> it.k_name.equals("方程练习9")).get(0).id, course.getStringExtra("k_id"));

        // An empty sheet for paper 303 is enough for that paper to read fully done in the second
        // More list.
        submit("1002", "2", "303", "[]");
        click(home, R.id.LL_to2);
        more = Robolectric.buildActivity(DifficultyMoreActivity.class, next(main)).setup().get();
        ListView papers = more.findViewById(R.id.lv);
        assertTrue(Ui.waitFor(() -> papers.getAdapter() != null, 5000));
        assertEquals("优选真题", text(more.getWindow().getDecorView(), R.id.tv_title));
        // Channel 1 has two papers, with 303 in the first row.
        assertEquals(2, papers.getAdapter().getCount());
        row = papers.getAdapter().getView(0, null, papers);
        assertEquals("全国初中数学联赛真题", text(row, R.id.tv_get_k_describe));
        assertEquals("已学完100%", text(row, R.id.get_degree_of_completion));
        assertTrue(shown(row, R.id.tvCw) && !shown(row, R.id.tvNew));
        papers.performItemClick(null, 0, 0);
        Intent cup = next(more);
        assertEquals(CupDetailActivity.class.getName(), cup.getComponent().getClassName());
        assertEquals("303", cup.getStringExtra("ex_id"));
    }

    @Test
    public void instituteShowsIntroTeachersAndContactsAndSavesAContactImage() {
        MainActivity main = signedIn("1002", "13800000002", "654321", "1");
        // The tile with id my_error_book opens the institute screen.
        click(tab(main, 0), R.id.my_error_book);
        TeacherActivity teacher = Robolectric.buildActivity(TeacherActivity.class, next(main)).setup().get();
        View v = teacher.getWindow().getDecorView();
        assertTrue(Ui.waitFor(() -> text(v, R.id.TextView1).contains("牛娃数学研究院"), 5000));
        ViewPager pager = v.findViewById(R.id.wx_detail_viewpager);
        // Page 1 holds the teachers and page 2 the contacts; fragments are read by index from the
        // fragment manager, which matches page order here.
        pager.setCurrentItem(1);
        assertEquals("王老师", text(cell(teacher.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rv), 0), R.id.tvName));
        pager.setCurrentItem(2);
        RecyclerView contacts = teacher.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.rv);
        assertEquals(2, contacts.getAdapter().getItemCount());
        View contact = cell(contacts, 0);
        assertEquals("客服微信", text(contact, R.id.tvName));
        View img = contact.findViewById(R.id.ivImg);
        // The wait covers the time until the image is made long-clickable; a long press then saves
        // it and shows the success toast.
        assertTrue(Ui.waitFor(() -> img.isLongClickable(), 5000));
        img.performLongClick();
        assertTrue(toast("保存成功"));
    }

    @Test
    public void searchTakesAKeywordPagesMatchesOfTheChannelAndShowsEmpty() {
        server.store().setVip("1001", true);
        MainActivity main = signedIn("1001", "13800000001", "123456", "0");
        // Eleven copies in category 4 match the keyword: ten come on the first page, the eleventh
        // after one load-more, and the next pull adds none.
        for (int i = 1; i <= 11; i++) {
            server.store().copyItem("4", "表面积练习" + i);
        }
        click(tab(main, 0), R.id.rl_search);
        Intent intent = next(main);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        View v = search.getWindow().getDecorView();
        // A keyword of only spaces starts nothing.
        type(v, R.id.etSearch, "  ");
        click(v, R.id.tvSearch);
        assertNull(shadowOf(search).getNextStartedActivity());
        type(v, R.id.etSearch, "练习");
        click(v, R.id.tvSearch);
        Intent found = next(search);
        assertEquals("练习", found.getStringExtra("keyword"));

        SearchDetailActivity detail = Robolectric.buildActivity(SearchDetailActivity.class, found).setup().get();
        RecyclerView rv = detail.findViewById(R.id.rv);
        assertTrue(Ui.waitFor(() -> rv.getAdapter().getItemCount() == 10, 5000));
        for (int i = 0; i < 2; i++) {
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            Ui.waitFor(() -> false, 300);
            pull(detail.findViewById(R.id.refresh), -400);
            assertEquals(11, rv.getAdapter().getItemCount());
        }
        // Position 10 holds the eleventh copy, shown as not finished.
        View last = cell(rv, 10);
        assertEquals("表面积练习11", text(last, R.id.tvExamTitle));
        assertEquals("未完成", text(last, R.id.tvExamTotalScore));
        last.performClick();
        Intent course = next(detail);
        assertEquals(KnowLedgeActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(server.store().items(it -> it.k_name.equals("表面积练习11")).get(0).id, course.getStringExtra("k_id"));

        // A keyword with no match in channel 0 yields one placeholder row, so the adapter counts 1
        // rather than 0.
        type(v, R.id.etSearch, "方程");
        click(v, R.id.tvSearch);
        detail = Robolectric.buildActivity(SearchDetailActivity.class, next(search)).setup().get();
        RecyclerView none = detail.findViewById(R.id.rv);
        ArrayList<View> empty = new ArrayList<>();
        assertTrue(Ui.waitFor(() -> {
            none.findViewsWithText(empty, "暂无数据", View.FIND_VIEWS_WITH_TEXT);
            return empty.size() == 1;
        }, 5000));
        assertEquals(1, none.getAdapter().getItemCount());

        // With the DY extra the same search opens the answer search screen and passes the keyword
        // as DYStr.
        intent.putExtra("DY", "DY");
        search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        type(search.getWindow().getDecorView(), R.id.etSearch, "三角形");
        click(search.getWindow().getDecorView(), R.id.tvSearch);
        Intent answers = next(search);
        assertEquals(AnswerSearchActivity.class.getName(), answers.getComponent().getClassName());
        assertEquals("三角形", answers.getStringExtra("DYStr"));
    }
}
