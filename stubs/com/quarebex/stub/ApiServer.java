package com.quarebex.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's server, which can't be had: a small HTTP server on 127.0.0.1 serving every endpoint the
 * request classes call, from stubs/seed.json, with its state (follows, collects, history, channels, comments, notes,
 * SMS codes, users and tokens, reports, complaints, uploads) kept in memory. What is a user's own (followed accounts,
 * liked articles, channels, collects, history, comments, notifications) is kept on that user's row, found by the
 * request's token; the seed's belongs to the seed's user, and a logged-out request has none. A user's comments also
 * stand in their articles' lists, whose length is the article's comment count. Every reply is
 * {"code":200,"message":"...", ...the keys its callers read}; an error has another code and a message.
 * The seed's "/img/" and "/video/" URLs point at this server, which draws a plain PNG for each image (it has no videos).
 * The likes on notes are rows of "noteLikes"; the documents of "pages" (agreement.html, privacy.html) are served as HTML.
 */
public class ApiServer {

    private static final SecureRandom RANDOM = new SecureRandom();

    private HttpServer server;
    private JSONObject db;
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> smsTypes = new HashMap<>();
    private final Map<String, JSONObject> tokens = new HashMap<>();
    private int nextId;

    /** Starts on 127.0.0.1:port (0 = a free port) and returns the bound port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        int bound = server.getAddress().getPort();
        String seed = new String(Files.readAllBytes(Paths.get("stubs", "seed.json")), StandardCharsets.UTF_8);
        try {
            db = new JSONObject(seed.replaceAll("\"/(img|video)/", "\"http://127.0.0.1:" + bound + "/$1/"));
            JSONArray articles = db.getJSONArray("articles"), users = db.getJSONArray("users");
            for (int i = 0; i < articles.length(); i++) {
                articles.getJSONObject(i).put("commentList", new JSONArray()).put("comments", "0");
            }
            for (int i = 0; i < users.length(); i++) { // the users' comments stand in their articles' lists
                JSONArray own = mine(users.getJSONObject(i), "comments");
                for (int j = 0; j < own.length(); j++) {
                    JSONObject c = own.getJSONObject(j);
                    comment(find(articles, "id", c.getString("articleId")), users.getJSONObject(i), c.get("myContent"), c.getString("time"));
                }
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        java.util.regex.Matcher ids = java.util.regex.Pattern.compile("\"\\w*[iI]d\":(\\d+)").matcher(seed);
        while (ids.find()) { // new ids start above every id in the seed
            nextId = Math.max(nextId, Integer.parseInt(ids.group(1)) + 1);
        }
        server.createContext("/", this::handle);
        server.start();
        return bound;
    }

    public void stop() {
        server.stop(0);
    }

    /** The last code issued to the phone, or null (tests read it here; the code is also printed). */
    public synchronized String getLastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** A table of the stand-in's state (users, complaints, uploads...), as tests read what a screen stored. */
    public synchronized JSONArray table(String key) {
        return db.optJSONArray(key);
    }

    public static void main(String[] args) throws IOException {
        int port = new ApiServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API stand-in at http://127.0.0.1:" + port + "/");
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body;
        String type = "application/json; charset=utf-8";
        if (path.startsWith("/img/")) {
            body = png(path.hashCode());
            type = "image/png";
        } else if (db.optJSONObject("pages").has(path.substring(1))) {
            body = html(db.optJSONObject("pages").optJSONObject(path.substring(1))).getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else {
            JSONObject out;
            try {
                out = route(path, params(ex), ex.getRequestHeaders().getFirst("token"));
            } catch (Exception e) {
                out = error(500, String.valueOf(e));
            }
            body = out.toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private JSONObject route(String path, Map<String, String> p, String token) throws JSONException {
        JSONObject user = tokens.get(token != null ? token : p.get("token"));
        switch (path) {
            // account
            case "/sms/send": {
                String phone = p.get("phone");
                if (phone == null || !phone.matches("1\\d{10}")) {
                    return error(400, "手机号格式不正确");
                }
                String code = String.format("%06d", RANDOM.nextInt(1000000));
                smsCodes.put(phone, code);
                smsTypes.put(phone, p.get("type"));
                System.out.println("SMS code for " + phone + ": " + code);
                return ok("验证码已发送");
            }
            case "/sms/check":
                return checkCode(p) ? ok("验证成功") : error(400, "验证码错误");
            case "/user/login": {
                if (!checkCode(p)) {
                    return error(400, "验证码错误");
                }
                JSONObject u = find(db.getJSONArray("users"), "telPhone", p.get("phone"));
                if (u == null) {
                    u = new JSONObject().put("id", nextId++).put("telPhone", p.get("phone")).put("name", "用户" + p.get("phone").substring(7));
                    db.getJSONArray("users").put(u);
                }
                if (!u.has("since")) {
                    u.put("since", System.currentTimeMillis());
                }
                String t = UUID.randomUUID().toString();
                tokens.put(t, u);
                return ok("登录成功").put("token", t).put("user", copy(u, "password"));
            }
            case "/user/logout":
                return tokens.remove(p.get("token")) != null ? ok("已退出") : error(401, "未登录");
            case "/user/phone": {
                if (user == null) {
                    return error(401, "未登录");
                }
                if (find(db.getJSONArray("users"), "telPhone", p.get("phone")) != null) {
                    return error(400, "该手机号已绑定");
                }
                if (!"2".equals(smsTypes.get(p.get("phone"))) || !checkCode(p)) { // a code sent for 换绑 (2)
                    return error(400, "验证码错误");
                }
                user.put("telPhone", p.get("phone"));
                return ok("手机号更换成功").put("user", copy(user, "password"));
            }
            case "/user/password/reset":
                if (user == null) {
                    return error(401, "未登录");
                }
                if (empty(p.get("password"))) {
                    return error(400, "密码不能为空");
                }
                user.put("password", p.get("password"));
                return ok("密码已修改");
            // report, complaint, upload
            case "/complain/submit":
                return empty(p.get("content")) ? error(400, "请输入内容") : store("complaints", p, "已提交");
            case "/complain/types":
                return ok("ok").put("data", db.getJSONArray("complainTypes"));
            case "/file/upload": {
                if (!p.containsKey("file")) {
                    return error(400, "没有文件");
                }
                int id = nextId++;
                db.getJSONArray("uploads").put(new JSONObject().put("resourceId", id).put("name", p.get("file")).put("size", p.get("file.size")));
                return ok("上传成功").put("resourceId", id);
            }
            // channels
            case "/channel/mine":
            case "/channel/more": {
                JSONArray mine = user != null && user.has("channels") ? user.getJSONArray("channels") : db.getJSONArray("myChannels");
                JSONArray all = db.getJSONArray("channels"), out = new JSONArray();
                if (path.endsWith("mine")) {
                    for (int i = 0; i < mine.length(); i++) {
                        out.put(find(all, "channelId", mine.getString(i)));
                    }
                } else {
                    for (int i = 0; i < all.length(); i++) {
                        if (!contains(mine, all.getJSONObject(i).getString("channelId"))) {
                            out.put(all.get(i));
                        }
                    }
                }
                return ok("ok").put("data", out);
            }
            case "/channel/update": {
                if (user == null) {
                    return error(401, "未登录");
                }
                JSONArray ids = new JSONArray();
                for (String id : p.get("ids").split(",")) {
                    if (find(db.getJSONArray("channels"), "channelId", id) == null) {
                        return error(400, "没有频道 " + id);
                    }
                    ids.put(Integer.parseInt(id));
                }
                user.put("channels", ids);
                return ok("已保存");
            }
            // specials
            case "/special/list": {
                JSONArray out = new JSONArray(), all = db.getJSONArray("specials");
                for (int i = 0; i < all.length(); i++) {
                    out.put(copy(all.getJSONObject(i), "list"));
                }
                return ok("ok").put("list", page(out, p));
            }
            case "/special/detail": {
                JSONObject s = find(db.getJSONArray("specials"), "channelId", p.get("channelId"));
                if (s == null) {
                    return error(404, "专题不存在");
                }
                JSONArray list = new JSONArray();
                for (int i = 0; i < s.getJSONArray("list").length(); i++) {
                    JSONObject c = s.getJSONArray("list").getJSONObject(i);
                    list.put(copy(c, "content").put("content", articles(c.getJSONArray("content"), 3)));
                }
                return ok("ok").merge(copy(s, "list")).put("list", list);
            }
            case "/channel/news": {
                JSONObject c = subChannel(p.get("channelId"));
                if (c == null && find(db.getJSONArray("channels"), "channelId", p.get("channelId")) != null) { // a news channel: the articles that carry it
                    return ok("ok").put("content", page(filter(db.getJSONArray("articles"), "channel", p.get("channelId")), p));
                }
                return c == null ? error(404, "栏目不存在") : ok("ok").put("content", page(articles(c.getJSONArray("content"), Integer.MAX_VALUE), p));
            }
            case "/special/home": {
                // every special as a recommended channel; the first three, with their first items, as the hot ones
                JSONArray all = db.getJSONArray("specials"), channels = new JSONArray(), hot = new JSONArray();
                for (int i = 0; i < all.length(); i++) {
                    JSONObject s = all.getJSONObject(i);
                    channels.put(copy(s, "list"));
                    if (i < 3) {
                        JSONArray ids = s.getJSONArray("list").getJSONObject(0).getJSONArray("content");
                        hot.put(copy(s, "list").put("contentList", articles(ids, 4)));
                    }
                }
                return ok("ok").put("channelList", channels).put("list", hot);
            }
            // news detail, like and comment (the last two need login)
            case "/news/detail":
            case "/news/like":
            case "/news/comment": {
                JSONObject a = find(db.getJSONArray("articles"), "id", p.get("id"));
                if (a == null) {
                    return error(404, "新闻不存在");
                }
                JSONArray comments = a.getJSONArray("commentList");
                if (path.equals("/news/detail")) {
                    JSONObject c = find(db.getJSONArray("cultures"), "id", a.optString("culturalUserId"));
                    Reply r = ok("ok").merge(a);
                    if (c != null) {
                        r.put("culturalId", c.get("id")).put("culturalName", c.get("name")).put("culturalAvatar", c.get("culturalAvatar"))
                                .put("signature", c.get("signature")).put("isFlag", follows(user, c));
                    }
                    if (user != null) { // read by a logged-in user: first in that user's history
                        JSONArray history = new JSONArray().put(a.get("id")), old = without(mine(user, "history"), a.getString("id"));
                        for (int i = 0; i < old.length(); i++) {
                            history.put(old.get(i));
                        }
                        user.put("history", history);
                    }
                    JSONArray all = db.getJSONArray("articles"), more = new JSONArray();
                    for (int i = 0; i < all.length() && more.length() < 3; i++) {
                        if (all.getJSONObject(i) != a) {
                            more.put(all.get(i));
                        }
                    }
                    return r.put("content", "<p>" + a.get("body") + "</p>").put("commentList", comments).put("list", more)
                            .put("isLike", user != null && contains(mine(user, "likes"), a.getString("id")));
                }
                if (user == null) {
                    return error(401, "未登录");
                }
                if (path.equals("/news/like")) {
                    if (!contains(mine(user, "likes"), a.getString("id"))) {
                        mine(user, "likes").put(a.get("id"));
                    }
                    return ok("点赞成功");
                }
                if (empty(p.get("content"))) {
                    return error(400, "请输入评论内容");
                }
                comment(a, user, p.get("content"), now());
                mine(user, "comments").put(new JSONObject().put("articleId", a.get("id")).put("myContent", p.get("content")).put("time", now()));
                return ok("评论成功");
            }
            // culture accounts and their columns
            case "/culture/columns":
                return ok("ok").put("data", db.getJSONArray("cultureTypes"));
            case "/culture/list":
                return ok("ok").put("list", page(flagged(filter(db.getJSONArray("cultures"), "typeId", p.get("cultureId")), user), p));
            case "/culture/recommend": { // the accounts not yet followed
                JSONArray all = flagged(db.getJSONArray("cultures"), user);
                return ok("ok").put("list", filter(all, "isFlag", "false"));
            }
            case "/culture/account/news":
            case "/culture/column/news": {
                JSONArray all = db.getJSONArray("articles"), out = new JSONArray();
                if ("7".equals(p.get("columnId"))) { // 看见's feed: every article
                    return ok("ok").put("content", page(all, p));
                }
                if ("8".equals(p.get("columnId")) || "9".equals(p.get("columnId"))) { // 洞见: the reports (no 快讯, adverts or interviews); 远见: the interviews
                    for (int i = 0; i < all.length(); i++) {
                        JSONObject a = all.getJSONObject(i);
                        boolean talk = a.getString("type").matches("RW|GD");
                        if (talk == "9".equals(p.get("columnId")) && (talk || a.getString("contentType").matches("DT|DUOT|WT|SP"))) {
                            out.put(a);
                        }
                    }
                    return ok("ok").put("content", page(out, p));
                }
                for (int i = 0; i < all.length(); i++) {
                    JSONObject a = all.getJSONObject(i);
                    String owner = a.optString("culturalUserId");
                    if (!owner.isEmpty() && (path.endsWith("column/news") || owner.equals(p.get("accountId")))) {
                        JSONObject c = find(db.getJSONArray("cultures"), "id", owner);
                        out.put(copy(a).put("culturalName", c.get("name")).put("culturalSignature", c.get("signature"))
                                .put("culturalAvatar", c.get("culturalAvatar")).put("isFlag", follows(user, c)));
                    }
                }
                return ok("ok").put("content", page(out, p));
            }
            case "/culture/follow":
            case "/culture/unfollow": {
                JSONObject c = find(db.getJSONArray("cultures"), "id", p.get("unitId"));
                boolean follow = path.endsWith("/follow");
                if (user == null) {
                    return error(401, "未登录");
                }
                if (c == null) {
                    return error(404, "文旅号不存在");
                }
                if (follows(user, c) == follow) {
                    return error(400, follow ? "已关注" : "未关注");
                }
                JSONArray kept = without(mine(user, "follows"), c.getString("id"));
                user.put("follows", follow ? kept.put(c.get("id")) : kept);
                c.put("count", c.getInt("count") + (follow ? 1 : -1));
                return ok(follow ? "关注成功" : "取消成功");
            }
            case "/culture/home": { // the account, its article count and its activity (the comments on its articles)
                JSONObject c = find(db.getJSONArray("cultures"), "id", p.get("id"));
                if (c == null) {
                    return error(404, "文旅号不存在");
                }
                JSONArray own = filter(db.getJSONArray("articles"), "culturalUserId", p.get("id"));
                return ok("ok").merge(c).put("isFlag", follows(user, c)).put("articles", own.length()).put("activity", sum(own, "comments"));
            }
            case "/search": { // titles holding the keyword; a type matches the article's type or content type
                JSONArray all = db.getJSONArray("articles"), out = new JSONArray();
                String type = p.containsKey("type") ? p.get("type") : "";
                for (int i = 0; i < all.length(); i++) {
                    JSONObject a = all.getJSONObject(i);
                    if (a.getString("title").contains(p.get("keyword")) && (type.isEmpty() || type.equals(a.getString("type")) || type.equals(a.getString("contentType")))) {
                        out.put(a);
                    }
                }
                return ok("ok").put("list", page(out, p));
            }
            case "/search/hot": {
                JSONArray all = db.getJSONArray("hotSearch"), out = new JSONArray();
                for (int i = 0; i < all.length(); i++) {
                    JSONObject h = all.getJSONObject(i);
                    out.put(copy(h).put("title", find(db.getJSONArray("articles"), "id", h.getString("contentId")).get("title")));
                }
                return ok("ok").put("list", page(out, p));
            }
            // live
            case "/live/banners":
                return ok("ok").put("data", lives(filter(live("true"), "banner", "true")));
            case "/live/list":
                return ok("ok").put("content", page(lives(live(p.get("live"))), p));
            case "/live/detail":
            case "/live/state":
            case "/live/details":
            case "/live/comments":
            case "/live/comment": {
                JSONObject live = find(db.getJSONArray("lives"), "id", p.get("liveId"));
                if (live == null) {
                    return error(404, "直播不存在");
                }
                if (path.equals("/live/detail")) {
                    return ok("ok").merge(copy(live, "synopsis", "liveComment"));
                } else if (path.equals("/live/state")) {
                    return ok("ok").put("data", live.getInt("status"));
                } else if (path.equals("/live/details")) {
                    return ok("ok").put("data", live.getJSONArray("synopsis"));
                } else if (path.equals("/live/comments")) {
                    // Comments held for review are stored but not listed.
                    return ok("ok").put("liveComment", page(filter(live.getJSONArray("liveComment"), "review", ""), p));
                }
                if (user == null) {
                    return error(401, "未登录");
                }
                if (empty(p.get("content"))) {
                    return error(400, "请输入评论内容");
                }
                // A room whose comment set is 2 holds each comment for review.
                live.getJSONArray("liveComment").put(new JSONObject().put("username", user.get("name"))
                        .put("userAvatar", user.optString("avatar")).put("comment", p.get("content")).put("time", now())
                        .putOpt("review", live.getInt("commentSet") == 2 ? "held" : null));
                return ok("评论成功");
            }
            // the user's own pages
            case "/mine/info": {
                if (user == null) {
                    return error(401, "未登录");
                }
                int likes = sum(filter(db.getJSONArray("notes"), "userId", user.getString("id")), "ups");
                long days = (System.currentTimeMillis() - user.getLong("since")) / 86400000L + 1; // 已使用N天 counts the first day
                return ok("ok").put("avatar", user.optString("avatar")).put("nickName", user.get("name"))
                        .put("telPhone", user.get("telPhone")).put("days", days).put("follows", mine(user, "follows").length())
                        .put("comments", mine(user, "comments").length()).put("likes", likes).put("messages", mine(user, "notifications").length());
            }
            case "/mine/comments": {
                if (user == null) {
                    return error(401, "未登录");
                }
                JSONArray all = mine(user, "comments"), out = new JSONArray();
                for (int i = all.length() - 1; i >= 0; i--) {
                    JSONObject c = all.getJSONObject(i);
                    JSONObject a = find(db.getJSONArray("articles"), "id", c.getString("articleId"));
                    out.put(copy(a).put("releaseTime", a.get("time")).put("name", user.get("name"))
                            .put("culturalAvatar", user.optString("avatar")).put("myContent", c.get("myContent")).put("time", c.get("time")));
                }
                return ok("ok").put("list", page(out, p));
            }
            case "/mine/notes": {
                if (user == null) {
                    return error(401, "未登录");
                }
                JSONArray all = filter(db.getJSONArray("notes"), "userId", user.getString("id")), out = new JSONArray();
                String filter = p.containsKey("type") ? p.get("type") : "";
                for (int i = 0; i < all.length(); i++) {
                    JSONObject n = all.getJSONObject(i);
                    boolean replied = n.getJSONArray("reList").length() > 0;
                    if (filter.equals("") || filter.equals(replied ? "1" : "0")) {
                        out.put(copy(n).put("isFlag", replied).put("name", user.get("name")).put("culturalAvatar", user.optString("avatar")));
                    }
                }
                return ok("ok").put("list", page(out, p));
            }
            case "/note/status/set":
            case "/note/status/cancel": {
                JSONObject n = find(db.getJSONArray("notes"), "id", p.get("noteId"));
                if (n == null) {
                    return error(404, "留言不存在");
                }
                boolean set = path.endsWith("set");
                if (user == null) {
                    return error(401, "未登录");
                }
                if (n.getBoolean("status") != set) { // a like is a row of noteLikes and one of the note's ups
                    n.put("ups", String.valueOf(n.getInt("ups") + (set ? 1 : -1)));
                    JSONArray likes = db.getJSONArray("noteLikes");
                    if (set) {
                        likes.put(new JSONObject().put("noteId", n.get("id")).put("userId", user.get("id")).put("name", user.get("name"))
                                .put("avatar", user.optString("avatar")).put("time", now()));
                    }
                    for (int i = likes.length() - 1; i >= 0 && !set; i--) {
                        if (likes.getJSONObject(i).optString("noteId").equals(n.optString("id"))
                                && likes.getJSONObject(i).optString("userId").equals(user.optString("id"))) {
                            likes.remove(i);
                        }
                    }
                }
                n.put("status", set);
                return ok("ok");
            }
            case "/mine/follows": {
                if (user == null) {
                    return error(401, "未登录");
                }
                JSONArray ids = mine(user, "follows"), out = new JSONArray();
                for (int i = 0; i < ids.length(); i++) {
                    JSONObject c = find(db.getJSONArray("cultures"), "id", ids.getString(i));
                    out.put(copy(c).put("headImg", c.get("culturalAvatar")));
                }
                return ok("ok").put("list", page(out, p));
            }
            case "/mine/likes": { // the likes on the user's notes, newest first
                if (user == null) {
                    return error(401, "未登录");
                }
                JSONArray likes = db.getJSONArray("noteLikes"), out = new JSONArray();
                for (int i = likes.length() - 1; i >= 0; i--) {
                    JSONObject like = likes.getJSONObject(i), n = find(db.getJSONArray("notes"), "id", like.getString("noteId"));
                    if (n.getString("userId").equals(user.getString("id"))) {
                        out.put(copy(like).put("reAvatar", like.get("avatar")).put("myContent", n.get("myContent")));
                    }
                }
                return ok("ok").put("list", page(out, p));
            }
            case "/app/version": { // the last of the releases
                JSONArray all = db.getJSONArray("versions");
                return ok("ok").merge(all.getJSONObject(all.length() - 1));
            }
            case "/mine/notifications":
                return user == null ? error(401, "未登录") : ok("ok").put("content", page(mine(user, "notifications"), p));
            case "/history/list":
            case "/collect/list":
                return user == null ? error(401, "未登录") : ok("ok").put("content", page(collects(mine(user, path.substring(1, path.indexOf('/', 1)))), p));
            case "/history/delete":
            case "/collect/delete": {
                if (user == null) {
                    return error(401, "未登录");
                }
                String key = path.substring(1, path.indexOf('/', 1));
                JSONArray kept = new JSONArray(), all = mine(user, key), ids = new JSONArray(p.get("ids").split(","));
                for (int i = 0; i < all.length(); i++) {
                    if (!contains(ids, all.getString(i))) {
                        kept.put(all.get(i));
                    }
                }
                if (kept.length() == all.length()) {
                    return error(404, "没有可删除的记录");
                }
                user.put(key, kept);
                return ok("已删除");
            }
            // risk levels
            case "/rank/banners":
            case "/rank/list": {
                JSONArray all = db.getJSONArray("tops"), out = new JSONArray();
                Map<String, JSONObject> latest = new HashMap<>();
                for (int i = 0; i < all.length(); i++) {
                    JSONObject t = all.getJSONObject(i), l = latest.get(t.getString("topType"));
                    if (l == null || l.getInt("topPeriodsNumber") < t.getInt("topPeriodsNumber")) {
                        latest.put(t.getString("topType"), t);
                    }
                }
                for (int i = 0; i < all.length(); i++) {
                    if (latest.containsValue(all.getJSONObject(i))) {
                        out.put(path.equals("/rank/list") ? all.get(i) : copy(all.getJSONObject(i), "topListDetails"));
                    }
                }
                return ok("ok").put("data", out);
            }
            case "/rank/detail":
            case "/rank/top/details": {
                JSONObject t = find(db.getJSONArray("tops"), "topUuid", p.get("topUuid"));
                return t == null ? error(404, "榜单不存在") : ok("ok").merge(t);
            }
            case "/rank/periods":
                // an empty type asks for the periods of every type
                return ok("ok").put("data", empty(p.get("topType")) ? db.getJSONArray("tops")
                        : filter(db.getJSONArray("tops"), "topType", p.get("topType")));
            default:
                return error(404, "没有接口 " + path);
        }
    }

    private boolean checkCode(Map<String, String> p) {
        String code = smsCodes.get(p.get("phone"));
        if (code == null || !code.equals(p.get("code"))) {
            return false;
        }
        smsCodes.remove(p.get("phone"));
        return true;
    }

    private JSONObject store(String key, Map<String, String> p, String message) throws JSONException {
        JSONObject row = new JSONObject(p).put("id", nextId++).put("time", now());
        db.getJSONArray(key).put(row);
        return ok(message).put("id", row.get("id"));
    }

    /** The articles with the given ids (at most max), in that order. */
    private JSONArray articles(JSONArray ids, int max) throws JSONException {
        JSONArray out = new JSONArray();
        for (int i = 0; i < ids.length() && i < max; i++) {
            out.put(find(db.getJSONArray("articles"), "id", ids.getString(i)));
        }
        return out;
    }

    /** The user's own list under the key (an empty one, kept, where the user has none yet). */
    private static JSONArray mine(JSONObject user, String key) throws JSONException {
        if (!user.has(key)) {
            user.put(key, new JSONArray());
        }
        return user.getJSONArray(key);
    }

    /** Whether the user follows the account: never when logged out. */
    private static boolean follows(JSONObject user, JSONObject culture) throws JSONException {
        return user != null && contains(mine(user, "follows"), culture.getString("id"));
    }

    /** Copies of the accounts, each with isFlag for the user. */
    private static JSONArray flagged(JSONArray cultures, JSONObject user) throws JSONException {
        JSONArray out = new JSONArray();
        for (int i = 0; i < cultures.length(); i++) {
            out.put(copy(cultures.getJSONObject(i)).put("isFlag", follows(user, cultures.getJSONObject(i))));
        }
        return out;
    }

    private static int sum(JSONArray rows, String key) throws JSONException {
        int sum = 0;
        for (int i = 0; i < rows.length(); i++) {
            sum += rows.getJSONObject(i).optInt(key);
        }
        return sum;
    }

    private static JSONArray without(JSONArray all, String value) throws JSONException {
        JSONArray out = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            if (!all.getString(i).equals(value)) {
                out.put(all.get(i));
            }
        }
        return out;
    }

    private JSONArray collects(JSONArray ids) throws JSONException {
        JSONArray out = articles(ids, Integer.MAX_VALUE);
        for (int i = 0; i < out.length(); i++) {
            JSONObject a = out.getJSONObject(i);
            JSONObject c = find(db.getJSONArray("cultures"), "id", a.optString("culturalUserId"));
            out.put(i, copy(a).put("culturalName", c == null ? "" : c.get("name")));
        }
        return out;
    }

    private JSONArray lives(JSONArray all) throws JSONException {
        JSONArray out = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            out.put(copy(all.getJSONObject(i), "synopsis", "liveComment"));
        }
        return out;
    }

    /** Streams not yet ended (state 0 or 1) when live is "true", else the ended ones. */
    private JSONArray live(String live) throws JSONException {
        JSONArray all = db.getJSONArray("lives"), out = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getInt("status") < 2 == Boolean.parseBoolean(live)) {
                out.put(all.get(i));
            }
        }
        return out;
    }

    private JSONObject subChannel(String id) throws JSONException {
        JSONArray specials = db.getJSONArray("specials");
        for (int i = 0; i < specials.length(); i++) {
            JSONObject c = find(specials.getJSONObject(i).getJSONArray("list"), "channelId", id);
            if (c != null) {
                return c;
            }
        }
        return null;
    }

    /** A document of the seed's "pages" as a plain HTML page: its title, then each paragraph of its text. */
    private static String html(JSONObject page) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page.optString("title")
                + "</title></head><body><h1>" + page.optString("title") + "</h1>");
        JSONArray text = page.optJSONArray("text");
        for (int i = 0; i < text.length(); i++) {
            html.append("<p>").append(text.optString(i)).append("</p>");
        }
        return html.append("</body></html>").toString();
    }

    /** The page-th (from 1) run of size rows. */
    private static JSONArray page(JSONArray all, Map<String, String> p) throws JSONException {
        int size = Integer.parseInt(p.containsKey("size") ? p.get("size") : "10");
        int from = (Integer.parseInt(p.containsKey("page") ? p.get("page") : "1") - 1) * size;
        JSONArray out = new JSONArray();
        for (int i = Math.max(from, 0); i < all.length() && i < from + size; i++) {
            out.put(all.get(i));
        }
        return out;
    }

    private static JSONObject find(JSONArray all, String key, String value) throws JSONException {
        JSONArray found = filter(all, key, value);
        return found.length() == 0 ? null : found.getJSONObject(0);
    }

    private static JSONArray filter(JSONArray all, String key, String value) throws JSONException {
        JSONArray out = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).optString(key).equals(value)) {
                out.put(all.get(i));
            }
        }
        return out;
    }

    private static boolean contains(JSONArray all, String value) throws JSONException {
        for (int i = 0; i < all.length(); i++) {
            if (all.getString(i).equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** A shallow copy without the dropped keys. */
    private static JSONObject copy(JSONObject o, String... drop) throws JSONException {
        JSONObject out = new JSONObject();
        for (Iterator<String> it = o.keys(); it.hasNext(); ) {
            String key = it.next();
            out.put(key, o.get(key));
        }
        for (String key : drop) {
            out.remove(key);
        }
        return out;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Appends the user's comment to the article's list; the article's count is the comments it holds. */
    private static void comment(JSONObject article, JSONObject user, Object content, String time) throws JSONException {
        JSONArray list = article.getJSONArray("commentList").put(new JSONObject().put("name", user.get("name"))
                .put("culturalAvatar", user.optString("avatar")).put("content", content).put("time", time));
        article.put("comments", String.valueOf(list.length()));
    }

    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    private static Reply ok(String message) throws JSONException {
        return (Reply) new Reply().put("code", 200).put("message", message);
    }

    private static JSONObject error(int code, String message) {
        try {
            return new JSONObject().put("code", code).put("message", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A reply that can take all keys of a row. */
    private static class Reply extends JSONObject {
        Reply merge(JSONObject row) throws JSONException {
            for (Iterator<String> it = row.keys(); it.hasNext(); ) {
                String key = it.next();
                put(key, row.get(key));
            }
            return this;
        }
    }

    /** Query string, urlencoded or JSON body, and multipart fields (a file part gives "file" = its name and "file.size"). */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        decode(ex.getRequestURI().getRawQuery(), p);
        byte[] raw = readAll(ex.getRequestBody());
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (ct.startsWith("multipart/form-data")) {
            String latin = new String(raw, StandardCharsets.ISO_8859_1);
            for (String part : latin.split("--" + ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""))) {
                int split = part.indexOf("\r\n\r\n");
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(part);
                if (split < 0 || !m.find()) {
                    continue;
                }
                String value = part.substring(split + 4, part.length() - 2);
                if (m.group(3) != null) {
                    p.put("file", m.group(3));
                    p.put("file.size", String.valueOf(value.length()));
                } else {
                    p.put(m.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        } else if (text.startsWith("{")) {
            try {
                JSONObject o = new JSONObject(text);
                for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                    String key = it.next();
                    p.put(key, o.getString(key));
                }
            } catch (JSONException e) {
                throw new IOException(e);
            }
        } else {
            decode(text, p);
        }
        return p;
    }

    private static void decode(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            p.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** A plain 160x90 PNG in a colour taken from the seed (the path's hash). */
    private static byte[] png(int seed) throws IOException {
        BufferedImage image = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((seed & 0xff) / 255f, 0.35f, 0.85f);
        for (int y = 0; y < 90; y++) {
            for (int x = 0; x < 160; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
