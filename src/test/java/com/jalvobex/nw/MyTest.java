/*
 * Drives the 我的 tab of a signed-in MainActivity and the screens it opens: profile data, avatar and
 * profile edits, star rankings, rule pages, invite poster, settings, password changes, log out and
 * reports. Most tests call signIn and then my(), which opens tab4 and returns its view once the
 * user name is shown, and move from screen to screen with click and open. The http helper sends
 * requests through the app's shared OkHttp client, so tests can create watched videos and
 * submitted answers on the server before the screens load them. Tests that change a stored user's
 * fields set them back in finally blocks so the defaults hold afterwards.
 */
package com.jalvobex.nw;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalvobex.nw.activity.AboutNWActivity;
import com.jalvobex.nw.activity.AccountActivity;
import com.jalvobex.nw.activity.ChangeNewPassActivity;
import com.jalvobex.nw.activity.ChangePWActivity;
import com.jalvobex.nw.activity.ChangeSecondActivity;
import com.jalvobex.nw.activity.GuidePageActivity;
import com.jalvobex.nw.activity.HourActivity;
import com.jalvobex.nw.activity.RecommendActivity;
import com.jalvobex.nw.activity.ReportActivity;
import com.jalvobex.nw.activity.ReportActivity2;
import com.jalvobex.nw.activity.SetActivity;
import com.jalvobex.nw.activity.SetHeadPortraitActivity;
import com.jalvobex.nw.activity.SetMessageActivity;
import com.jalvobex.nw.activity.StarActivity;
import com.jalvobex.nw.activity.SystemSettingActivity;
import com.jalvobex.nw.activity.WebViewActivity;
import com.jalvobex.nw.utils.PreferencesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 6–8 and 36–43: the 我的 tab, profile edits, rankings, rule pages, invite, settings, passwords, log out, reports. */
public class MyTest extends AppTest {

    /**
     * The tab4 fragment counts as loaded only once the username view has text; a profile reply
     * that never arrives fails the assertion after five seconds.
     */
    private static View my(MainActivity main) {
        ((RadioButton) main.findViewById(R.id.rb_my)).performClick();
        View v = main.getSupportFragmentManager().findFragmentByTag("tab4").getView();
        assertTrue(Ui.waitFor(() -> text(v, R.id.username).length() > 0, 5000));
        return v;
    }


    private static View decor(Activity a) {
        return a.getWindow().getDecorView();
    }



    /** Taps and waits for exactly this toast. */
    private static void tap(View root, int id, String toast) {
        // Resetting first drops toasts from earlier steps, so only a toast raised by this tap can
        // pass; the expected text is also the failure message.
        ShadowToast.reset();
        click(root, id);
        assertTrue(toast, toast(toast));
    }

    private static View row(RecyclerView rv, int pos) {
        // The adapter must hold more than pos items, e.g. pos 2 needs three.
        assertTrue(Ui.waitFor(() -> rv.getAdapter().getItemCount() > pos, 5000));
        // An exact 1080 by 6000 layout makes the RecyclerView bind holders for the rows that fit;
        // without it findViewHolderForAdapterPosition returns null and itemView throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** A request through the app's own HTTP client (so the app's addresses reach the stand-in); form given → POST. */
    private static String http(String url, String... form) throws IOException {
        // form holds names and values in turn: ("uid", "1001", "video_id", "501") adds two fields;
        // an odd count throws on the last name.
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
        Request.Builder request = new Request.Builder().url(url);
        // With no form the builder keeps its default GET; any pair turns the request into a POST.
        if (form.length > 0) request.post(body.build());
        // try-with-resources closes the response after its body has been read as a string.
        try (Response response = OkHttpUtils.getInstance().getOkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        }
    }

    /**
     * Follows the user's path: 我的 tab, then settings, then account, each screen obtained with open
     * from the one before.
     */
    private static AccountActivity account(MainActivity main) {
        click(my(main), R.id.my_set);
        SetActivity set = open(main, SetActivity.class);
        click(decor(set), R.id.account);
        return open(set, AccountActivity.class);
    }

    @Test
    public void profileShowsLevelStarsProgressAndRefreshes() {
        server.store().setVip("1001", true);
        // 60 stars for user 1001, set before sign-in so the first profile reply carries them.
        server.store().user("1001").integral = 60;
        signIn("13800000001", "123456");
        View v = my(main());
        assertEquals("小明", text(v, R.id.username));
        assertEquals("数学能手", text(v, R.id.tv_grade));
        assertEquals("三年级", text(v, R.id.grade));
        assertEquals("60", text(v, R.id.star));
        // The bar's maximum of 200 marks the next level: 200 - 60 = 140 stars still needed.
        assertEquals("距升级还需140星", text(v, R.id.stars));
        ProgressBar bar = v.findViewById(R.id.progressBar);
        assertEquals(200, bar.getMax());
        assertEquals(60, bar.getProgress());
        assertEquals("1", pref("is_vip"));
        assertTrue(Ui.waitFor(() -> v.findViewById(R.id.informs).getVisibility() == View.VISIBLE, 5000));
        assertEquals("1", text(v, R.id.informs));
        // Raised to 200 to reach the next level; the finally block puts 60 back even if an
        // assertion fails.
        server.store().user("1001").integral = 200;
        try {
            ((SmartRefreshLayout) v.findViewById(R.id.refresh)).autoRefresh();
            assertTrue(Ui.waitFor(() -> text(v, R.id.star).equals("200"), 5000));
            assertEquals("数学达人", text(v, R.id.tv_grade));
            // At 200 the remaining count is 0 and the bar is full at its 200 maximum.
            assertEquals("距升级还需0星", text(v, R.id.stars));
            assertEquals(200, bar.getMax());
            assertEquals(200, bar.getProgress());
        } finally {
            server.store().user("1001").integral = 60;
        }
    }

    @Test
    public void avatarNicknameSexAndGradeChangesAreKept() {
        // Membership matters here; the reports test shows that a non-member's avatar tap is
        // refused with a toast.
        server.store().setVip("1002", true);
        signIn("13800000002", "654321");
        MainActivity main = main();
        click(my(main), R.id.headimg);
        SetMessageActivity set = open(main, SetMessageActivity.class);
        View s = decor(set);
        assertTrue(Ui.waitFor(() -> text(s, R.id.nick_names).equals("小红"), 5000));
        assertEquals("女", text(s, R.id.sexs));
        assertEquals("初一", text(s, R.id.gnames));

        click(s, R.id.img_url);
        SetHeadPortraitActivity heads = open(set, SetHeadPortraitActivity.class);
        ShadowToast.reset();
        // Row 2 is the third avatar; choosing it finishes the picker with result code 200 and the
        // full image URL, while the store keeps only the file name head3.png.
        row(heads.findViewById(R.id.rv), 2).findViewById(R.id.src).performClick();
        assertTrue(toast("修改成功"));
        assertTrue(heads.isFinishing());
        assertEquals(200, shadowOf(heads).getResultCode());
        assertEquals(server.base() + "/static/head3.png", shadowOf(heads).getResultIntent().getStringExtra("result"));

        for (String nick : new String[]{" ", "小红花"}) {
            ShadowToast.reset();
            click(s, R.id.nick_name);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.edittext)).setText(nick);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // A nickname of one space must bring no 修改成功 toast and 小红花 must bring it: for " " the
            // check is true == !false, for 小红花 false == !true.
            assertEquals(nick.equals(" "), !toast("修改成功"));
        }
        assertEquals("小红花", server.store().user("1002").nicename);
        click(s, R.id.sex);
        // The sex and grade choosers are popup windows, so they are taken from the application
        // shadow's latest popup, not from the activity.
        PopupWindow sex = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        sex.getContentView().findViewById(R.id.sex_nan).performClick();
        assertEquals("男", text(s, R.id.sexs));
        // The label changes at once, while the stored sex turns "1" only after the request is
        // served.
        assertTrue(Ui.waitFor(() -> server.store().user("1002").sex.equals("1"), 5000));
        click(s, R.id.gname);
        PopupWindow grades = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Row 4 of the grade list is 五年级, as the next assertion shows.
        tap(row(grades.getContentView().findViewById(R.id.rv), 4), R.id.grade_item, "修改成功");
        assertEquals("五年级", text(s, R.id.gnames));

        // A second SetMessageActivity loads everything from the server again, so these checks show
        // the edits were saved, not just displayed.
        SetMessageActivity again = Robolectric.buildActivity(SetMessageActivity.class).setup().get();
        View a = decor(again);
        assertTrue(Ui.waitFor(() -> text(a, R.id.nick_names).equals("小红花"), 5000));
        assertEquals("男", text(a, R.id.sexs));
        assertEquals("五年级", text(a, R.id.gnames));
        assertEquals("head3.png", server.store().user("1002").avatar);
        assertTrue(a.findViewById(R.id.sex).hasOnClickListeners());

        // With is_sex and is_grade at "0" the screen leaves the sex and grade rows without click
        // listeners; the finally block sets both back to "1".
        server.store().user("1002").is_sex = "0";
        server.store().user("1002").is_grade = "0";
        try {
            View locked = decor(Robolectric.buildActivity(SetMessageActivity.class).setup().get());
            assertTrue(Ui.waitFor(() -> text(locked, R.id.nick_names).equals("小红花"), 5000));
            assertFalse(locked.findViewById(R.id.sex).hasOnClickListeners());
            assertFalse(locked.findViewById(R.id.gname).hasOnClickListeners());
        } finally {
            server.store().user("1002").is_sex = "1";
            server.store().user("1002").is_grade = "1";
        }
    }

    /** The rows of a ranking tab as "nicename zpoint correct/answered", and the own-rank header. */
    private static String[] ranking(StarActivity star, int tab, String myName) {
        Fragment f = ((FragmentPagerAdapter) ((ViewPager) star.findViewById(R.id.vp)).getAdapter()).getItem(tab);
        // Rows are read only after that page's view exists with myName in its header, showing the
        // reply has been bound.
        assertTrue(Ui.waitFor(() -> f.getView() != null && text(f.getView(), R.id.nicename).equals(myName), 5000));
        RecyclerView rv = f.getView().findViewById(R.id.rv);
        // Index 0 holds the header and index i holds list row i - 1, so a list of three rows gives
        // an array of four.
        String[] rows = new String[rv.getAdapter().getItemCount() + 1];
        for (int i = 1; i < rows.length; i++) {
            View r = row(rv, i - 1);
            rows[i] = text(r, R.id.nicename) + " " + text(r, R.id.zpoint) + " " + text(r, R.id.answer_amount);
        }
        View v = f.getView();
        rows[0] = text(v, R.id.rank) + " " + text(v, R.id.zpoint) + " " + text(v, R.id.answer_amount);
        return rows;
    }

    private static int position(String[] rows, String name) {
        // The name must be followed by a space, so 小明 does not match a row for 小明明; positions are
        // 1-based like the rows array, -1 when absent.
        for (int i = 1; i < rows.length; i++) if (rows[i].startsWith(name + " ")) return i;
        return -1;
    }

    @Test
    public void starRankingsRankUsersByTheirStarsOfThePeriod() throws IOException {
        signIn("13800000001", "123456");
        MainActivity main = main();
        // Two watched videos and one submitted test give user 1001 stars this week before the
        // ranking opens.
        for (String video : new String[]{"501", "502"}) {
            http(server.base() + "/api/knowledge/video_player", "uid", "1001", "video_id", video, "channel", "0");
        }
        http(server.base() + "/api/knowledge/submit_answers", "uid", "1001", "from_type", "3", "k_id", "201", "exercise_info", "[]",
                "ystime", "60", "kstime", "0");
        click(my(main), R.id.xing_iv);
        StarActivity star = open(main, StarActivity.class);
        TabLayout tabs = star.findViewById(R.id.ranking_tab);
        assertTrue(Ui.waitFor(() -> tabs.getTabCount() == 3, 5000));
        assertEquals("周排行", tabs.getTabAt(tabs.getSelectedTabPosition()).getText());
        String[] week = ranking(star, tabs.getSelectedTabPosition(), "小明");
        assertEquals("小明 2 0/4", week[1]);
        // The header's rank text is empty here, so the line begins with a space.
        assertEquals(" 2 0/4", week[0]);
        assertTrue(week[2].contains(" 0 0/"));

        tabs.getTabAt(2).select();
        String[] total = ranking(star, 2, "小明");
        // Each row's second field, its stars, must be no greater than the one before, so the total
        // list runs from high to low.
        for (int i = 2; i < total.length; i++) {
            assertTrue(Integer.parseInt(total[i - 1].split(" ")[1]) >= Integer.parseInt(total[i].split(" ")[1]));
        }
        int mine = position(total, "小明");
        assertEquals(server.store().user("1002").integral + "", total[position(total, server.store().user("1002").nicename)].split(" ")[1]);
        // The header's rank is empty when the user is among the first three, otherwise the
        // position: position 5 with 80 stars expects "5 80 0/4".
        assertEquals((mine <= 3 ? "" : mine + "") + " " + server.store().user("1001").integral + " 0/4", total[0]);
    }

    @Test
    public void levelAndClassTicketRulesOpenTheServedPages() throws IOException {
        signIn("13800000001", "123456");
        MainActivity main = main();
        click(my(main), R.id.tv_grade);
        WebViewActivity web = open(main, WebViewActivity.class);
        assertEquals("等级规则", text(decor(web), R.id.tv_name));
        // The rule screen loads a page from the server; the same URL is fetched again to check the
        // level table it serves.
        String url = shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl();
        assertTrue(url.endsWith("/h5/levelRule"));
        String page = http(url);
        assertTrue(page, page.contains("数学新星") && page.contains("<td>数学能手</td><td>50星</td>") && page.contains("数学达人"));

        click(my(main), R.id.my_reel);
        HourActivity hour = open(main, HourActivity.class);
        click(decor(hour), R.id.gz);
        web = open(hour, WebViewActivity.class);
        assertEquals("课时卷规则", text(decor(web), R.id.tv_name));
        url = shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl();
        assertTrue(url.endsWith("/h5/classTicketRule"));
        assertTrue(http(url).contains("课时券"));
    }

    @Test
    public void inviteShowsTheReferralPosterAndSharingNeedsWeChat() {
        signIn("13800000001", "123456");
        MainActivity main = main();
        click(my(main), R.id.my_share);
        RecommendActivity invite = open(main, RecommendActivity.class);
        assertEquals("推荐有礼", text(decor(invite), R.id.tv_title));
        ImageView poster = invite.findViewById(R.id.ivShare);
        assertTrue(Ui.waitFor(() -> poster.getDrawable() != null, 5000));
        tap(decor(invite), R.id.tvShare, "您还未安装微信客户端");
    }

    @Test
    public void settingsClearCacheAboutSystemSettingsAndAccount() throws IOException {
        signIn("13800000001", "123456");
        MainActivity main = main();
        // 2048 bytes in the cache directory show as "2.00KB" (2048 / 1024 = 2.00) and as "0B" once
        // cleared.
        File cached = new File(main.getCacheDir(), "img.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        click(my(main), R.id.my_set);
        SetActivity set = open(main, SetActivity.class);
        View v = decor(set);
        assertEquals("学生", text(v, R.id.tv_patriarch));
        click(v, R.id.switchover);
        AlertDialog role = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否切换到家长", ((TextView) role.findViewById(android.R.id.message)).getText().toString());
        // android.R.id.button1 is the dialog's positive button; it applies the switch to 家长 on
        // screen and in IsStudent.
        click(role.getWindow().getDecorView(), android.R.id.button1);
        assertEquals("家长", text(v, R.id.tv_patriarch));
        assertEquals("家长", pref("IsStudent"));
        assertEquals("2.00KB", text(v, R.id.tv_cache));
        tap(v, R.id.checkNew, "已是最新版本");
        tap(v, R.id.clear, "清除成功");
        assertEquals("0B", text(v, R.id.tv_cache));
        assertFalse(cached.exists());

        click(v, R.id.about);
        AboutNWActivity about = open(set, AboutNWActivity.class);
        assertEquals("牛娃课堂", text(decor(about), R.id.tvAppName));
        assertEquals("版本号：1.0", text(decor(about), R.id.tvVersion));

        // Pass 0 sees the defaults (rb4 checked, rb2 and switch1 off) and changes them; pass 1
        // reopens the screen and must see the changes kept, e.g. rb2 checked when pass == 1.
        for (int pass = 0; pass < 2; pass++) {
            click(v, R.id.sysSetting);
            View sys = decor(open(set, SystemSettingActivity.class));
            assertEquals(pass == 1, ((RadioButton) sys.findViewById(R.id.rb2)).isChecked());
            assertEquals(pass == 0, ((RadioButton) sys.findViewById(R.id.rb4)).isChecked());
            assertEquals(pass == 1, ((android.widget.Switch) sys.findViewById(R.id.switch1)).isChecked());
            if (pass == 0) {
                click(sys, R.id.rb2);
                click(sys, R.id.switch1);
            }
        }
        // Choosing rb2 stores 3600 under EYES, and the switch stores true under switch1.
        assertEquals(3600, PreferencesUtil.getInstance().getParam("EYES", -1));
        assertEquals(true, PreferencesUtil.getInstance().getParam("switch1", false));

        click(v, R.id.account);
        AccountActivity account = open(set, AccountActivity.class);
        assertEquals("13800000001", text(decor(account), R.id.tvPhone));
        click(decor(account), R.id.rlChangePw);
        // Only the target class of each started intent is checked here.
        assertEquals(ChangePWActivity.class.getName(), next(account).getComponent().getClassName());
        click(decor(account), R.id.rlChangeSecond);
        assertEquals(ChangeSecondActivity.class.getName(), next(account).getComponent().getClassName());
    }

    @Test
    public void resetPasswordChecksInputsNeedsACodeAndChangesTheLoginPassword() {
        signIn("13800000002", "654321");
        AccountActivity account = account(main());
        click(decor(account), R.id.rlChangePw);
        ChangePWActivity pw = open(account, ChangePWActivity.class);
        View p = decor(pw);
        // The reset screen starts with the signed-in phone filled in.
        assertEquals("13800000002", text(p, R.id.etPhone));
        type(p, R.id.etPhone, "");
        // The code request and submit both check the phone first; once the phone is back, submit
        // checks the code next.
        tap(p, R.id.tvGetCode, "手机号不能为空");
        tap(p, R.id.btnSubmit, "手机号不能为空");
        type(p, R.id.etPhone, "13800000002");
        tap(p, R.id.btnSubmit, "验证码不能为空");
        tap(p, R.id.tvGetCode, "发送成功");
        // The code typed is the one the server last sent to this phone.
        type(p, R.id.etCode, server.store().lastCode("13800000002"));
        click(p, R.id.btnSubmit);
        // A valid code hands the phone on to the new-password screen and finishes this one.
        Intent intent = next(pw);
        assertEquals("13800000002", intent.getStringExtra("phone"));
        assertTrue(pw.isFinishing());
        try {
            ChangeNewPassActivity change = Robolectric.buildActivity(ChangeNewPassActivity.class, intent).setup().get();
            View c = decor(change);
            // New-password checks run in order: empty password, empty confirmation, mismatch, then
            // the server call.
            tap(c, R.id.btnSubmit, "密码不能为空");
            type(c, R.id.etPw, "abc123");
            tap(c, R.id.btnSubmit, "确认密码不能为空");
            type(c, R.id.etNewPw, "abc124");
            tap(c, R.id.btnSubmit, "两次密码需要相同");
            type(c, R.id.etNewPw, "abc123");
            tap(c, R.id.btnSubmit, "修改成功");
            assertTrue(change.isFinishing());

            // Submitting with the same intent a second time is refused with 请先获取验证码 and the screen
            // stays open.
            ChangeNewPassActivity again = Robolectric.buildActivity(ChangeNewPassActivity.class, intent).setup().get();
            type(decor(again), R.id.etPw, "zzz999");
            type(decor(again), R.id.etNewPw, "zzz999");
            tap(decor(again), R.id.btnSubmit, "请先获取验证码");
            assertFalse(again.isFinishing());

            // signIn fails its own assertion with the old password, leaving the 密码错误 toast, while
            // the new password works.
            assertThrows(AssertionError.class, () -> signIn("13800000002", "654321"));
            assertTrue(toast("密码错误"));
            signIn("13800000002", "abc123");
        } finally {
            // Restores the original password so later sign-ins as 1002 with 654321 succeed.
            server.store().user("1002").password = "654321";
        }
    }

    @Test
    public void secondPasswordChecksInputsAndTheCodeAndComesBackAsSecpw() {
        signIn("13800000001", "123456");
        MainActivity main = main();
        AccountActivity account = account(main);
        click(decor(account), R.id.rlChangeSecond);
        ChangeSecondActivity second = open(account, ChangeSecondActivity.class);
        View v = decor(second);
        assertEquals("设置二级密码", text(v, R.id.tv_name));
        tap(v, R.id.btnSubmit, "密码不能为空");
        type(v, R.id.etPw, "8888");
        tap(v, R.id.btnSubmit, "确认密码不能为空");
        type(v, R.id.etNewPw, "8889");
        tap(v, R.id.btnSubmit, "两次密码需要相同");
        type(v, R.id.etNewPw, "8888");
        // Before any code is sent, matching passwords still stop at the code check.
        tap(v, R.id.btnSubmit, "验证码错误");
        tap(v, R.id.tvGetCode, "发送成功");
        String code = server.store().lastCode("13800000001");
        // The wrong code is picked to differ from the real one: "111111" if the server sent
        // "000000", else "000000".
        type(v, R.id.etCode, code.equals("000000") ? "111111" : "000000");
        tap(v, R.id.btnSubmit, "验证码错误");
        type(v, R.id.etCode, code);
        tap(v, R.id.btnSubmit, "设置成功");
        assertTrue(second.isFinishing());
        ((SmartRefreshLayout) my(main).findViewById(R.id.refresh)).autoRefresh();
        assertTrue(Ui.waitFor(() -> pref("secondpw").equals("8888"), 5000));
    }

    @Test
    public void logOutAsksThenClearsTheUserClosesMainAndOpensTheGuide() {
        signIn("13800000001", "123456");
        MainActivity main = main();
        click(my(main), R.id.my_set);
        SetActivity set = open(main, SetActivity.class);
        click(decor(set), R.id.tvLogOut);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // button3 is the dialog's neutral button; it leaves the user signed in and main open.
        click(dialog.getWindow().getDecorView(), android.R.id.button3);
        assertEquals("1001", pref("uid"));
        assertFalse(main.isFinishing());
        click(decor(set), R.id.tvLogOut);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("退出登录？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button clears uid and Class_id, finishes both main and settings, and starts
        // the guide page.
        click(dialog.getWindow().getDecorView(), android.R.id.button1);
        assertEquals("", pref("uid"));
        assertEquals("", pref("Class_id"));
        assertTrue(main.isFinishing());
        assertTrue(set.isFinishing());
        assertEquals(GuidePageActivity.class.getName(), next(set).getComponent().getClassName());
    }

    @Test
    public void reportsAreForMembersAndShowTheUsersTestsAndWrongQuestions() throws IOException {
        server.store().setVip("1002", false);
        signIn("13800000002", "654321");
        MainActivity main = main();
        View v = my(main);
        for (int id : new int[]{R.id.my_report, R.id.my_report2, R.id.headimg}) {
            // For a non-member each of these three entries only shows 您还不是会员 and starts nothing.
            tap(v, id, "您还不是会员");
            assertNull(shadowOf(main).getNextStartedActivity());
        }
        server.store().setVip("1002", true);
        // One online test on paper 203 gives the study report a test count of 1.
        http(server.base() + "/api/knowledge/submit_answers", "uid", "1002", "from_type", "3", "k_id", "203", "exercise_info", "[]",
                "ystime", "60", "kstime", "0");
        // getVip reads membership again after the store change; the report buttons are tapped only
        // once is_vip reads "1".
        UserMessage.getVip();
        assertTrue(Ui.waitFor(() -> pref("is_vip").equals("1"), 5000));
        click(v, R.id.my_report);
        ReportActivity2 study = open(main, ReportActivity2.class);
        assertEquals("学习报告", text(decor(study), R.id.tv_name));
        assertTrue(Ui.waitFor(() -> report(study).contains("在线测试 考试次数：1\n平均分：0"), 5000));
        click(v, R.id.my_report2);
        ReportActivity wrong = open(main, ReportActivity.class);
        assertTrue(Ui.waitFor(() -> report(wrong).startsWith("全部 错题：4道\n已订正：0道"), 5000));
    }

    /**
     * Joins each row's title and content with a space and ends it with '|', e.g. "在线测试
     * 考试次数：1\n平均分：0|".
     */
    private static String report(Activity a) {
        android.widget.LinearLayout list = a.findViewById(R.id.llReport);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            b.append(text(list.getChildAt(i), R.id.tvTitle)).append(' ').append(text(list.getChildAt(i), R.id.tvContent)).append('|');
        }
        return b.toString();
    }
}
