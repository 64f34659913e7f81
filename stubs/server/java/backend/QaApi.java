// Stand-in for the app's backend (not available): Q&A threads and replies, picture uploads, notices and message threads.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

import static backend.ApiServer.fail;
import static backend.ApiServer.map;
import static backend.ApiServer.ok;

final class QaApi {
    private static final List<Map<String, Object>> TABS = List.of(map("title", "全部", "type_id", "0"),
            map("title", "已回答", "type_id", "1"), map("title", "待回答", "type_id", "2"));

    static class Post {
        int id;
        String uid, channel, type, answer_type = "", nr_id = "", test_id = "", knowledge_list_id = "", main_id = "";
        String question_nav, question_info, add_time;
        List<String> question_img = new ArrayList<>();
    }

    /** A reply of a Q&A thread (thread = thread id) or an entry of a message thread (uid "0" = staff). */
    static class Entry {
        int thread;
        String uid, text, time;
        List<String> imgs = new ArrayList<>();
    }

    static class Notice {
        int id, type, nr_id, status;
        String uid, title, content, add_time;
    }

    static class Message {
        int id;
        String uid, title;
        List<Entry> entries = new ArrayList<>();
    }

    private Map<String, String> staff;
    private List<Post> posts;
    private List<Entry> replies;
    private List<Notice> notices;
    private List<Message> messages;
    private transient Store store;
    private final transient Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    static void register(ApiServer s) {
        QaApi qa = Store.seed("qa.json", QaApi.class);
        qa.store = s.store;
        qa.routes(s);
    }

    private void routes(ApiServer s) {
        s.http.createContext("/upload/", ex -> {
            byte[] body = uploads.getOrDefault(ex.getRequestURI().getPath(), new byte[0]);
            ex.getResponseHeaders().set("Content-Type", "image/jpeg");
            ex.sendResponseHeaders(body.length == 0 ? 404 : 200, body.length == 0 ? -1 : body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        s.routes.put("/api/home/upload_info", r -> {
            List<String> urls = new ArrayList<>();
            for (int i = 0; r.files.containsKey("file[" + i + "]"); i++) {
                ApiServer.FilePart f = r.files.get("file[" + i + "]");
                String path = "/upload/" + (uploads.size() + 1) + "_" + f.filename();
                uploads.put(path, f.bytes());
                urls.add(s.base() + path);
            }
            return urls.isEmpty() ? fail("请选择图片") : ok("上传成功", String.join(",", urls));
        });
        s.routes.put("/api/answer/submit_answer", r -> {
            Store.User u = store.user(r.uid());
            if (u == null || r.param("content").trim().isEmpty()) {
                return fail(u == null ? "请先登录" : "请输入内容");
            }
            Post t = new Post();
            t.id = posts.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
            t.uid = u.id;
            t.channel = r.param("channel");
            t.type = r.param("type");
            t.answer_type = r.param("answer_type");
            t.nr_id = r.param("nr_id");
            t.test_id = r.param("test_id");
            t.knowledge_list_id = r.param("knowledge_list_id");
            t.main_id = r.param("main_id");
            t.question_nav = nav(t);
            t.question_info = r.param("content").trim();
            t.question_img = imgs(r.param("img_str"));
            t.add_time = Store.time(0);
            posts.add(t);
            return ok("发布成功", map("id", t.id));
        });
        s.routes.put("/api/answer/online_answer", r -> ok("获取成功",
                cards(s, page(newest(t -> t.channel.equals(r.param("channel"))), r), r.uid())));
        s.routes.put("/api/answer/knowledge_answer", r -> ok("获取成功", cards(s, page(newest(t -> t.answer_type.equals(r.param("answer_type"))
                && t.nr_id.equals(r.param("nr_id")) && (r.param("knowledge_list_id").isEmpty()
                || t.knowledge_list_id.equals(r.param("knowledge_list_id")))), r), r.uid())));
        s.routes.put("/api/answer/my_answer_head", r -> ok("获取成功", TABS));
        s.routes.put("/api/answer/my_answer", r -> {
            String tab = r.param("type_id"), kw = r.param("search").trim();
            return ok("获取成功", cards(s, newest(t -> t.uid.equals(r.uid()) && t.channel.equals(r.param("channel"))
                    && (tab.equals("1") ? answered(t) : !tab.equals("2") || !answered(t))
                    && (t.question_info.contains(kw) || t.question_nav.contains(kw))), r.uid()));
        });
        s.routes.put("/api/answer/answer_info", r -> {
            Post t = post(r.param("question_id"));
            if (t == null) {
                return fail("问题不存在");
            }
            return ok(name(t.uid) + "的提问", map("nicename", name(t.uid), "avatar", avatar(s, t.uid), "question_nav", t.question_nav,
                    "question_info", t.question_info, "question_img", String.join(",", t.question_img), "add_time", t.add_time,
                    "is_reply", canReply(r.uid(), t) ? "1" : "0"));
        });
        s.routes.put("/api/answer/answer_reply", r -> {
            Post t = post(r.param("question_id"));
            return t == null ? fail("问题不存在") : ok("获取成功", entries(s, page(replies(t), r), "user_name"));
        });
        s.routes.put("/api/answer/reply", r -> {
            Post t = post(r.param("nr_id"));
            String content = r.param("content").trim();
            if (t == null || content.isEmpty() || !canReply(r.uid(), t)) {
                return fail(t == null ? "问题不存在" : content.isEmpty() ? "请输入内容" : "您还不是会员");
            }
            replies.add(entry(t.id, r.uid(), content, r.param("img_str")));
            if (!t.uid.equals(r.uid())) {
                notice(t.uid, 1, t.id, "您的提问有了新回答", name(r.uid()) + "：" + content);
            }
            return ok("发布成功", null);
        });
        s.routes.put("/api/member/message_num", r -> ok("获取成功",
                (int) notices.stream().filter(n -> n.uid.equals(r.uid()) && n.status != 1).count()));
        s.routes.put("/api/member/notice", r -> {
            List<Notice> mine = new ArrayList<>(notices.stream().filter(n -> n.uid.equals(r.uid())).toList());
            mine.sort((a, b) -> b.id - a.id);
            return ok("获取成功", page(mine, r));
        });
        s.routes.put("/api/member/message_read", r -> {
            Notice n = notices.stream().filter(x -> (x.id + "").equals(r.param("id")) && x.uid.equals(r.uid())).findFirst().orElse(null);
            if (n == null) {
                return fail("通知不存在");
            }
            n.status = 1;
            return ok("已读", null);
        });
        s.routes.put("/api/answer/message_info", r -> {
            Message m = message(r.param("nr_id"), r.uid());
            return m == null ? fail("消息不存在") : ok(m.title, map("list", entries(s, page(m.entries, r), "nick_name")));
        });
        s.routes.put("/api/answer/message_reply", r -> {
            Message m = message(r.param("nr_id"), r.uid());
            String content = r.param("content").trim();
            if (m == null || content.isEmpty()) {
                return fail(m == null ? "消息不存在" : "请输入内容");
            }
            m.entries.add(entry(m.id, r.uid(), content, r.param("img_str")));
            return ok("发布成功", null);
        });
    }

    /** What the question is about: the section or paper it was asked from ("在线答疑" for the board). */
    private String nav(Post t) {
        Store.Section sec = t.type.equals("0") ? null : store.section(t.knowledge_list_id);
        Store.Item it = t.type.equals("0") ? null : sec != null ? store.course(sec.id) : store.item(t.main_id);
        return it == null ? "在线答疑" : sec != null ? it.k_name + " " + sec.title : it.k_name;
    }

    /** The asker may always follow up; other users need VIP. */
    private boolean canReply(String uid, Post t) {
        Store.User u = store.user(uid);
        return u != null && (u.id.equals(t.uid) || u.is_vip.equals("1"));
    }

    private boolean answered(Post t) {
        return replies(t).stream().anyMatch(e -> !e.uid.equals(t.uid));
    }

    private List<Entry> replies(Post t) {
        return replies.stream().filter(e -> e.thread == t.id).toList();
    }

    private List<Post> newest(Predicate<Post> p) {
        List<Post> list = new ArrayList<>(posts.stream().filter(p).toList());
        list.sort((a, b) -> b.id - a.id);
        return list;
    }

    private Post post(String id) {
        return posts.stream().filter(t -> (t.id + "").equals(id)).findFirst().orElse(null);
    }

    private Message message(String id, String uid) {
        return messages.stream().filter(m -> (m.id + "").equals(id) && m.uid.equals(uid)).findFirst().orElse(null);
    }

    private List<Map<String, Object>> cards(ApiServer s, List<Post> list, String uid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Post t : list) {
            List<Entry> rs = replies(t);
            out.add(map("id", t.id, "uid", t.uid, "nicename", name(t.uid), "avatar", avatar(s, t.uid), "question_nav", t.question_nav,
                    "question_info", t.question_info, "question_img", t.question_img, "add_time", t.add_time,
                    "is_reply", canReply(uid, t) ? "1" : "0", "reply_number", rs.size() + "", "reply", rs.stream().limit(2)
                            .map(e -> map("user_name", name(e.uid), "reply_info", e.text, "is_img", e.imgs.isEmpty() ? 0 : 1)).toList()));
        }
        return out;
    }

    private List<Map<String, Object>> entries(ApiServer s, List<Entry> list, String nameKey) {
        return list.stream().map(e -> map("avatar", avatar(s, e.uid), "imgall", e.imgs, nameKey, name(e.uid),
                "reply_time", e.time, "reply_info", e.text)).toList();
    }

    private Entry entry(int thread, String uid, String text, String imgStr) {
        Entry e = new Entry();
        e.thread = thread;
        e.uid = uid;
        e.text = text;
        e.imgs = imgs(imgStr);
        e.time = Store.time(0);
        return e;
    }

    private void notice(String uid, int type, int nrId, String title, String content) {
        Notice n = new Notice();
        n.id = notices.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        n.uid = uid;
        n.type = type;
        n.nr_id = nrId;
        n.title = title;
        n.content = content;
        n.add_time = Store.time(0);
        notices.add(n);
    }

    private static List<String> imgs(String imgStr) {
        return imgStr.isEmpty() ? new ArrayList<>() : new ArrayList<>(List.of(imgStr.split(",")));
    }

    private String name(String uid) {
        Store.User u = store.user(uid);
        return u == null ? staff.get("nicename") : u.nicename;
    }

    private String avatar(ApiServer s, String uid) {
        Store.User u = store.user(uid);
        return s.url(u == null ? staff.get("avatar") : u.avatar);
    }

    private static <T> List<T> page(List<T> list, ApiServer.Req r) {
        return ApiServer.page(list, r, r.param("pagesize").matches("[1-9]\\d*") ? Integer.parseInt(r.param("pagesize")) : 20);
    }
}
