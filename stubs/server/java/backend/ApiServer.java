// Stand-in for the app's backend (not available): HTTP server answering the app's API from the in-memory Store.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class ApiServer {

    interface Handler {
        Map<String, Object> handle(Req r) throws Exception;
    }

    interface Page {
        byte[] get(Req r) throws Exception;
    }

    record FilePart(String filename, byte[] bytes) {
    }

    static class Req {
        final String path;
        final Map<String, String> params = new HashMap<>();
        final Map<String, FilePart> files = new HashMap<>();

        Req(HttpExchange ex) throws IOException {
            path = ex.getRequestURI().getPath();
            form(ex.getRequestURI().getRawQuery());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            byte[] body = ex.getRequestBody().readAllBytes();
            if (type.startsWith("multipart/form-data")) {
                multipart(new String(body, ISO_8859_1), type.substring(type.indexOf("boundary=") + 9));
            } else {
                form(new String(body, UTF_8));
            }
        }

        String param(String name) {
            return params.getOrDefault(name, "");
        }

        String uid() {
            return param("uid");
        }

        private void form(String s) {
            if (s == null || s.isEmpty()) {
                return;
            }
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                params.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8),
                        i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
            }
        }

        private void multipart(String body, String boundary) {
            for (String part : body.split(Pattern.quote("--" + boundary))) {
                int end = part.indexOf("\r\n\r\n");
                if (end < 0) {
                    continue;
                }
                String head = part.substring(0, end);
                String value = part.substring(end + 4, part.length() - 2);
                String filename = attr(head, "filename");
                if (filename == null) {
                    params.put(attr(head, "name"), new String(value.getBytes(ISO_8859_1), UTF_8));
                } else {
                    files.put(attr(head, "name"), new FilePart(filename, value.getBytes(ISO_8859_1)));
                }
            }
        }

        private static String attr(String head, String key) {
            Matcher m = Pattern.compile("\\b" + key + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? new String(m.group(1).getBytes(ISO_8859_1), UTF_8) : null;
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    final HttpServer http;
    final Store store = Store.load();
    final Map<String, Handler> routes = new HashMap<>();
    final Map<String, Page> pages = new HashMap<>();
    private static final int PAGE = 10;
    private static final byte[] MP4 = "\0\0\0\24ftypisom\0\0\2\0isom".getBytes(ISO_8859_1);

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        routes();
        QaApi.register(this);
        ClassApi.register(this);
        VipApi.register(this);
        ExamApi.register(this);
        MyApi.register(this);
        BookApi.register(this);
        courses();
        http.start();
    }

    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String base() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public Store store() {
        return store;
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8095).base());
    }

    static Map<String, Object> answer(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    static Map<String, Object> ok(String msg, Object data) {
        return answer(200, msg, data);
    }

    static Map<String, Object> fail(String msg) {
        return answer(0, msg, null);
    }

    String url(String name) {
        return base() + "/static/" + name;
    }

    private void routes() {
        for (String name : new String[]{"app_banner", "app_banner_h", "app_banner_s"}) {
            routes.put("/api/home/" + name, r -> {
                List<Map<String, String>> list = new ArrayList<>();
                for (String img : store.banners(name)) {
                    list.add(Map.of("banner_url", url(img)));
                }
                return ok("获取成功", list);
            });
        }
        routes.put("/api/login/Sendverify", r -> {
            if (r.param("phone").isEmpty()) {
                return fail("手机号不能为空");
            }
            store.sendCode(r.param("phone"));
            return ok("发送成功", null);
        });
        routes.put("/api/login/login", r -> {
            Store.User u = store.user(r.param("phone"));
            if (u == null) {
                return fail("用户不存在");
            }
            if (!r.param("password").equals(u.password)) {
                return fail("密码错误");
            }
            return ok("登录成功", login(u));
        });
        routes.put("/api/login/code_login", r -> {
            String phone = r.param("phone");
            if (!store.takeCode(phone, r.param("code"))) {
                return fail("验证码错误");
            }
            Store.User u = store.user(phone);
            return ok("登录成功", login(u != null ? u : store.register(phone)));
        });
        routes.put("/api/member/my_info", r -> {
            Store.User u = store.user(r.uid());
            return u == null ? fail("用户不存在") : ok("获取成功", profile(u));
        });
        routes.put("/api/member/update_token", r -> {
            Store.User u = store.user(r.uid());
            if (u == null) {
                return fail("用户不存在");
            }
            if (!r.param("channel").isEmpty()) {
                u.channel = r.param("channel");
            }
            return ok("更新成功", Map.of("token", store.newToken(u)));
        });
    }

    private void courses() {
        routes.put("/api/home/home_info", r -> {
            String ch = r.param("channel");
            Store.Home h = store.home(ch);
            List<Map<String, String>> banners = new ArrayList<>();
            for (String b : h.banners) {
                banners.add(Map.of("banner_url", url(b)));
            }
            return ok("获取成功", map("type", h.type, "shuffling_list", banners, "menu_list", urls(store.menus, "menu_icon"),
                    "diff_list", cards(hot("3", ch).stream().limit(4).toList(), r.uid(), false),
                    "opt_list", cards(hot("1", ch).stream().limit(4).toList(), r.uid(), false)));
        });
        routes.put("/api/knowledge/hot_knowledge", r ->
                ok("获取成功", cards(page(hot(r.param("type").equals("1") ? "1" : "3", r.param("channel")), r), r.uid(), false)));
        routes.put("/api/home/institute", r -> ok("获取成功", map("about", store.institute.about, "redata",
                map("contact", urls(store.institute.contact, "picurl"), "teacher", urls(store.institute.teacher, "picurl")))));
        routes.put("/api/home/home_search", r -> {
            String kw = r.param("keyword").trim(), ch = r.param("channel");
            List<Map<String, Object>> list = cards(page(kw.isEmpty() ? List.of() : store.items(it -> it.pid.equals("3")
                    && it.channel.equals(ch) && (it.k_name.contains(kw) || it.k_describe.contains(kw))), r), r.uid(), true);
            list.forEach(c -> c.put("is_finish", c.get("bfb").equals(0) ? "0" : "1"));
            return ok("获取成功", list);
        });
        routes.put("/api/knowledge/knowledge_list", r -> {
            List<Object> groups = new ArrayList<>();
            for (Store.Category c : store.categories(r.param("pid"), r.param("channel"))) {
                for (Store.Module m : store.modules(c.id)) {
                    if (all(r.param("km_id")) ? all(r.param("k_id")) || c.id.equals(r.param("k_id")) : m.id.equals(r.param("km_id"))) {
                        List<Map<String, Object>> list = cards(store.items(it -> it.mid.equals(m.id)), r.uid(), true);
                        if (!list.isEmpty()) {
                            groups.add(map("id", m.id, "type_name_one", c.type_name, "type_name", m.type_name, "knowledge_list", list));
                        }
                    }
                }
            }
            return ok("获取成功", groups);
        });
        routes.put("/api/type/knowledge_type", r -> ok("获取成功", store.categories(r.param("pid"), r.param("channel"))));
        routes.put("/api/type/module_type", r -> {
            List<Store.Module> list = new ArrayList<>();
            for (Store.Category c : store.categories(r.param("pid"), r.param("channel"))) {
                if (all(r.param("id")) || c.id.equals(r.param("id"))) {
                    list.addAll(store.modules(c.id));
                }
            }
            return ok("获取成功", map("hot_list", list.stream().filter(m -> m.hot).toList(), "all_list", list));
        });
        routes.put("/api/knowledge/knowledge_info_list", r -> {
            Store.Item c = store.course(r.param("k_id"));
            if (c == null) {
                return fail("课程不存在");
            }
            int bfb = store.bfb(r.uid(), c);
            List<Object> info = new ArrayList<>(), ex = new ArrayList<>();
            for (Store.Section s : store.sections(c.id)) {
                info.add(map("id", s.id, "title", s.title, "is_finish", store.done(r.uid(), s) ? "1" : "0"));
            }
            for (Store.Item p : store.items(it -> it.pid.equals("2") && it.knowledge_id.equals(c.id))) {
                ex.add(map("id", p.id, "title", p.k_name, "ex_finish", store.tried(r.uid(), p.id) ? "1" : "0"));
            }
            return ok("获取成功", map("knowledge_id", c.id, "k_name", c.k_name, "k_describe", c.k_describe, "k_img", url(c.k_img),
                    "knowledge_type", c.k_type, "diff_star", c.diff_star, "knowledge_study", bfb == 0 ? "0" : bfb < 100 ? "1" : "2",
                    "knowledge_bfb", String.valueOf(bfb), "info_list", info, "ex_list", ex));
        });
        routes.put("/api/knowledge/knowledge_info_liste", routes.get("/api/knowledge/knowledge_info_list"));
        routes.put("/api/member/join_my_course", r -> {
            Store.Item c = store.course(r.param("course_id"));
            if (store.user(r.uid()) == null || c == null) {
                return fail(c == null ? "课程不存在" : "请先登录");
            }
            return ok(store.join(r.uid(), c) ? "加入成功" : "已加入我的课程", null);
        });
        routes.put("/api/member/my_course", r -> ok("获取成功", cards(page(store.myCourses(r.uid(), r.param("channel")), r), r.uid(), true)));
        routes.put("/api/member/del_my_course", r -> {
            if (!r.param("type").matches("[12]")) {
                return fail("参数错误");
            }
            store.drop(r.uid(), r.param("channel"), r.param("type").equals("2") ? null : List.of(r.param("course_str").split(",")));
            return ok("删除成功", null);
        });
        routes.put("/api/knowledge/knowledge_info", r -> {
            Store.Section s = store.section(r.param("id"));
            if (s == null) {
                return fail("小节不存在");
            }
            List<Object> data = new ArrayList<>();
            for (Store.Block b : s.blocks) {
                Store.Video v = b.video;
                Store.Anim a = b.anim;
                data.add(map("nr_type", b.nr_type, "by_type", b.by_type, "info", b.nr_type == 3 ? store.questions(b.questions) : b.nr_type == 1
                        ? map("id", v.id, "ex_id", v.ex_id, "video_url", url(v.video_url), "video_pic", url(v.video_pic), "exercises_content", v.exercises_content)
                        : map("id", a.id, "display_type", a.display_type, "test_url", a.display_type == 1 ? base() + "/h5/animation?id=" + a.id : "",
                        "test_content", a.test_content)));
            }
            return ok(base() + "/pdf/section?id=" + s.id, data);
        });
        routes.put("/api/knowledge/video_playing", r -> {
            if (store.user(r.uid()) == null || video(r) == null) {
                return fail("视频不存在");
            }
            store.plays.add(store.mark(r.uid(), r.param("video_id"), r.param("l_id")));
            return ok("记录成功", null);
        });
        routes.put("/api/knowledge/video_player", r -> {
            String why = "video:" + r.param("video_id");
            if (store.user(r.uid()) == null || video(r) == null) {
                return fail("视频不存在");
            }
            if (store.stars(r.uid(), why) > 0) {
                return fail("已获得过星星");
            }
            store.award(r.uid(), r.param("channel"), 1, why);
            return ok("获得一颗星星", null);
        });
        routes.put("/api/knowledge/submit_answers", r -> {
            if (store.user(r.uid()) == null) {
                return fail("请先登录");
            }
            Store.Attempt a = store.submit(r.uid(), r.param("from_type"), r.param("k_id"), r.param("exercise_info"), r.param("ystime"), r.param("kstime"));
            if (a == null) {
                return fail("试卷不存在");
            }
            return ok("提交成功", map("achiev", a.score, "answer_number", a.correct + "", "beat_number", store.beat(a) + "",
                    "pass_rate", store.passRate(a.k_id) + ""));
        });
        routes.put("/api/member/joingood", r -> {
            Store.Block b = store.block(r.param("ex_id"));
            Store.Question q = r.param("ex_id").matches("\\d+") ? store.question(b != null && b.video != null ? b.video.ex_id
                    : Integer.parseInt(r.param("ex_id"))) : null;
            if (store.user(r.uid()) == null || q == null || !r.param("genre").matches("\\d+")) {
                return fail("题目不存在");
            }
            if (store.record(r.uid(), "2", q.id) != null) {
                return fail("已加入过好题本");
            }
            store.file(r.uid(), "2", Integer.parseInt(r.param("genre")), q, r.param("k_id"), "");
            return ok("加入好题本成功", null);
        });
        pages.put("/h5/animation", r -> {
            Store.Block b = store.block(r.param("id"));
            return b == null || b.anim == null ? null
                    : ("<html><head><meta charset=\"utf-8\"></head><body>" + b.anim.test_content + "</body></html>").getBytes(UTF_8);
        });
        pages.put("/pdf/section", r -> {
            Store.Section s = store.section(r.param("id"));
            return s == null ? null : pdf(store.course(s.id).k_name, s.title, store.exercise(s));
        });
        pages.put("/pdf/paper", r -> {
            Store.Item p = store.item(r.param("id"));
            return p == null ? null : pdf(p.k_name, "", store.questions(p.questions));
        });
    }

    private Store.Video video(Req r) {
        Store.Block b = store.block(r.param("video_id"));
        return b == null ? null : b.video;
    }

    private List<Store.Item> hot(String pid, String channel) {
        return store.items(it -> it.hot && it.pid.equals(pid) && it.channel.equals(channel));
    }

    static boolean all(String id) {
        return id.isEmpty() || id.equals("0");
    }

    static <T> List<T> page(List<T> list, Req r) {
        return page(list, r, PAGE);
    }

    static <T> List<T> page(List<T> list, Req r, int size) {
        int from = (Math.max(1, r.param("page").matches("\\d+") ? Integer.parseInt(r.param("page")) : 1) - 1) * size;
        return list.subList(Math.min(from, list.size()), Math.min(from + size, list.size()));
    }

    /** A served HTML page: the title as heading, then the body. */
    static byte[] html(String title, String body) {
        return ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>" + body
                + "</body></html>").getBytes(UTF_8);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private List<Map<String, String>> urls(List<Map<String, String>> list, String key) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> m : list) {
            Map<String, String> c = new LinkedHashMap<>(m);
            c.put(key, url(m.get(key)));
            out.add(c);
        }
        return out;
    }

    private List<Map<String, Object>> cards(List<Store.Item> items, String uid, boolean strings) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Item it : items) {
            int bfb = store.bfb(uid, it);
            Map<String, Object> c = map("id", it.id, "course_id", it.id, "type", it.pid.equals("1") ? "2" : "0", "k_name", it.k_name,
                    "type_name", it.k_type, "k_type", it.k_type, "k_img", url(it.k_img), "diff_star", it.diff_star,
                    "is_new", it.is_new && bfb == 0 ? 1 : 0, "is_finish", store.wrong(uid, it) ? 2 : bfb == 100 ? 1 : 0, "bfb", bfb, "finish_plan", bfb);
            if (strings) {
                for (String k : List.of("is_new", "is_finish", "finish_plan")) {
                    c.put(k, c.get(k).toString());
                }
            }
            out.add(c);
        }
        return out;
    }

    static byte[] pdf(String title, String subtitle, List<Store.Question> questions) {
        List<String> lines = new ArrayList<>(List.of(title, subtitle));
        for (Store.Question q : questions) {
            lines.add(lines.size() - 1 + ". " + q.exercises_content.replaceAll("<[^>]*>", ""));
        }
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 50 790 Td 22 TL");
        for (String line : lines) {
            text.append(" <");
            line.chars().forEach(c -> text.append(String.format("%04X", c)));
            text.append("> Tj T*");
        }
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H /DescendantFonts [<< /Type /Font"
                        + " /Subtype /CIDFontType0 /BaseFont /STSong-Light /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >> >>] >>",
                "<< /Length " + (text.length() + 3) + " >>\nstream\n" + text + " ET\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(ISO_8859_1);
    }

    private Map<String, Object> profile(Store.User u) {
        return map("nice_name", u.nicename, "head_img", url(u.avatar), "level_name", store.level(u.integral).level_name,
                "grade", store.gname(u.grade_id), "integral", u.integral, "s_integral", store.toNextLevel(u.integral),
                "is_vip", u.is_vip, "secpw", u.secpw, "sex", u.sex.equals("1") ? "男" : u.sex.equals("2") ? "女" : "无",
                "is_grade", u.is_grade, "is_sex", u.is_sex);
    }

    private Map<String, String> login(Store.User u) {
        store.newToken(u);
        Store.Level level = store.level(u.integral);
        Map<String, String> d = new LinkedHashMap<>();
        d.put("id", u.id);
        d.put("username", u.username);
        d.put("nicename", u.nicename);
        d.put("integral", String.valueOf(u.integral));
        d.put("avatar", url(u.avatar));
        d.put("sex", u.sex);
        d.put("last_login_key", u.last_login_key);
        d.put("create_time", u.create_time);
        d.put("is_vip", u.is_vip);
        d.put("vip_start_time", u.vip_start_time);
        d.put("vip_end_time", u.vip_end_time);
        d.put("is_junior_vip", u.is_junior_vip);
        d.put("junior_vip_start_time", u.junior_vip_start_time);
        d.put("junior_vip_end_time", u.junior_vip_end_time);
        d.put("grade_id", u.grade_id);
        d.put("gname", store.gname(u.grade_id));
        d.put("level", level.level);
        d.put("level_name", level.level_name);
        d.put("class_id", u.class_id);
        d.put("channel", u.channel);
        d.put("phone", u.phone);
        return d;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/static/")) {
                boolean mp4 = path.endsWith(".mp4");
                send(ex, 200, mp4 ? "video/mp4" : "image/png", mp4 ? MP4 : png(path));
                return;
            }
            if (pages.containsKey(path)) {
                byte[] body;
                synchronized (store) {
                    body = pages.get(path).get(new Req(ex));
                }
                send(ex, body == null ? 404 : 200, path.contains("pdf") ? "application/pdf" : "text/html;charset=utf-8",
                        body == null ? new byte[0] : body);
                return;
            }
            Handler h = routes.get(path);
            if (h == null) {
                send(ex, 404, "application/json;charset=utf-8", GSON.toJson(answer(404, "not found: " + path, null)).getBytes(UTF_8));
                return;
            }
            Map<String, Object> answer;
            synchronized (store) {
                answer = h.handle(new Req(ex));
            }
            send(ex, 200, "application/json;charset=utf-8", GSON.toJson(answer).getBytes(UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(UTF_8));
        }
    }

    private static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                img.setRGB(x, y, name.hashCode() & 0xffffff);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }
}
