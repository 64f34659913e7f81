// Stand-in for the app's backend (not available): online tests, cup papers, paper questions and my test records.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.ApiServer.all;
import static backend.ApiServer.fail;
import static backend.ApiServer.map;
import static backend.ApiServer.ok;

final class ExamApi {

    private static final Map<Integer, String> TYPES = Map.of(1, "课程试卷", 2, "杯赛真题", 3, "在线测试");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(ZoneId.systemDefault());

    static void register(ApiServer s) {
        Store st = s.store;
        s.routes.put("/api/onlinetest/online_list", r -> {
            List<Object> groups = new ArrayList<>();
            for (Store.Category c : st.categories("2", r.param("channel"))) {
                for (Store.Module m : st.modules(c.id)) {
                    if (all(r.param("km_id")) ? all(r.param("k_id")) || c.id.equals(r.param("k_id")) : m.id.equals(r.param("km_id"))) {
                        List<Object> list = new ArrayList<>();
                        for (Store.Item p : st.items(it -> it.pid.equals("2") && it.mid.equals(m.id))) {
                            Integer best = mine(st, r.uid(), p.id).stream().map(a -> a.score).max(Integer::compare).orElse(null);
                            list.add(map("id", p.id, "title", p.k_name, "diff", p.diff_star, "k_type", p.k_type, "is_finish", best == null ? "0" : "1",
                                    "total_score", "100", "result_score", best == null ? "0" : best + ""));
                        }
                        if (!list.isEmpty()) {
                            groups.add(map("type_name_one", c.type_name, "type_name", m.type_name, "ex_list", list));
                        }
                    }
                }
            }
            return ok("获取成功", groups);
        });
        s.routes.put("/api/onlinetest/online_info", r -> info(s, r.param("ex_id"), "2"));
        s.routes.put("/api/cup/cup_info", r -> info(s, r.param("cup_id"), "1"));
        s.routes.put("/api/onlinetest/test_info_list", r -> {
            Store.Item p = st.item(r.param("ex_id"));
            if (p == null || p.pid.equals("3")) {
                return fail("试卷不存在");
            }
            List<Object> list = new ArrayList<>();
            for (Store.Question q : st.questions(p.questions)) {
                JsonObject o = new Gson().toJsonTree(q).getAsJsonObject();
                o.addProperty("self_id", q.id + "");
                list.add(o);
            }
            return ok(p.k_name, list);
        });
        s.routes.put("/api/onlinetest/mytest_type", r -> {
            List<Object> list = new ArrayList<>();
            TYPES.keySet().stream().sorted(Comparator.reverseOrder()).forEach(t -> list.add(map("type_id", t, "title", TYPES.get(t))));
            return ok("获取成功", list);
        });
        s.routes.put("/api/onlinetest/mytest_statistical", r -> {
            List<Store.Attempt> list = records(st, r);
            int[] scores = list.stream().mapToInt(a -> a.score).toArray();
            List<Object> result = new ArrayList<>();
            for (int n : new int[]{scores.length, (int) Math.round(Arrays.stream(scores).average().orElse(0)),
                    Arrays.stream(scores).max().orElse(0), scores.length == 0 ? 0 : scores[0]}) {
                result.add(map("number", n + ""));
            }
            return ok("获取成功", map("title", TYPES.getOrDefault(num(r.param("type_id")), "") + "成绩", "result", result));
        });
        s.routes.put("/api/onlinetest/mytest_list", r -> {
            List<Object> list = new ArrayList<>();
            for (Store.Attempt a : ApiServer.page(records(st, r), r)) {
                list.add(map("id", a.id, "ex_title", a.title, "ystime", used(a.ystime), "rate", a.score + "分", "kstime", start(a)));
            }
            return ok("获取成功", list);
        });
        s.routes.put("/api/onlinetest/mytest_del", r -> {
            List<String> ids = List.of(r.param("id").split(","));
            return st.attempts.removeIf(a -> a.uid.equals(r.uid()) && ids.contains(a.id)) ? ok("删除成功", null) : fail("记录不存在");
        });
        s.pages.put("/h5/test_log_result", r -> {
            Store.Attempt a = st.attempts(r.uid()).stream().filter(t -> t.id.equals(r.param("id"))).findFirst().orElse(null);
            if (a == null) {
                return null;
            }
            StringBuilder html = new StringBuilder("<p>得分：" + a.score + "分，答对" + a.correct + "/" + a.total + "题，用时" + used(a.ystime) + "，开始于" + start(a) + "</p><ol>");
            for (Store.Answer an : a.answers) {
                Store.Question q = st.question(an.id);
                html.append("<li>").append(q.exercises_content).append("<p>你的答案：").append(Store.text(q, an.answer)).append(an.right ? " ✓" : " ✗")
                        .append("</p><p>正确答案：").append(Store.text(q, String.join("^&", Store.list(q.correct_answer)))).append("</p>")
                        .append(q.explain_ex).append("</li>");
            }
            return ApiServer.html(a.title, html.append("</ol>").toString());
        });
    }

    private static Map<String, Object> info(ApiServer s, String id, String pid) {
        Store.Item p = s.store.item(id);
        if (p == null || !p.pid.equals(pid)) {
            return fail("试卷不存在");
        }
        return ok("获取成功", map("id", p.id, "title", p.k_name, "total_time", p.total_time + "", "total_amount", p.questions.size() + "题",
                "content", p.k_describe, "print_url", s.base() + "/pdf/paper?id=" + p.id));
    }

    private static List<Store.Attempt> mine(Store st, String uid, String kid) {
        return st.attempts(uid).stream().filter(a -> a.k_id.equals(kid)).toList();
    }

    private static List<Store.Attempt> records(Store st, ApiServer.Req r) {
        String type = r.param("type_id"), ch = r.param("channel");
        List<Store.Attempt> list = new ArrayList<>(st.attempts(r.uid()).stream()
                .filter(a -> a.from_type.equals(type) && (ch.isEmpty() || a.channel.equals(ch))).toList());
        Collections.reverse(list);
        return list;
    }

    private static int num(String s) {
        return s.matches("\\d+") ? Integer.parseInt(s) : -1;
    }

    private static String used(String ystime) {
        int sec = ystime.matches("\\d+") ? Integer.parseInt(ystime) : 0;
        return sec / 60 + "分" + String.format("%02d", sec % 60) + "秒";
    }

    private static String start(Store.Attempt a) {
        return a.kstime.matches("\\d+") ? DAY.format(Instant.ofEpochSecond(Long.parseLong(a.kstime))) : a.time;
    }
}
