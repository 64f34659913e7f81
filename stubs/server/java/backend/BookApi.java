// Stand-in for the app's backend (not available): the wrong-question book (book "1") and the good-question book (book "2").
package backend;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import static backend.ApiServer.map;
import static backend.ApiServer.ok;

final class BookApi {
    private static final String[] GENRES = {"全部", "课程练习", "同步试卷", "杯赛真题", "在线测试"};

    static void register(ApiServer s) {
        Store store = s.store;
        s.routes.put("/api/member/wrong_question_head", r -> {
            String book = r.param("type").equals("1") ? "2" : "1";
            List<Store.Record> all = book(store, r.uid(), book, r.param("channel"), "0", "");
            String week = LocalDate.now().with(DayOfWeek.MONDAY) + " 00:00:00", today = LocalDate.now() + " 00:00:00";
            List<Map<String, Object>> tabs = new ArrayList<>(List.of(map("title", GENRES[0], "type_id", "0")));
            for (int g : new TreeSet<>(all.stream().map(x -> x.genre).toList())) {
                tabs.add(map("title", g < GENRES.length ? GENRES[g] : "其他", "type_id", g + ""));
            }
            return ok("获取成功", map("head_info", map("all_amount", all.size() + "", "all_dz", dz(all, "") + "",
                    "week_amount", count(all, week) + "", "week_dz", dz(all, week) + "",
                    "today_amount", count(all, today) + "", "today_dz", dz(all, today) + ""), "type_info", tabs));
        });
        s.routes.put("/api/member/member_wrong_questions", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Record x : ApiServer.page(book(store, r.uid(), r.param("type").equals("2") ? "2" : "1", r.param("channel"),
                    r.param("type_id"), r.param("search")), r)) {
                rows.add(row(store, x));
            }
            return ok("获取成功", rows);
        });
        s.routes.put("/api/member/wrong_join_good", r -> {
            Store.Record x = record(store, r.uid(), r.param("id"));
            if (x == null || !x.book.equals("1")) {
                return ApiServer.fail("题目不存在");
            }
            if (store.record(r.uid(), "2", x.question_id) != null) {
                return ApiServer.fail("已加入过好题本");
            }
            store.file(r.uid(), "2", x.genre, store.question(x.question_id), x.k_id, "");
            return ok("加入好题本成功", null);
        });
        s.routes.put("/api/member/wrong_change", r -> {
            Store.Record x = record(store, r.uid(), r.param("id"));
            if (x == null) {
                return ApiServer.fail("题目不存在");
            }
            String why = "wrong:" + x.question_id;
            if (x.book.equals("1") && store.stars(x.uid, why) == 0) {
                store.award(x.uid, x.channel, 1, why);
            }
            x.status = "1";
            x.change_time = Store.time(0);
            return ok("订正成功", null);
        });
        s.routes.put("/api/member/wrong_next", r -> {
            Store.Record x = record(store, r.uid(), r.param("id"));
            List<Store.Record> list = x == null ? List.of() : book(store, x.uid, x.book, x.channel, "0", "");
            for (Store.Record n : list.subList(x == null ? 0 : list.indexOf(x) + 1, list.size())) {
                if (n.status.equals(r.param("status"))) {
                    Map<String, Object> row = row(store, n);
                    row.keySet().retainAll(List.of("id", "genre", "question_nav", "question_title", "wrong", "exercises_answer",
                            "correct_answer", "explain_ex", "question_type", "space_num"));
                    return ok("获取成功", row);
                }
            }
            return ApiServer.answer(201, "没有下一题了", null);
        });
        s.routes.put("/api/member/wrong_question_del", r -> {
            List<String> ids = List.of(r.param("id").split(","));
            store.records.removeIf(x -> x.uid.equals(r.uid()) && ids.contains(x.id));
            return ok("删除成功", null);
        });
        s.pages.put("/api/home/question_pdf", r -> {
            String book = r.param("question_type").equals("2") ? "2" : "1";
            Store.User u = store.user(r.uid());
            List<Store.Record> list = u == null ? List.of() : book(store, u.id, book, u.channel, r.param("type"), r.param("search_key"));
            int from = Integer.parseInt(r.param("start_id")), to = Math.min(Integer.parseInt(r.param("end_id")), list.size());
            if (from < 1 || from > to) {
                return null;
            }
            return ApiServer.pdf(book.equals("1") ? "错题本" : "好题本", "第" + from + "-" + to + "题",
                    list.subList(from - 1, to).stream().map(x -> store.question(x.question_id)).toList());
        });
    }

    private static List<Store.Record> book(Store store, String uid, String book, String channel, String typeId, String search) {
        return store.records(uid, book).stream().filter(x -> x.channel.equals(channel)
                && (ApiServer.all(typeId) || typeId.equals(x.genre + "")) && (search.isEmpty()
                || store.question(x.question_id).exercises_title.contains(search)
                || store.question(x.question_id).exercises_content.replaceAll("<[^>]*>", "").contains(search))).toList();
    }

    private static Store.Record record(Store store, String uid, String id) {
        return store.records.stream().filter(x -> x.uid.equals(uid) && x.id.equals(id)).findFirst().orElse(null);
    }

    private static long count(List<Store.Record> list, String since) {
        return list.stream().filter(x -> x.subtime.compareTo(since) >= 0).count();
    }

    private static long dz(List<Store.Record> list, String since) {
        return list.stream().filter(x -> x.status.equals("1") && x.change_time.compareTo(since) >= 0).count();
    }

    private static Map<String, Object> row(Store store, Store.Record x) {
        Store.Question q = store.question(x.question_id);
        return map("id", Integer.parseInt(x.id), "uid", Integer.parseInt(x.uid), "genre", x.genre, "question_id", q.id,
                "question_type", q.exercises_answer_type + "", "question_nav", q.exercises_title, "question_title", q.exercises_content,
                "wrong", x.wrong, "exercises_answer", q.exercises_answer, "correct_answer", q.correct_answer, "explain_ex", q.explain_ex,
                "subtime", x.subtime, "status", x.status, "space_num", q.space_num, "question_title_k", q.exercises_content,
                "exercises_answer_k", q.exercises_answer, "correct_answer_k", q.correct_answer, "explain_ex_k", q.explain_ex);
    }
}
