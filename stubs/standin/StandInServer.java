// Stand-in for the app's own server: a loopback HTTP server whose answers come from in-memory state built by the requests.
package standin;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.text.SimpleDateFormat;
import java.util.*;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StandInServer implements HttpHandler {
    public static final int PORT = 18931;
    public static boolean wechatLoginOpen; // 测试开关
    public static boolean shareOpen = true; // 分享功能开关 open_share
    public static int configFailures; // 接下来这么多次 get_config 失败
    static final String[] AMOUNTS = {"0.3", "1", "5"}; // 可提现金额, id 为下标+1
    static final int REWARD_COIN = 100, BUBBLE_COIN = 50; // 1 金币 = 1 分
    static StandInServer shared;

    public final List<String[]> logs = new ArrayList<>();     // {data, timestamp}
    public final List<String[]> feedback = new ArrayList<>(); // {userid, content, opinion}
    final Map<String, User> users = new HashMap<>();          // token -> user
    final Map<String, User> wx = new HashMap<>();             // 微信 code -> user
    final List<Question> questions;
    final HttpServer http;
    final Gson gson = new Gson();
    int nextId = 10001;

    record Question(String question, List<String> answers, int right) {}

    static class User {
        String id, nickname, avatar = "", token, wx, mentor;
        int coins, red, pending, questionIndex; // red 单位: 分
        final List<String[]> notes = new ArrayList<>(); // {data_type, money, time}
    }

    static class Refusal extends RuntimeException {
        final int code;
        Refusal(int code, String msg) { super(msg); this.code = code; }
    }

    StandInServer(int port) throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream("/standin/questions.json")) {
            questions = gson.fromJson(new InputStreamReader(in, UTF_8), new TypeToken<List<Question>>() {}.getType());
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/api/", this);
        http.createContext("/qhbupadlogs.json", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                Map<String, String> q = form(ex.getRequestURI().getRawQuery());
                logs.add(new String[]{q.get("data"), q.get("timestamp")});
                reply(ex, m("code", 200, "message", "ok"));
            }
        });
        http.start();
    }

    public static StandInServer start(int port) {
        try {
            return new StandInServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static synchronized StandInServer ensureStarted() {
        if (shared == null) shared = start(PORT);
        return shared;
    }

    public static void main(String[] args) throws InterruptedException {
        ensureStarted();
        Thread.currentThread().join();
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Object r;
        try {
            r = m("code", 200, "message", "ok", "data", handle(ex.getRequestURI().getPath().substring(5),
                    form(new String(ex.getRequestBody().readAllBytes(), UTF_8)), ex.getRequestHeaders().getFirst("token")));
        } catch (Refusal e) {
            r = m("code", e.code, "message", e.getMessage());
        } catch (NumberFormatException e) {
            r = m("code", 400, "message", "参数格式错误");
        }
        reply(ex, r);
    }

    Object handle(String p, Map<String, String> f, String token) {
        switch (p) { // 不需要登录的接口
            case "user/get_config":
                if (configFailures > 0) {
                    configFailures--;
                    throw new Refusal(500, "服务器繁忙，请稍后重试");
                }
                Map<String, Object> ads = m("ad_reward", Arrays.asList(code("1", "reward", "0.5"), code("2", "reward", "0.5")));
                for (String t : new String[]{"insert", "splash", "stream"}) ads.put("ad_" + t, one(code("1", t, "1")));
                return m("wechat_login", m("open", wechatLoginOpen), "ad_code_config", ads);
            case "user/version_compare":
                return m("version_code", "2", "version_name", "1.1.0");
            case "user/report_package":
                need(f, "packages");
                return m();
        }
        User u = token == null ? null : users.get(token);
        if (p.equals("user/login")) {
            if (u == null) {
                u = new User();
                u.id = String.valueOf(nextId++);
                u.nickname = "用户" + u.id;
                u.token = UUID.randomUUID().toString().replace("-", "");
                users.put(u.token, u);
            }
            return m("userid", u.id, "nickname", u.nickname, "avatar", u.avatar, "usertoken", u.token, "is_guest", "0",
                    "coin_money", "" + u.coins, "red_money", yuan(u.red), "open_share", shareOpen ? "1" : "0");
        }
        if (u == null) throw new Refusal(401, "登录已失效，请重新登录");
        switch (p) {
            case "answer/index":
                return answer(u);
            case "answer/reward": {
                int id = Integer.parseInt(need(f, "checkpoint_id").trim());
                if (id < 1 || id > questions.size()) throw new Refusal(400, "关卡不存在");
                boolean right = need(f, "answer_index").trim().equals("" + questions.get(id - 1).right());
                if (right) {
                    u.red += 10;
                    u.pending = REWARD_COIN;
                }
                u.questionIndex = id % questions.size();
                Map<String, Object> d = answer(u);
                d.put("reward_video_coin", right ? "" + REWARD_COIN : "");
                return d;
            }
            case "coin_video/receive_coin": {
                boolean video = !f.getOrDefault("trans_id", "").isEmpty(); // 视频带 trans_id, 气泡不带
                int c = video ? u.pending : BUBBLE_COIN; // 视频领答对后待领的奖励
                if (video) u.pending = 0;
                u.coins += c;
                return m("coin", "" + c, "coin_money", "" + u.coins, "play_ad_type", one("0"));
            }
            case "coin_video/with_draw_coin":
            case "money/with_draw_coupon": { // 金币提现记为 data_type 0, 红包提现记为请求的 data_type (默认 1)
                boolean coin = p.startsWith("coin");
                String amount = coin ? amount(need(f, "money_id"), true) : amount(need(f, "apply_amount"), false), t = f.get("data_type");
                int cost = cents(amount);
                if ((coin ? u.coins : u.red) < cost) throw new Refusal(400, "余额不足，无法提现");
                if (u.wx != null) { // 未绑定微信时 is_bind 为 0, 不扣款
                    if (coin) u.coins -= cost;
                    else u.red -= cost;
                    u.notes.add(new String[]{coin ? "0" : t == null || t.isEmpty() ? "1" : t, amount,
                            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())});
                }
                return m("is_bind", u.wx == null ? "0" : "1");
            }
            case "coin_video/withdrawals_record": {
                String t = f.get("data_type");
                t = t == null || t.isEmpty() ? "0" : t;
                List<Object> list = new ArrayList<>(), notes = new ArrayList<>();
                for (int i = 0; i < AMOUNTS.length; i++)
                    list.add(m("id", "" + (i + 1), "money", AMOUNTS[i], "service_qq", m("key", "qq_key_" + u.id)));
                for (String[] n : u.notes)
                    if (n[0].equals(t)) notes.add(m("money", n[1], "status", "审核中", "create_time", n[2]));
                return m("coin_money", "" + u.coins, "red_money", yuan(u.red), "money_list", list, "notes", notes);
            }
            case "user/bind_weixinpay_nonephone": {
                String code = need(f, "auth_info");
                User o = wx.get(code);
                if (o != null && o != u) return m("is_bind", "2", "is_change", "1", "change_data",
                        m("userid", o.id, "nickname", o.nickname, "avatar", o.avatar, "usertoken", o.token,
                                "coin_money", "" + o.coins, "red_money", yuan(o.red)));
                wx.remove(u.wx);
                wx.put(u.wx = code, u);
                return m("is_bind", "2", "is_change", "0");
            }
            case "user/feedback":
                feedback.add(new String[]{u.id, need(f, "content"), f.get("opinion")});
                return m();
            case "share/index": {
                List<Object> notes = new ArrayList<>();
                for (User o : users.values())
                    if (u.id.equals(o.mentor)) notes.add(m("nickname", o.nickname));
                return m("copywriting", "邀请好友一起答题领红包", "share_code", u.id, "reward_note", notes);
            }
            case "share/bind": {
                User o = byId(need(f, "share_code").trim());
                if (o == null || o == u) throw new Refusal(400, "邀请码无效");
                if (u.mentor != null) throw new Refusal(400, "已经绑定过邀请码");
                u.mentor = o.id;
                u.red += 30;
                return m("reward_money", "0.30", "red_envelope_money", yuan(u.red));
            }
        }
        throw new Refusal(404, "接口不存在: " + p);
    }

    Map<String, Object> answer(User u) {
        Question q = questions.get(u.questionIndex);
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < q.answers().size(); i++)
            list.add(m("title", q.answers().get(i), "is_true", i == q.right() ? "1" : "0", "index_num", "" + i));
        return m("checkpoint", m("id", "" + (u.questionIndex + 1), "question", q.question(), "answer", list),
                "play_ad_type", one("0"), "reward_countdown_time", "5", "tips_countdown_time", "10",
                "red_envelope_money", yuan(u.red), "open_share", shareOpen ? "1" : "0");
    }

    static String amount(String v, boolean byId) {
        for (int i = 0; i < AMOUNTS.length; i++)
            if (byId ? v.trim().equals("" + (i + 1)) : cents(v) == cents(AMOUNTS[i])) return AMOUNTS[i];
        throw new Refusal(400, "提现金额不存在");
    }

    User byId(String id) {
        for (User o : users.values()) if (o.id.equals(id)) return o;
        return null;
    }

    static List<Object> one(Object o) { return Collections.singletonList(o); }

    static Map<String, Object> code(String source, String type, String prob) {
        return m("ad_source", source, "ad_type", type, "ad_code", type + "_code_" + source, "prob", prob, "show_index", "0");
    }

    static String need(Map<String, String> f, String key) {
        String v = f.get(key);
        if (v == null || v.isEmpty()) throw new Refusal(400, "缺少参数: " + key);
        return v;
    }

    static int cents(String yuan) { return (int) Math.round(Double.parseDouble(yuan) * 100); }

    static String yuan(int cents) { return String.format("%d.%02d", cents / 100, cents % 100); }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static Map<String, String> form(String s) {
        Map<String, String> map = new HashMap<>();
        if (s != null && !s.isEmpty())
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        return map;
    }

    void reply(HttpExchange ex, Object body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
