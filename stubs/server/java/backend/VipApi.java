// Stand-in for the app's backend (not available): VIP centre, coupons, unpaid WeChat Pay orders, class-hour vouchers and the VIP change log.
package backend;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import static backend.ApiServer.fail;
import static backend.ApiServer.map;
import static backend.ApiServer.ok;
import static backend.ApiServer.page;
import static java.nio.charset.StandardCharsets.UTF_8;

final class VipApi {

    private static final String APP_ID = "YOUR_WX_APP_ID", MCH_ID = "YOUR_WX_MCH_ID";
    private final String key = UUID.randomUUID().toString();

    static class Plan {
        String id, channel, package_name, price, days, describe;
    }

    static class Coupon {
        String id, uid, bonus_name, man, jian, add_time, end_time;
    }

    static class Order {
        String id, uid, package_name, days, price, coupon, pay_type, add_time, status;
    }

    static class Change {
        String uid, add_time, vip_name, vip_day, describe, end_time;
        int type;
    }

    private List<Plan> plans;
    private List<Coupon> coupons;
    private final List<Order> orders = new ArrayList<>();
    private final List<Change> changes = new ArrayList<>();

    static void register(ApiServer s) {
        VipApi v = Store.seed("vip.json", VipApi.class);
        v.routes(s, s.store);
    }

    private void routes(ApiServer s, Store st) {
        s.routes.put("/api/vip/vip_home", r -> {
            Store.User u = st.user(r.uid());
            if (u == null) {
                return fail("用户不存在");
            }
            return ok("获取成功", map("user", map("is_vip", u.is_vip.equals("1") ? 1 : 0, "vip_end", u.vip_end_time, "nicename", u.nicename,
                    "head_img", s.url(u.avatar)), "package", plans.stream().filter(p -> p.channel.equals(r.param("channel"))).toList()));
        });
        s.routes.put("/api/vip/members_coupons", r -> {
            Plan p = plan(r.param("package_id"));
            return p == null ? fail("套餐不存在") : ok("获取成功", page(usable(r.uid(), p), r));
        });
        s.routes.put("/api/member/my_coupons", r -> ok("获取成功", page(coupons.stream().filter(c -> c.uid.equals(r.uid())
                && (c.end_time.compareTo(Store.time(0)) >= 0) == r.param("type").equals("1")).toList(), r)));
        s.routes.put("/api/vip/pay", r -> {
            Store.User u = st.user(r.uid());
            Plan p = plan(r.param("package_id"));
            if (u == null || p == null) {
                return fail("套餐不存在");
            }
            Coupon c = usable(u.id, p).stream().filter(x -> x.id.equals(r.param("coupons_id"))).findFirst().orElse(null);
            if (c == null && !r.param("coupons_id").isEmpty()) {
                return fail("优惠券不可用");
            }
            BigDecimal price = new BigDecimal(p.price).subtract(c == null ? BigDecimal.ZERO : new BigDecimal(c.jian));
            if (!r.param("money").matches("\\d+(\\.\\d+)?") || new BigDecimal(r.param("money")).compareTo(price) != 0) {
                return fail("支付金额有误");
            }
            Order o = new Order();
            o.id = "NW" + System.currentTimeMillis() + orders.size();
            o.uid = u.id;
            o.package_name = p.package_name;
            o.days = p.days;
            o.price = price.toPlainString();
            o.coupon = c == null ? "" : c.id;
            o.pay_type = "微信支付";
            o.add_time = Store.time(0);
            o.status = "未支付";
            orders.add(o);
            Map<String, String> req = new TreeMap<>(Map.of("appid", APP_ID, "partnerid", MCH_ID, "prepayid", "wx" + o.id,
                    "package", "Sign=WXPay", "noncestr", UUID.randomUUID().toString().replace("-", ""),
                    "timestamp", System.currentTimeMillis() / 1000 + ""));
            StringBuilder sign = new StringBuilder();
            req.forEach((k, v) -> sign.append(k).append('=').append(v).append('&'));
            byte[] md5 = MessageDigest.getInstance("MD5").digest((sign + "key=" + key).getBytes(UTF_8));
            req.put("sign", String.format("%032X", new BigInteger(1, md5)));
            return ok("下单成功", req);
        });
        s.routes.put("/api/member/my_order", r -> {
            List<Object> list = new ArrayList<>();
            for (int i = orders.size() - 1; i >= 0; i--) {
                Order o = orders.get(i);
                if (o.uid.equals(r.uid())) {
                    list.add(map("add_time", o.add_time, "pay_type", o.pay_type + "(" + o.status + ")", "package_name", o.package_name,
                            "time_quantum", o.days + "天", "price", o.price));
                }
            }
            return ok("获取成功", list);
        });
        s.routes.put("/api/member/class_notes_num", r -> {
            List<Object> tabs = new ArrayList<>();
            String[] titles = {"未使用", "已使用", "已过期"};
            for (int i = 0; i < titles.length; i++) {
                tabs.add(map("id", i, "title", titles[i], "num", vouchers(st, r.uid(), i).size() + ""));
            }
            return ok("获取成功", tabs);
        });
        s.routes.put("/api/member/class_notes", r -> {
            List<Object> list = new ArrayList<>();
            int type = r.param("type").matches("\\d") ? Integer.parseInt(r.param("type")) : -1;
            for (Store.Voucher v : vouchers(st, r.uid(), type)) {
                list.add(map("id", v.id, "bonus_name", v.bonus_name, "start_time", v.start_time, "end_time", v.end_time, "status", type + ""));
            }
            return ok("获取成功", list);
        });
        s.routes.put("/api/vip/use_class_notes", r -> {
            Store.User u = st.user(r.uid());
            Store.Voucher v = vouchers(st, r.uid(), 0).stream().filter(x -> x.id.equals(r.param("id"))).findFirst().orElse(null);
            if (u == null || v == null) {
                return fail("课时券不可用");
            }
            v.used = true;
            String now = Store.time(0);
            boolean vip = u.is_vip.equals("1") && u.vip_end_time.compareTo(now) > 0;
            u.vip_end_time = (vip ? LocalDateTime.parse(u.vip_end_time, Store.TIME) : LocalDateTime.now()).plusDays(v.days).format(Store.TIME);
            u.vip_start_time = vip ? u.vip_start_time : now;
            u.is_vip = "1";
            Change c = new Change();
            c.uid = u.id;
            c.type = 1;
            c.add_time = now;
            c.vip_name = v.bonus_name;
            c.vip_day = v.days + "";
            c.describe = "使用课时券赠送会员" + v.days + "天";
            c.end_time = u.vip_end_time;
            changes.add(c);
            return ok("使用成功", null);
        });
        s.routes.put("/api/vip/class_change", r -> {
            List<Change> list = new ArrayList<>();
            for (int i = changes.size() - 1; i >= 0; i--) {
                Change c = changes.get(i);
                if (c.uid.equals(r.uid()) && (r.param("type").equals("0") || r.param("type").equals(c.type + ""))) {
                    list.add(c);
                }
            }
            return ok("获取成功", page(list, r));
        });
        s.pages.put("/h5/classTicketRule", r -> ApiServer.html("课时卷规则", "<p>1. 每张课时券可兑换券面所写天数的会员，在有效期内使用。</p>"
                + "<p>2. 使用后会员到期时间顺延相应天数。</p><p>3. 每张课时券只能使用一次，过期作废。</p>"));
    }

    private Plan plan(String id) {
        return plans.stream().filter(p -> p.id.equals(id)).findFirst().orElse(null);
    }

    private List<Coupon> usable(String uid, Plan p) {
        return coupons.stream().filter(c -> c.uid.equals(uid) && c.end_time.compareTo(Store.time(0)) >= 0
                && new BigDecimal(c.man).compareTo(new BigDecimal(p.price)) <= 0).toList();
    }

    private static List<Store.Voucher> vouchers(Store st, String uid, int status) {
        String now = Store.time(0);
        return st.vouchers.stream().filter(v -> v.uid.equals(uid) && (v.used ? 1 : v.end_time.compareTo(now) < 0 ? 2 : 0) == status).toList();
    }
}
