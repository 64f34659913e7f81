// Stand-in for the app's backend (not available): the 我的 tab's profile edits, star rankings, referral, passwords and rule pages.
package backend;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.ApiServer.fail;
import static backend.ApiServer.html;
import static backend.ApiServer.map;
import static backend.ApiServer.ok;

final class MyApi {
    private static final List<String> HEADS = List.of("head1.png", "head2.png", "head3.png", "head4.png",
            "head5.png", "head6.png", "head7.png", "head8.png");
    private static final List<String> RANKINGS = List.of("周排行", "月排行", "总排行");

    private record Row(Store.User u, int zpoint, int correct, int answered) {
    }

    static void register(ApiServer s) {
        Store st = s.store;
        s.routes.put("/api/member/head_imgs", r -> {
            List<Object> list = new ArrayList<>();
            for (String h : HEADS) {
                list.add(map("img_url", h, "img_url_str", s.url(h)));
            }
            return ok("获取成功", list);
        });
        s.routes.put("/api/member/update_head_img", r -> {
            Store.User u = st.user(r.uid());
            if (u == null || !HEADS.contains(r.param("img_url"))) {
                return fail(u == null ? "用户不存在" : "头像不存在");
            }
            u.avatar = r.param("img_url");
            return ok("修改成功", null);
        });
        s.routes.put("/api/member/updatnick", r -> {
            Store.User u = st.user(r.uid());
            if (u == null || r.param("nick_name").trim().isEmpty()) {
                return fail(u == null ? "用户不存在" : "昵称不能为空");
            }
            u.nicename = r.param("nick_name").trim();
            return ok("修改成功", null);
        });
        s.routes.put("/api/member/updatesex", r -> {
            Store.User u = st.user(r.uid());
            if (u == null || !u.is_sex.equals("1") || !r.param("sex").matches("[12]")) {
                return fail(u == null ? "用户不存在" : "不能修改性别");
            }
            u.sex = r.param("sex");
            return ok("修改成功", null);
        });
        s.routes.put("/api/member/grades", r -> ok("获取成功", st.grades));
        s.routes.put("/api/member/Grade_management", r -> {
            Store.User u = st.user(r.uid());
            if (u == null || !u.is_grade.equals("1") || st.gname(r.param("g_id")).isEmpty()) {
                return fail(u == null ? "用户不存在" : "不能修改年级");
            }
            u.grade_id = r.param("g_id");
            return ok("修改成功", null);
        });
        s.routes.put("/api/member/ranking_type", r -> {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < RANKINGS.size(); i++) {
                list.add(map("id", i + 1, "list_name", RANKINGS.get(i)));
            }
            return ok("获取成功", list);
        });
        s.routes.put("/api/member/ranking_list", r -> {
            String from = since(r.param("type_id"));
            Store.User me = st.user(r.uid());
            if (me == null || from == null) {
                return fail(me == null ? "用户不存在" : "排行不存在");
            }
            List<Row> rows = new ArrayList<>();
            for (Store.User u : st.users) {
                int correct = 0, answered = 0;
                for (Store.Attempt a : st.attempts(u.id)) {
                    if (a.time.compareTo(from) >= 0) {
                        correct += a.correct;
                        answered += a.total;
                    }
                }
                rows.add(new Row(u, from.isEmpty() ? u.integral : st.stars.stream()
                        .filter(x -> x.uid.equals(u.id) && x.time.compareTo(from) >= 0).mapToInt(x -> x.n).sum(), correct, answered));
            }
            rows.sort(Comparator.comparingInt((Row x) -> -x.zpoint).thenComparingInt(x -> -x.correct));
            List<Object> list = new ArrayList<>();
            for (Row x : ApiServer.page(rows, r)) {
                list.add(row(s, x));
            }
            int rank = rows.stream().map(Row::u).toList().indexOf(me);
            Map<String, Object> mine = row(s, rows.get(rank));
            mine.put("rank", String.valueOf(rank + 1));
            return ok("获取成功", map("myrank", mine, "ranking_list", list));
        });
        s.routes.put("/api/member/recommend", r -> {
            Store.User u = st.user(r.uid());
            return u == null ? fail("用户不存在") : ok("获取成功", map("path", s.url("recommend_" + u.id + ".png")));
        });
        s.routes.put("/api/member/updatepassword", r -> {
            Store.User u = st.user(r.param("phone"));
            if (u == null || r.param("password").isEmpty()) {
                return fail(u == null ? "用户不存在" : "密码不能为空");
            }
            if (!st.takeCode(u.phone, String.valueOf(st.lastCode(u.phone)))) {
                return fail("请先获取验证码");
            }
            u.password = r.param("password");
            return ok("修改成功", null);
        });
        s.routes.put("/api/login/Sendverify_password", r -> {
            if (r.param("phone").isEmpty()) {
                return fail("手机号不能为空");
            }
            st.sendCode(r.param("phone"));
            return ok("发送成功", null);
        });
        s.routes.put("/api/member/setsecondary_password", r -> {
            Store.User u = st.user(r.uid());
            if (u == null || !u.phone.equals(r.param("phone")) || r.param("secondary_password").isEmpty()) {
                return fail(u == null || !u.phone.equals(r.param("phone")) ? "用户不存在" : "密码不能为空");
            }
            if (!st.takeCode(u.phone, r.param("verify"))) {
                return fail("验证码错误");
            }
            u.secpw = r.param("secondary_password");
            return ok("设置成功", null);
        });
        s.pages.put("/h5/levelRule", r -> {
            StringBuilder b = new StringBuilder("<p>做题、看视频可以获得星星，星星累计达到下表的数量即升到该等级。</p><table>");
            for (Store.Level l : st.levels) {
                b.append("<tr><td>").append(l.level_name).append("</td><td>").append(l.integral).append("星</td></tr>");
            }
            return html("等级规则", b.append("</table>").toString());
        });
    }

    private static Map<String, Object> row(ApiServer s, Row x) {
        return map("nicename", x.u.nicename, "avatar", s.url(x.u.avatar), "level_name", s.store.level(x.u.integral).level_name,
                "zpoint", String.valueOf(x.zpoint), "correct_amount", String.valueOf(x.correct), "answer_amount", String.valueOf(x.answered));
    }

    /** Start time of a ranking period ("" = all time), null for an unknown ranking. */
    private static String since(String typeId) {
        LocalDate today = LocalDate.now();
        return switch (typeId) {
            case "1" -> today.with(DayOfWeek.MONDAY) + " 00:00:00";
            case "2" -> today.withDayOfMonth(1) + " 00:00:00";
            case "3" -> "";
            default -> null;
        };
    }
}
