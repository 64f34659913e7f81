// Stand-in for the app's backend (not available): the in-memory data, seeded from seed.json.
package backend;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

public class Store {

    private static final long CODE_TTL_MS = 5 * 60 * 1000L;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public static class User {
        public String id, phone, username, password, nicename, create_time;
        public String avatar = "avatar.png", sex = "0", grade_id = "0", class_id = "0", channel = "0";
        public String is_vip = "0", vip_start_time = "", vip_end_time = "";
        public String is_junior_vip = "0", junior_vip_start_time = "", junior_vip_end_time = "";
        public String last_login_key = "", secpw, is_grade = "1", is_sex = "1";
        public int integral;
    }

    public static class Grade {
        public String id, gname;
    }

    public static class Level {
        public String level, level_name;
        public int integral;
    }

    public static class Category {
        public String id, pid, channel, type_name;
    }

    public static class Module {
        public String id, cid, type_name;
        public boolean hot;
    }

    public static class Item {
        public String id, pid, channel, mid, k_name, k_img, k_describe = "", k_type, knowledge_id = "";
        public float diff_star;
        public boolean is_new, hot;
        public int total_time;
        public List<Integer> questions = new ArrayList<>();
    }

    public static class Section {
        public String id, kid, title;
        public List<Block> blocks = new ArrayList<>();
    }

    public static class Block {
        public int nr_type;
        public String by_type = "0";
        public Video video;
        public Anim anim;
        public List<Integer> questions;
    }

    public static class Video {
        public int id, ex_id;
        public String video_url, video_pic, exercises_content;
    }

    public static class Anim {
        public int id, display_type;
        public String test_content;
    }

    public static class Question {
        public int id, exercises_answer_type, space_num, iszg = 1, answer_number, correct_number;
        public String exercises_title, exercises_content, exercises_answer, correct_answer, explain_ex, diff = "1", correct_rate = "0";
    }

    public static class Answer {
        public int id;
        public String answer = "";
        public boolean right;
    }

    public static class Attempt {
        public String id, uid, channel, from_type, k_id, knowledge_id, title, ystime, kstime, time;
        public int correct, total, score;
        public List<Answer> answers = new ArrayList<>();
    }

    public static class Record {
        public String id, uid, channel, book, k_id, knowledge_id, answer, wrong, subtime, status = "0", change_time = "";
        public int genre, question_id;
    }

    public static class Star {
        public String uid, channel, why, time;
        public int n;
    }

    public static class Voucher {
        public String id, uid, bonus_name, start_time, end_time;
        public int days;
        public boolean used;
    }

    public static class Mark {
        public String uid, id, ref, time;
    }

    static class Home {
        int type;
        List<String> banners;
    }

    static class Institute {
        String about;
        List<Map<String, String>> contact, teacher;
    }

    private static class Code {
        String code;
        long expires;
    }

    List<Grade> grades;
    List<Level> levels;
    List<User> users;
    Map<String, List<String>> banners;
    List<Category> categories;
    List<Module> modules;
    List<Item> items;
    List<Section> sections;
    List<Question> questions;
    Map<String, Home> home;
    List<Map<String, String>> menus;
    Institute institute;
    final List<Attempt> attempts = new ArrayList<>();
    final List<Record> records = new ArrayList<>();
    final List<Star> stars = new ArrayList<>();
    final List<Mark> courses = new ArrayList<>(), plays = new ArrayList<>();
    final List<Voucher> vouchers = new ArrayList<>();
    private int seq;
    private final transient Map<String, Code> codes = new HashMap<>();
    private final transient SecureRandom random = new SecureRandom();

    static Store load() {
        return seed("seed.json", Store.class);
    }

    /** Reads a seed file of resources/backend into a new T. */
    static <T> T seed(String name, Class<T> type) {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("/backend/" + name), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, type);
        } catch (Exception e) {
            throw new IllegalStateException(name, e);
        }
    }

    public synchronized User user(String uidOrPhone) {
        for (User u : users) {
            if (u.id.equals(uidOrPhone) || u.phone.equals(uidOrPhone)) {
                return u;
            }
        }
        return null;
    }

    public synchronized void setVip(String uid, boolean vip) {
        User u = user(uid);
        u.is_vip = vip ? "1" : "0";
        u.vip_start_time = vip ? time(0) : "";
        u.vip_end_time = vip ? time(365) : "";
    }

    /** Gives uid a class-hour voucher worth `days` VIP days, valid from now for `validDays` (negative: already expired). */
    public synchronized Voucher giveVoucher(String uid, String name, int days, int validDays) {
        Voucher v = new Voucher();
        v.id = String.valueOf(++seq);
        v.uid = uid;
        v.bonus_name = name;
        v.days = days;
        v.start_time = time(Math.min(0, 2 * validDays));
        v.end_time = time(validDays);
        vouchers.add(v);
        return v;
    }

    public synchronized String lastCode(String phone) {
        Code c = codes.get(phone);
        return c == null ? null : c.code;
    }

    synchronized String sendCode(String phone) {
        Code c = new Code();
        c.code = String.format("%06d", random.nextInt(1000000));
        c.expires = System.currentTimeMillis() + CODE_TTL_MS;
        codes.put(phone, c);
        System.out.println("SMS code for " + phone + ": " + c.code);
        return c.code;
    }

    synchronized boolean takeCode(String phone, String code) {
        Code c = codes.get(phone);
        if (c == null || !c.code.equals(code) || c.expires < System.currentTimeMillis()) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    synchronized User register(String phone) {
        int max = 1000;
        for (User u : users) {
            max = Math.max(max, Integer.parseInt(u.id));
        }
        User u = new User();
        u.id = String.valueOf(max + 1);
        u.phone = phone;
        u.username = phone;
        u.nicename = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        u.create_time = time(0);
        users.add(u);
        return u;
    }

    synchronized String newToken(User u) {
        u.last_login_key = UUID.randomUUID().toString().replace("-", "");
        return u.last_login_key;
    }

    synchronized String gname(String gradeId) {
        for (Grade g : grades) {
            if (g.id.equals(gradeId)) {
                return g.gname;
            }
        }
        return "";
    }

    /** Stars still needed for the next level (0 at the top level). */
    synchronized int toNextLevel(int integral) {
        for (Level l : levels) {
            if (l.integral > integral) {
                return l.integral - integral;
            }
        }
        return 0;
    }

    synchronized Level level(int integral) {
        Level level = levels.get(0);
        for (Level l : levels) {
            if (integral >= l.integral) {
                level = l;
            }
        }
        return level;
    }

    synchronized List<String> banners(String name) {
        return banners.get(name);
    }

    public synchronized List<Item> items(Predicate<Item> p) {
        return items.stream().filter(p).toList();
    }

    public synchronized Item item(String id) {
        return items.stream().filter(i -> i.id.equals(id)).findFirst().orElse(null);
    }

    /** Adds a copy of item `id` (same channel, module, hot flag; no sections) named `k_name`, e.g. to fill more than a page. */
    public synchronized Item copyItem(String id, String k_name) {
        Item it = new Gson().fromJson(new Gson().toJson(item(id)), Item.class);
        it.id = String.valueOf(9000 + items.size());
        it.k_name = k_name;
        items.add(it);
        return it;
    }

    public synchronized Section section(String id) {
        return sections.stream().filter(s -> s.id.equals(id)).findFirst().orElse(null);
    }

    public synchronized List<Section> sections(String kid) {
        return sections.stream().filter(s -> s.kid.equals(kid)).toList();
    }

    public synchronized Question question(int id) {
        return questions.stream().filter(q -> q.id == id).findFirst().orElse(null);
    }

    public synchronized List<Question> questions(List<Integer> ids) {
        return ids.stream().map(this::question).toList();
    }

    public synchronized Item course(String id) {
        Section s = section(id);
        Item it = item(s != null ? s.kid : id);
        return it == null || it.pid.equals("3") ? it : item(it.knowledge_id);
    }

    synchronized String channel(String kid) {
        Section s = section(kid);
        Item it = item(s != null ? s.kid : kid);
        return it == null ? "" : it.channel;
    }

    synchronized List<Category> categories(String pid, String channel) {
        return categories.stream().filter(c -> c.pid.equals(pid) && c.channel.equals(channel)).toList();
    }

    synchronized List<Module> modules(String cid) {
        return modules.stream().filter(m -> m.cid.equals(cid)).toList();
    }

    synchronized Home home(String channel) {
        return home.getOrDefault(channel, home.get("0"));
    }

    synchronized Block block(String id) {
        for (Section s : sections) {
            for (Block b : s.blocks) {
                if (b.video != null && id.equals(b.video.id + "") || b.anim != null && id.equals(b.anim.id + "")) {
                    return b;
                }
            }
        }
        return null;
    }

    synchronized boolean tried(String uid, String kid) {
        return attempts.stream().anyMatch(a -> a.uid.equals(uid) && a.k_id.equals(kid));
    }

    synchronized int stars(String uid, String why) {
        return stars.stream().filter(s -> s.uid.equals(uid) && s.why.equals(why)).mapToInt(s -> s.n).sum();
    }

    synchronized void award(String uid, String channel, int n, String why) {
        Star s = new Star();
        s.uid = uid;
        s.channel = channel;
        s.n = n;
        s.why = why;
        s.time = time(0);
        stars.add(s);
        user(uid).integral += n;
    }

    private int state(String uid, Section s) {
        int st = -1;
        for (Block b : s.blocks) {
            if (b.nr_type != 2) {
                if (b.nr_type == 1 ? stars(uid, "video:" + b.video.id) == 0 : !tried(uid, s.id)) {
                    return 0;
                }
                st = 1;
            }
        }
        return st;
    }

    public synchronized boolean done(String uid, Section s) {
        return state(uid, s) == 1;
    }

    public synchronized int bfb(String uid, Item it) {
        if (!it.pid.equals("3")) {
            return tried(uid, it.id) ? 100 : 0;
        }
        int n = 0, done = 0;
        for (Section s : sections(it.id)) {
            int st = state(uid, s);
            n += st < 0 ? 0 : 1;
            done += st > 0 ? 1 : 0;
        }
        return n == 0 ? 0 : done * 100 / n;
    }

    synchronized boolean wrong(String uid, Item it) {
        return records.stream().anyMatch(r -> r.uid.equals(uid) && r.book.equals("1") && r.status.equals("0")
                && (r.k_id.equals(it.id) || r.genre <= 2 && it.id.equals(r.knowledge_id)));
    }

    public synchronized List<Item> myCourses(String uid, String channel) {
        List<Item> list = new ArrayList<>();
        for (int i = courses.size() - 1; i >= 0; i--) {
            Item it = item(courses.get(i).id);
            if (courses.get(i).uid.equals(uid) && it.channel.equals(channel)) {
                list.add(it);
            }
        }
        return list;
    }

    synchronized boolean join(String uid, Item course) {
        if (courses.stream().anyMatch(m -> m.uid.equals(uid) && m.id.equals(course.id))) {
            return false;
        }
        courses.add(mark(uid, course.id, ""));
        return true;
    }

    synchronized void drop(String uid, String channel, List<String> ids) {
        courses.removeIf(m -> m.uid.equals(uid) && item(m.id).channel.equals(channel) && (ids == null || ids.contains(m.id)));
    }

    synchronized Mark mark(String uid, String id, String ref) {
        Mark m = new Mark();
        m.uid = uid;
        m.id = id;
        m.ref = ref;
        m.time = time(0);
        return m;
    }

    public synchronized List<Attempt> attempts(String uid) {
        return attempts.stream().filter(a -> a.uid.equals(uid)).toList();
    }

    public synchronized List<Record> records(String uid, String book) {
        return records.stream().filter(r -> r.uid.equals(uid) && r.book.equals(book)).toList();
    }

    public synchronized Record record(String uid, String book, int qid) {
        return records.stream().filter(r -> r.uid.equals(uid) && r.book.equals(book) && r.question_id == qid).findFirst().orElse(null);
    }

    synchronized Record file(String uid, String book, int genre, Question q, String kid, String answer) {
        Record r = record(uid, book, q.id);
        if (r == null) {
            r = new Record();
            r.id = String.valueOf(++seq);
            r.uid = uid;
            r.book = book;
            r.question_id = q.id;
            records.add(r);
        }
        Item c = course(kid);
        r.genre = genre;
        r.k_id = kid;
        r.knowledge_id = c == null ? "" : c.id;
        r.channel = channel(kid);
        r.answer = answer;
        r.wrong = text(q, answer);
        r.subtime = time(0);
        r.status = "0";
        return r;
    }

    synchronized Attempt submit(String uid, String fromType, String kid, String exerciseInfo, String ystime, String kstime) {
        Section s = fromType.equals("0") ? section(kid) : null;
        Item p = s == null && fromType.matches("[123]") ? item(kid) : null;
        if (s == null && (p == null || p.pid.equals("3"))) {
            return null;
        }
        Map<Integer, String> given = new HashMap<>();
        for (Answer a : new Gson().fromJson(exerciseInfo, Answer[].class)) {
            given.put(a.id, a.answer);
        }
        Attempt at = new Attempt();
        at.id = String.valueOf(++seq);
        at.uid = uid;
        at.channel = channel(kid);
        at.from_type = fromType;
        at.k_id = kid;
        Item c = course(kid);
        at.knowledge_id = c == null ? "" : c.id;
        at.title = s != null ? s.title : p.k_name;
        at.ystime = ystime;
        at.kstime = kstime;
        at.time = time(0);
        int genre = Integer.parseInt(fromType) + 1;
        for (Question q : s != null ? exercise(s) : questions(p.questions)) {
            Answer a = new Answer();
            a.id = q.id;
            a.answer = given.getOrDefault(q.id, "");
            a.right = right(q, a.answer);
            at.answers.add(a);
            q.answer_number++;
            q.correct_number += a.right ? 1 : 0;
            q.correct_rate = String.valueOf(q.correct_number * 100 / q.answer_number);
            at.correct += a.right ? 1 : 0;
            if (!a.right) {
                file(uid, "1", genre, q, kid, a.answer);
            }
        }
        at.total = at.answers.size();
        at.score = at.total == 0 ? 0 : Math.round(at.correct * 100f / at.total);
        String why = "exam:" + kid;
        int n = (at.score < 30 ? 0 : at.score < 61 ? 1 : at.score < 100 ? 2 : 3) - stars(uid, why);
        if (n > 0) {
            award(uid, at.channel, n, why);
        }
        attempts.add(at);
        return at;
    }

    synchronized int beat(Attempt at) {
        Map<String, Integer> best = new HashMap<>();
        for (Attempt a : attempts) {
            if (a.k_id.equals(at.k_id) && !a.uid.equals(at.uid)) {
                best.merge(a.uid, a.score, Math::max);
            }
        }
        return best.isEmpty() ? 0 : (int) (best.values().stream().filter(v -> v < at.score).count() * 100 / best.size());
    }

    synchronized int passRate(String kid) {
        List<Attempt> all = attempts.stream().filter(a -> a.k_id.equals(kid)).toList();
        return all.isEmpty() ? 0 : (int) (all.stream().filter(a -> a.score >= 60).count() * 100 / all.size());
    }

    List<Question> exercise(Section s) {
        List<Question> list = new ArrayList<>();
        for (Block b : s.blocks) {
            if (b.nr_type == 3) {
                list.addAll(questions(b.questions));
            }
        }
        return list;
    }

    static List<String> list(String json) {
        return List.of(new Gson().fromJson(json, String[].class));
    }

    static List<String> split(String answer) {
        return List.of(answer.split("\\^&", -1)).stream().map(String::trim).toList();
    }

    static boolean right(Question q, String answer) {
        List<String> want = list(q.correct_answer).stream().map(String::trim).toList(), got = split(answer);
        return q.exercises_answer_type == 3 ? want.equals(got) : new HashSet<>(want).equals(new HashSet<>(got));
    }

    static String text(Question q, String answer) {
        if (q.exercises_answer_type == 3) {
            return String.join(",", split(answer));
        }
        List<String> options = list(q.exercises_answer), out = new ArrayList<>();
        for (String i : split(answer)) {
            out.add(i.matches("\\d+") && Integer.parseInt(i) < options.size() ? options.get(Integer.parseInt(i)) : i);
        }
        return String.join(",", out);
    }

    static String time(int plusDays) {
        return LocalDateTime.now().plusDays(plusDays).format(TIME);
    }
}
