// Stand-in for the app's backend (not available): class info, the class feed built from classmates' test results, likes and the class ranking.
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.ApiServer.fail;
import static backend.ApiServer.map;
import static backend.ApiServer.ok;
import static backend.ApiServer.page;

final class ClassApi {

    static class Clazz {
        String id, class_name, class_message, grade_id;
    }

    private List<Clazz> classes;
    private final Map<String, Set<String>> likes = new HashMap<>();

    static void register(ApiServer s) {
        ClassApi c = Store.seed("class.json", ClassApi.class);
        c.routes(s, s.store);
    }

    private void routes(ApiServer s, Store st) {
        s.routes.put("/api/member/getclass_id", r -> {
            Store.User u = st.user(r.uid());
            return u == null || u.class_id.equals("0") ? fail("暂时还没有班级") : ok("获取成功", u.class_id);
        });
        s.routes.put("/api/member/class_information", r -> {
            Clazz c = mine(st, r);
            if (c == null) {
                return fail("无法找到所属班级");
            }
            List<Object> member = new ArrayList<>();
            for (Store.User u : members(st, c.id)) {
                member.add(map("avatar", s.url(u.avatar), "nicename", u.nicename));
            }
            return ok("获取成功", map("class_name", c.class_name, "p_num", member.size() + "", "class_message", c.class_message,
                    "class_num", member.size() + "", "grade_id", c.grade_id, "member", member));
        });
        s.routes.put("/api/member/ClassNotice", r -> {
            Clazz c = mine(st, r);
            if (c == null) {
                return fail("无法找到所属班级");
            }
            List<Store.Attempt> feed = new ArrayList<>();
            for (int i = st.attempts.size() - 1; i >= 0; i--) {
                if (st.user(st.attempts.get(i).uid).class_id.equals(c.id)) {
                    feed.add(st.attempts.get(i));
                }
            }
            List<Object> list = new ArrayList<>();
            for (Store.Attempt a : page(feed, r)) {
                Store.User u = st.user(a.uid);
                Set<String> liked = likes.getOrDefault(a.id, Set.of());
                list.add(map("id", a.id, "self", a.uid.equals(r.uid()) ? 1 : 0, "nick_name", u.nicename, "avatar", s.url(u.avatar),
                        "score", a.score + "", "total_score", "100", "message", "答对" + a.correct + "/" + a.total + "题", "title", a.title,
                        "total_amount", a.total + "", "ystime", a.ystime.matches("\\d+") ? Integer.parseInt(a.ystime) / 60 + "分"
                                + Integer.parseInt(a.ystime) % 60 + "秒" : a.ystime, "like", liked.size() + "", "is_like", liked.contains(r.uid()) ? "1" : "0"));
            }
            return ok("获取成功", list);
        });
        s.routes.put("/api/member/zan", r -> {
            Store.User u = st.user(r.uid());
            Store.Attempt a = st.attempts.stream().filter(x -> x.id.equals(r.param("message_id"))).findFirst().orElse(null);
            if (u == null || a == null || u.class_id.equals("0") || !u.class_id.equals(st.user(a.uid).class_id)) {
                return fail("动态不存在");
            }
            Set<String> liked = likes.computeIfAbsent(a.id, k -> new HashSet<>());
            if (liked.remove(u.id)) {
                return ok("已取消点赞", null);
            }
            liked.add(u.id);
            return ok("点赞成功", null);
        });
        s.routes.put("/api/member/class_ranking", r -> {
            Clazz c = mine(st, r);
            if (c == null) {
                return fail("无法找到所属班级");
            }
            Map<String, Integer> answered = new HashMap<>();
            st.attempts.forEach(a -> answered.merge(a.uid, a.total, Integer::sum));
            List<Store.User> ranked = new ArrayList<>(members(st, c.id));
            ranked.sort(Comparator.comparingInt((Store.User u) -> -u.integral).thenComparingInt(u -> -answered.getOrDefault(u.id, 0)));
            List<Map<String, Object>> list = new ArrayList<>();
            Map<String, Object> me = null;
            for (Store.User u : ranked) {
                Map<String, Object> row = map("nicename", u.nicename, "avatar", s.url(u.avatar), "level_name", st.level(u.integral).level_name,
                        "zpoint", u.integral + "", "answer_amount", answered.getOrDefault(u.id, 0) + "");
                list.add(row);
                if (u.id.equals(r.uid())) {
                    me = new HashMap<>(row);
                    me.put("rank", list.size() + "");
                }
            }
            return ok("获取成功", map("myrank", me, "ranking_list", list));
        });
    }

    private Clazz mine(Store st, ApiServer.Req r) {
        Store.User u = st.user(r.uid());
        for (Clazz c : classes) {
            if (u != null && c.id.equals(r.param("class_id")) && c.id.equals(u.class_id)) {
                return c;
            }
        }
        return null;
    }

    private static List<Store.User> members(Store st, String classId) {
        return st.users.stream().filter(u -> u.class_id.equals(classId)).toList();
    }
}
