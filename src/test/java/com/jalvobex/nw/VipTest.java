/*
 * Checks the VIP centre, plan payment, coupons, purchase records, class-hour vouchers and the
 * voucher log. Each test drives the activities under Robolectric against the test's API server and
 * checks what the screens show. It also reads the server's Store or posts to the API directly to
 * check what the backend kept. Shared setup comes from AppTest, and the list and request helpers
 * come from ClassTest. The Store is set first (VIP flag, vouchers) so the screens opened
 * afterwards load that state.
 */
package com.jalvobex.nw;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.jalvobex.nw.activity.ClassRecordActivity;
import com.jalvobex.nw.activity.CouponActivity;
import com.jalvobex.nw.activity.HourActivity;
import com.jalvobex.nw.activity.PayNowActivity;
import com.jalvobex.nw.activity.ShoppingRecordActivity;
import com.jalvobex.nw.activity.VipActivity;
import com.jalvobex.nw.activity.WebViewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import backend.ApiServer;
import backend.Store;

import static com.jalvobex.nw.ClassTest.laid;
import static com.jalvobex.nw.ClassTest.myTab;
import static com.jalvobex.nw.ClassTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 46–51: VIP centre, paying for a plan (an unpaid WeChat order), coupons, purchases, class-hour vouchers and their log. */
public class VipTest extends AppTest {

    /**
     * Sets user 1001's VIP flag in the store before signing in, so every screen opened from the
     * returned MainActivity loads that status.
     */
    private static MainActivity main1001(boolean vip) {
        server.store().setVip("1001", vip);
        signIn("13800000001", "123456");
        return main();
    }

    /** The i-th page of a screen's ViewPager, as the user swipes to it. */
    private static View page(FragmentActivity a, int id, int i) {
        // Switching the pager is what makes it build page i's fragment; the wait gives the
        // fragment up to 5 s to get a view.
        ViewPager vp = a.findViewById(id);
        vp.setCurrentItem(i);
        Ui.waitFor(() -> ((FragmentPagerAdapter) vp.getAdapter()).getItem(i).getView() != null, 5000);
        // If the wait times out, this returns a null view, and callers then fail on findViewById.
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(i).getView();
    }

    private static RecyclerView list(FragmentActivity a, int id, int i) {
        // Each of these tab pages keeps its list under the id rv.
        return laid(page(a, id, i).findViewById(R.id.rv));
    }

    private static String order(String pkg, String coupon, String money) throws Exception {
        // Returns only the reply's msg, so callers compare message strings such as 下单成功 or 优惠券不可用.
        return post("/api/vip/pay", "uid", "1001", "package_id", pkg, "coupons_id", coupon, "money", money, "channel", "0").getString("msg");
    }

    @Test
    public void vipCentrePlanOpensPaymentACouponLowersThePriceAndPayingLeavesAnUnpaidOrder() throws Exception {
        MainActivity main = main1001(false);
        click(myTab(main), R.id.my_VIP);
        VipActivity vip = open(main, VipActivity.class);
        // A non-VIP user sees the "not yet a member" line once the home data has loaded.
        assertTrue(Ui.waitFor(() -> text(vip.getWindow().getDecorView(), R.id.tv_vip_end).equals("暂未开通会员，无法享受会员权益"), 5000));
        RecyclerView plans = laid(vip.<RecyclerView>findViewById(R.id.vip_rv));
        assertEquals(3, plans.getChildCount());
        assertEquals("月度会员", text(plans.getChildAt(0), R.id.tvName));
        assertEquals("¥30", text(plans.getChildAt(0), R.id.tvPrice));
        // Opens payment for the first plan, the ¥30 monthly one.
        plans.getChildAt(0).performClick();
        PayNowActivity pay = open(vip, PayNowActivity.class);
        View v = pay.getWindow().getDecorView();
        RecyclerView coupons = pay.findViewById(R.id.rv);
        assertTrue(Ui.waitFor(() -> coupons.getAdapter().getItemCount() == 1, 5000));
        // Before a coupon is picked, the full plan price is charged.
        assertEquals("实际支付:30.0元", text(v, R.id.payMoney));
        View coupon = laid(coupons).getChildAt(0);
        assertEquals("新人立减券", text(coupon, R.id.bonus_name));
        coupon.performClick();
        // The new-user coupon takes 5 off: 30.0 − 5 = 25.0.
        assertEquals("实际支付:25.0元", text(v, R.id.payMoney));
        click(v, R.id.pay);
        assertTrue(toast("下单成功"));
        Store.User u = server.store().user("1001");
        // Placing the order does not make the user a VIP: is_vip stays "0" and the end time stays
        // empty.
        assertEquals("0", u.is_vip);
        assertEquals("", u.vip_end_time);
        JSONObject o = post("/api/member/my_order", "uid", "1001", "channel", "0").getJSONArray("data").getJSONObject(0);
        // The newest order carries the discounted 25 and is listed as WeChat, unpaid.
        assertEquals("25", o.getString("price"));
        assertEquals("微信支付(未支付)", o.getString("pay_type"));
        vip.refresh();
        RecyclerView again = vip.findViewById(R.id.vip_rv);
        assertTrue(Ui.waitFor(() -> again.getAdapter().getItemCount() >= 3, 5000));
        // Runs the looper 300 ms longer so any late second load can land; exactly 3 rows then
        // proves refresh replaced the list instead of appending to it.
        Ui.waitFor(() -> false, 300);
        assertEquals(3, again.getAdapter().getItemCount());
    }

    @Test
    public void paymentChecksPriceAndCouponAndNeverGrantsVip() throws Exception {
        server.store().setVip("1001", false);
        PayNowActivity noMoney = Robolectric.buildActivity(PayNowActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PayNowActivity.class).putExtra("packageid", "1")).setup().get();
        // Without a money extra the payment screen closes itself at once.
        assertTrue(noMoney.isFinishing());
        pref("uid", "1001");
        PayNowActivity pay = Robolectric.buildActivity(PayNowActivity.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                PayNowActivity.class).putExtra("packageid", "1").putExtra("money", "19.9")).setup().get();
        RecyclerView coupons = pay.findViewById(R.id.rv);
        assertTrue(Ui.waitFor(() -> coupons.getAdapter().getItemCount() == 1, 5000));
        laid(coupons).getChildAt(0).performClick();
        // The same 5-off coupon on a 19.9 price gives 19.9 − 5 = 14.9.
        assertEquals("实际支付:14.9元", text(pay.getWindow().getDecorView(), R.id.payMoney));
        assertEquals(1, post("/api/vip/members_coupons", "uid", "1001", "package_id", "1", "page", "1").getJSONArray("data").size());
        // Package 1 has one usable coupon and package 3 has two, so coupon 2 is usable on package
        // 3 only.
        assertEquals(2, post("/api/vip/members_coupons", "uid", "1001", "package_id", "3", "page", "1").getJSONArray("data").size());
        assertEquals("支付金额有误", order("1", "", "0.01"));
        // With coupon 2 on package 3, the undiscounted 298.0 is refused, while the discounted
        // 248.0 is accepted below.
        assertEquals("支付金额有误", order("3", "2", "298.0"));
        // A coupon that does not apply to the package is refused before the amount is checked,
        // even a negative one.
        assertEquals("优惠券不可用", order("1", "2", "-20.0"));
        assertEquals("优惠券不可用", order("1", "3", "20.0"));
        assertEquals("优惠券不可用", order("1", "4", "25.0"));
        assertEquals("下单成功", order("3", "2", "248.0"));
        // Without a channel parameter, the reply's data holds WeChat app-pay fields rather than
        // only a message.
        JSONObject wx = post("/api/vip/pay", "uid", "1001", "package_id", "2", "coupons_id", "", "money", "80.0").getJSONObject("data");
        assertEquals("Sign=WXPay", wx.getString("package"));
        assertEquals(32, wx.getString("sign").length());
        assertEquals("0", server.store().user("1001").is_vip);
        // vip_home agrees with the store that no order granted VIP.
        assertEquals(0, post("/api/vip/vip_home", "uid", "1001", "channel", "0").getJSONObject("data").getJSONObject("user").getIntValue("is_vip"));
    }

    @Test
    public void couponsSplitIntoUsableAndExpiredByTheirDates() {
        MainActivity main = main1001(false);
        click(myTab(main), R.id.my_coupon);
        CouponActivity c = open(main, CouponActivity.class);
        // Page 0 holds the usable coupons and page 1 the expired ones.
        RecyclerView usable = list(c, R.id.wx_detail_viewpager, 0);
        assertTrue(Ui.waitFor(() -> usable.getAdapter().getItemCount() == 2, 5000));
        assertEquals("可使用", text(laid(usable).getChildAt(0), R.id.state));
        RecyclerView expired = list(c, R.id.wx_detail_viewpager, 1);
        assertTrue(Ui.waitFor(() -> expired.getAdapter().getItemCount() == 1, 5000));
        assertEquals("开学季优惠券", text(laid(expired).getChildAt(0), R.id.bonus_name));
        // laid already ran on this list, so the row can be read directly.
        assertEquals("不可用", text(expired.getChildAt(0), R.id.state));
    }

    @Test
    public void couponsThatFailedToLoadComeWithTheNextPullUp() {
        MainActivity main = main1001(false);
        click(myTab(main), R.id.my_coupon);
        String base = server.base();
        // The server is stopped before the screen opens, so both pages' first loads fail.
        server.stop();
        CouponActivity c = open(main, CouponActivity.class);
        View usable = page(c, R.id.wx_detail_viewpager, 0), expired = page(c, R.id.wx_detail_viewpager, 1);
        // Gives the failed requests 500 ms to come back on the main looper.
        Ui.waitFor(() -> false, 500);
        answered();
        // A zero timeout still runs one idle pass of the main looper before it returns.
        Ui.waitFor(() -> true, 0);
        // Restarts on the old port, taken from the text after the last colon of base (for example
        // "…:5123" gives 5123), so the app's stored API address still works.
        server = ApiServer.start(Integer.parseInt(base.substring(base.lastIndexOf(':') + 1)));
        // The negative distance is an upward pull, which loads the next page; that pull must now
        // bring in the rows the failed first load missed.
        pull(usable.findViewById(R.id.refresh), -400);
        pull(expired.findViewById(R.id.refresh), -400);
        assertTrue(Ui.waitFor(() -> ((RecyclerView) usable.findViewById(R.id.rv)).getAdapter().getItemCount() == 2
                && ((RecyclerView) expired.findViewById(R.id.rv)).getAdapter().getItemCount() == 1, 5000));
    }

    @Test
    public void purchasesAreForVipsAndListTheUnpaidOrder() throws Exception {
        MainActivity main = main1001(false);
        click(myTab(main), R.id.my_consume);
        // A non-VIP gets a toast and no purchase screen opens.
        assertTrue(toast("您还不是会员"));
        assertNull(shadowOf(main).getNextStartedActivity());
        // Places an unpaid order through the API, so the record list has a row once the user is a
        // VIP.
        assertEquals("下单成功", order("3", "2", "248"));
        main = main1001(true);
        click(myTab(main), R.id.my_consume);
        ShoppingRecordActivity s = open(main, ShoppingRecordActivity.class);
        RecyclerView rv = s.findViewById(R.id.rv);
        assertTrue(Ui.waitFor(() -> rv.getAdapter().getItemCount() > 0, 5000));
        View row = laid(rv).getChildAt(0);
        assertEquals("年度会员", text(row, R.id.package_name));
        assertEquals("微信支付(未支付)", text(row, R.id.pay_type));
        // Shows the 248 that order 3 was placed with.
        assertEquals("￥ 248", text(row, R.id.price));
        assertEquals("365天", text(row, R.id.start_end));
        server.stop();
        // With the server down, a downward refresh pull must leave the list empty rather than keep
        // the old rows.
        pull(s.findViewById(R.id.refreshLayout), 400);
        assertEquals(0, rv.getChildCount());
    }

    @Test
    public void usingAVoucherMarksItUsedAndGrantsItsDays() {
        server.store().giveVoucher("1001", "30天课时券", 30, 10);
        // The voucher given −1 is the one that appears under the expired tab (已过期(1)).
        server.store().giveVoucher("1001", "7天课时券", 7, -1);
        MainActivity main = main1001(false);
        click(myTab(main), R.id.my_reel);
        HourActivity h = open(main, HourActivity.class);
        TabLayout tabs = h.findViewById(R.id.tab);
        assertTrue(Ui.waitFor(() -> tabs.getTabCount() == 3, 5000));
        assertEquals("未使用(1)", tabs.getTabAt(0).getText().toString());
        assertEquals("已过期(1)", tabs.getTabAt(2).getText().toString());
        RecyclerView rv = list(h, R.id.vp, 0);
        assertTrue(Ui.waitFor(() -> rv.getAdapter().getItemCount() == 1, 5000));
        View shown = laid(rv).getChildAt(0);
        ((SmartRefreshLayout) rv.getParent()).autoRefresh();
        // Right after the pull starts, the row that was already shown must still be within the
        // adapter's item count.
        assertTrue("a row outlives the pull's clear", rv.getChildAdapterPosition(shown) < rv.getAdapter().getItemCount());
        assertTrue(Ui.waitFor(() -> rv.getAdapter().getItemCount() == 1, 5000));
        // Tapping the row's button uses the voucher.
        click(laid(rv).getChildAt(0), R.id.cilk);
        assertTrue(toast("使用成功"));
        // The used voucher leaves the unused list.
        assertTrue(Ui.waitFor(() -> rv.getAdapter().getItemCount() == 0, 5000));
        Store.User u = server.store().user("1001");
        assertEquals("1", u.is_vip);
        // The user had no VIP, so the 30 days count from today; only the yyyy-MM-dd part is
        // compared.
        assertEquals(LocalDate.now().plusDays(30).toString(), u.vip_end_time.substring(0, 10));

        // A fresh screen must show the voucher under the used tab.
        HourActivity again = Robolectric.buildActivity(HourActivity.class).setup().get();
        TabLayout t2 = again.findViewById(R.id.tab);
        assertTrue(Ui.waitFor(() -> t2.getTabCount() == 3 && t2.getTabAt(1).getText().toString().equals("已使用(1)"), 5000));
        RecyclerView used = list(again, R.id.vp, 1);
        assertTrue(Ui.waitFor(() -> used.getAdapter().getItemCount() == 1, 5000));
        assertEquals("已经", text(laid(used).getChildAt(0), R.id.tv1));
        assertEquals("使用", text(used.getChildAt(0), R.id.tv2));
        // A second screen starts a refresh and is then left while the refresh runs; the test only
        // needs this to pass without an error.
        ActivityController<HourActivity> pulled = Robolectric.buildActivity(HourActivity.class).setup();
        ((SmartRefreshLayout) list(pulled.get(), R.id.vp, 0).getParent()).autoRefresh();
        leave(pulled);
        // The rules button opens the voucher-rule H5 page in WebViewActivity.
        click(again.getWindow().getDecorView(), R.id.gz);
        Intent rule = shadowOf(again).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), rule.getComponent().getClassName());
        assertTrue(rule.getStringExtra("webs").endsWith("/h5/classTicketRule"));
    }

    @Test
    public void voucherRulesAndTheChangeLog() throws Exception {
        String id = server.store().giveVoucher("1001", "30天课时券", 30, 10).id;
        String old = server.store().giveVoucher("1001", "7天课时券", 7, -1).id;
        // This voucher belongs to user 1002, so 1001 must not be able to use it.
        String other = server.store().giveVoucher("1002", "30天课时券", 30, 10).id;
        server.store().setVip("1001", true);
        String end = server.store().user("1001").vip_end_time;
        // An expired voucher is refused with code 0.
        assertEquals(0, post("/api/vip/use_class_notes", "uid", "1001", "id", old).getIntValue("code"));
        assertEquals(0, post("/api/vip/use_class_notes", "uid", "1001", "id", other).getIntValue("code"));
        assertEquals(200, post("/api/vip/use_class_notes", "uid", "1001", "id", id).getIntValue("code"));
        // Using the same voucher a second time is refused.
        assertEquals(0, post("/api/vip/use_class_notes", "uid", "1001", "id", id).getIntValue("code"));
        DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        // The user was already a VIP, so the 30 days are added onto the existing end time, not
        // onto today.
        assertEquals(LocalDateTime.parse(end, f).plusDays(30).format(f), server.store().user("1001").vip_end_time);

        MainActivity main = main1001(true);
        click(myTab(main), R.id.my_award);
        ClassRecordActivity log = open(main, ClassRecordActivity.class);
        RecyclerView all = list(log, R.id.vp, 0);
        assertTrue(Ui.waitFor(() -> all.getAdapter().getItemCount() > 0, 5000));
        View row = laid(all).getChildAt(0);
        assertEquals("30天课时券", text(row, R.id.vip_name));
        assertEquals("30天", text(row, R.id.vip_day));
        // Page 2 of the log has no entries, so its empty-state view must show and its list must
        // stay at 0 rows.
        View frozen = page(log, R.id.vp, 2);
        assertTrue(Ui.waitFor(() -> frozen.findViewById(R.id.no_content).getVisibility() == View.VISIBLE, 5000));
        assertEquals(0, frozen.<RecyclerView>findViewById(R.id.rv).getAdapter().getItemCount());
    }
}
