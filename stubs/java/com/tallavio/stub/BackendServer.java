/*
 * Stand-in for the Big Health backend (https://service.example/fund/health/...), its file server
 * (https://file.example/...) and the weather API (http://www.weather.com.cn/adat/sk/...), which
 * can't be had. A small HTTP server on the JDK's com.sun.net.httpserver, bound to 127.0.0.1 on a
 * free port, keeping real state in memory seeded from backend-seed.json (stubs/resources). The app
 * reaches it when the system property bighealth.baseUrl holds baseUrl() (HttpClientConfigurer).
 */
package com.tallavio.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public class BackendServer {
    private static final String API = "/fund/health/";
    private static final String JSON = "application/json; charset=utf-8";

    // State, as the seed file holds it (Gson fills these classes).
    static class User {
        int id;
        String phone;
        String userName;
        String salesmanPhone;
        String source;
        String report;
        Set<Integer> readMessages;
    }

    static class Product {
        int id;
        String productName;
        String productType;
        String typeName;
        String remark;
        String price;
        boolean available;
        String coverImage;
        List<String> detailImages;
    }

    static class Banner {
        int id;
        String type;
        String name;
        int advType;
        String imgPath;
        String videoPath;
        String content;
    }

    static class Message {
        int id;
        int type;
        String title;
        String content;
        String createUserName;
        String createTime;
        boolean notice;
    }

    static class Appointment {
        int id;
        int userId;
        int productId;
        int status; // 0 预约中, 1 预约成功, -1 取消预约
        String appointmentTime;
    }

    static class FileSpec {
        String kind; // png, mp4, pdf, html
        int[] size;
        String color;
        String text;
    }

    static class Seed {
        List<User> users;
        List<Product> products;
        List<Banner> banners;
        List<Message> messages;
        List<Appointment> appointments;
        Map<String, JsonObject> weather;
        Map<String, FileSpec> files;
    }

    /** A reply: HTTP code, content type and body. */
    private static class Reply {
        final int code;
        final String type;
        final byte[] body;

        Reply(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Random random = new SecureRandom();
    private final HttpServer http;
    private final String baseUrl;
    private final Seed state;
    /** Files by path without the leading '/': bytes and content type. */
    private final Map<String, Reply> files = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>(); // token -> user id
    private final Map<String, String> loginCodes = new HashMap<>(); // phone -> code
    private final Map<String, String> registerCodes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();

    private BackendServer() throws IOException {
        // Listens on loopback at a port the system picks, not at the fixed remote hosts the app
        // normally calls, so the app reaches it only when told baseUrl().
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend-seed.json")) {
            if (in == null) {
                throw new IOException("backend-seed.json is not on the class path");
            }
            String text = new String(readAll(in), StandardCharsets.UTF_8);
            // Every URL in the seed is written as {base}path, so replies point at this server.
            state = gson.fromJson(text.replace("{base}", baseUrl), Seed.class);
        }
        for (Map.Entry<String, FileSpec> e : state.files.entrySet()) {
            FileSpec f = e.getValue();
            switch (f.kind) {
                case "png":
                    files.put(e.getKey(), new Reply(200, "image/png", StubFiles.png(f.size[0], f.size[1], f.color)));
                    break;
                case "mp4":
                    files.put(e.getKey(), new Reply(200, "video/mp4", StubFiles.mp4()));
                    break;
                case "pdf":
                    files.put(e.getKey(), new Reply(200, "application/pdf", StubFiles.pdf(f.text)));
                    break;
                default:
                    files.put(e.getKey(), new Reply(200, "text/html; charset=utf-8", f.text.getBytes(StandardCharsets.UTF_8)));
            }
        }
        http.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1 with a free port, seeded afresh. */
    public static BackendServer start() {
        try {
            // Each start builds a new server from the seed. Users, tokens, codes and appointments
            // live only in memory, so nothing written through the API outlives stop() or carries
            // over to the next start, unlike the stored data of the real backend.
            BackendServer server = new BackendServer();
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code sent to this phone (login or register), or null. */
    public synchronized String smsCode(String phone) {
        // This method is not part of the HTTP API. Tests call it to read the code that the real
        // backend would have sent to the phone by SMS.
        return lastCodes.get(phone);
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            readAll(ex.getRequestBody());
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            String token = ex.getRequestHeaders().getFirst("token");
            synchronized (this) {
                reply = route(ex.getRequestMethod(), path, query, token);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = json(500, "fail", "服务器内部错误", null);
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply route(String method, String path, Map<String, String> q, String token) {
        String api = path.startsWith(API) ? path.substring(API.length()) : null;
        if (api != null) {
            User user = userOf(token); // null without a valid token: such calls get loggedOut()
            switch (method + " " + api) {
                case "POST customer/sms/phone/code":
                    return sendCode(q.get("phone"), false);
                case "POST customer/sms/reg/phone/code":
                    return sendCode(q.get("phone"), true);
                case "POST customer/login/phone":
                    return login(q.get("phone"), q.get("code"));
                case "POST customer/register":
                    return register(q.get("phone"), q.get("code"), q.get("userName"), q.get("source"));
                case "GET customer/as/userinfo":
                    return user == null ? loggedOut() : userInfo(user);
                case "GET customer/as/signout":
                    return user == null ? loggedOut() : signOut(token);
                case "GET index/advertise":
                    return banners(q.get("type"));
                case "GET index/notice_board":
                    return noticeBoard();
                case "GET product/product":
                    return products();
                case "GET product/product_detail":
                    return user == null ? loggedOut() : productDetail(q.get("id"));
                case "POST product/appoint":
                    return user == null ? loggedOut() : appoint(user, q.get("productId"));
                case "GET mine/appoint_records":
                    return user == null ? loggedOut()
                            : appointRecords(user, q.get("status"), q.get("productType"), q.get("page"), q.get("pageSize"));
                case "PUT mine/appoint_cancel":
                    return user == null ? loggedOut() : cancel(user, q.get("id"));
                case "GET mine/msg-type":
                    return user == null ? loggedOut() : messageTypes(user);
                case "GET mine/msg":
                    return user == null ? loggedOut() : messages(user, q.get("type"), q.get("pageNum"), q.get("pageSize"));
                case "GET mine/platformbulletin":
                    return user == null ? loggedOut() : bulletin(user, q.get("id"));
                case "GET mine/salesman_phone":
                    return user == null ? loggedOut()
                            : user.salesmanPhone == null ? fail("暂无专属业务员") : ok("查询成功", user.salesmanPhone);
                case "GET mine/readContract":
                    return user == null ? loggedOut()
                            : user.report == null ? fail("暂无体检报告") : ok("查询成功", user.report);
                case "GET mine/getFileSize":
                    return fileSize(q.get("url"));
                default:
                    return json(404, "fail", "接口不存在: " + method + " " + path, null);
            }
        }
        if ("GET".equals(method) && path.startsWith("/adat/sk/") && path.endsWith(".html")) {
            // Only city codes keyed in the seed's weather map answer, always with the same seeded
            // values rather than live readings. Any other code gets a 404 page.
            JsonObject city = state.weather.get(path.substring(9, path.length() - 5));
            if (city == null) {
                return new Reply(404, "text/html; charset=utf-8", "<h1>404 Not Found</h1>".getBytes(StandardCharsets.UTF_8));
            }
            JsonObject body = new JsonObject();
            body.add("weatherinfo", city);
            return new Reply(200, JSON, gson.toJson(body).getBytes(StandardCharsets.UTF_8));
        }
        Reply file = files.get(path.substring(1));
        if ("GET".equals(method) && file != null) {
            return file;
        }
        return new Reply(404, "text/plain; charset=utf-8", ("Not Found: " + path).getBytes(StandardCharsets.UTF_8));
    }

    // --- customer ---

    private Reply sendCode(String phone, boolean forRegister) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            return fail("请输入正确的手机号");
        }
        boolean registered = userByPhone(phone) != null;
        if (forRegister && registered) {
            return fail("该手机号已注册，请直接登录");
        }
        if (!forRegister && !registered) {
            return fail("该手机号未注册，请先注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        (forRegister ? registerCodes : loginCodes).put(phone, code);
        lastCodes.put(phone, code);
        // No SMS is sent: the code is only printed to standard output and kept in lastCodes for
        // smsCode(), so a test reads it there instead of from a phone.
        System.out.println("[BackendServer] SMS to " + phone + ": 您的验证码是" + code);
        return ok("验证码已发送", null);
    }

    private Reply login(String phone, String code) {
        User user = userByPhone(phone);
        if (user == null) {
            return fail("该手机号未注册，请先注册");
        }
        if (code == null || !code.equals(loginCodes.get(phone))) {
            return fail("验证码错误");
        }
        loginCodes.remove(phone);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.id);
        return ok("登录成功", token);
    }

    private Reply register(String phone, String code, String userName, String source) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            return fail("请输入正确的手机号");
        }
        if (userByPhone(phone) != null) {
            return fail("该手机号已注册，请直接登录");
        }
        if (code == null || !code.equals(registerCodes.get(phone))) {
            return fail("验证码错误");
        }
        if (userName == null || userName.trim().isEmpty()) {
            return fail("用户名不能为空");
        }
        registerCodes.remove(phone);
        User user = new User();
        user.id = state.users.stream().mapToInt(u -> u.id).max().orElse(1000) + 1;
        user.phone = phone;
        user.userName = userName.trim();
        user.source = source;
        user.readMessages = new HashSet<>();
        state.users.add(user);
        return ok("注册成功", null);
    }

    private Reply signOut(String token) {
        tokens.remove(token);
        return ok("退出登录成功", null);
    }

    private Reply userInfo(User user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", user.id);
        data.put("userName", user.userName);
        data.put("phone", user.phone);
        data.put("salesmanPhone", user.salesmanPhone);
        return ok("查询成功", data);
    }

    // --- home page and products ---

    private Reply banners(String type) {
        List<Banner> list = new ArrayList<>();
        for (Banner b : state.banners) {
            if (b.type.equals(type)) {
                list.add(b);
            }
        }
        return ok("查询成功", list);
    }

    private Reply noticeBoard() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Message m : newestFirst(state.messages)) {
            if (m.notice) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", m.id);
                item.put("title", m.title);
                list.add(item);
            }
        }
        return ok("查询成功", list);
    }

    private Reply products() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Product p : state.products) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", p.id);
            item.put("productName", p.productName);
            item.put("remark", p.remark);
            item.put("price", p.price);
            item.put("coverImage", p.coverImage);
            list.add(item);
        }
        return ok("查询成功", list);
    }

    private Reply productDetail(String id) {
        Product p = product(id);
        if (p == null) {
            return fail("产品不存在");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", p.id);
        data.put("productName", p.productName);
        data.put("productType", p.productType);
        data.put("price", p.price);
        data.put("remark", p.remark);
        data.put("detailImages", p.detailImages);
        return ok("查询成功", data);
    }

    private Reply fileSize(String url) {
        Reply file = null;
        try {
            String path = url == null ? null : new URI(url).getPath();
            file = path == null || path.isEmpty() ? null : files.get(path.substring(1));
        } catch (Exception ignored) {
            // not a URL: no such file
        }
        if (file == null) {
            return fail("文件不存在");
        }
        // In whole megabytes, rounded up.
        return ok("查询成功", (file.body.length + (1 << 20) - 1) >> 20);
    }

    // --- appointments ---

    private Reply appoint(User user, String productId) {
        Product p = product(productId);
        if (p == null) {
            return fail("产品不存在");
        }
        if (!p.available) {
            return fail("该产品名额已约满，暂不可预约");
        }
        for (Appointment a : state.appointments) {
            if (a.userId == user.id && a.productId == p.id && a.status == 0) {
                return fail("您已预约该产品，请勿重复预约");
            }
        }
        Appointment a = new Appointment();
        a.id = state.appointments.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        a.userId = user.id;
        a.productId = p.id;
        a.status = 0;
        a.appointmentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        state.appointments.add(a);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", a.id);
        return ok("预约成功", data);
    }

    private Reply appointRecords(User user, String status, String productType, String page, String pageSize) {
        Integer wanted = null;
        if (status != null && !status.isEmpty()) {
            if (!status.equals("0") && !status.equals("1") && !status.equals("-1")) {
                return fail("预约状态不正确");
            }
            wanted = Integer.valueOf(status);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Appointment> mine = new ArrayList<>(state.appointments);
        mine.sort(Comparator.comparing((Appointment a) -> a.appointmentTime).thenComparing(a -> a.id).reversed());
        for (Appointment a : mine) {
            Product p = product(String.valueOf(a.productId));
            if (a.userId != user.id || (wanted != null && a.status != wanted)
                    || (productType != null && !productType.isEmpty() && !productType.equals(p.productType))) {
                continue;
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", a.id);
            item.put("productId", p.id);
            item.put("productName", p.productName);
            item.put("productType", p.typeName);
            item.put("appointmentTime", a.appointmentTime);
            item.put("status", a.status == 0 ? "预约中" : a.status == 1 ? "预约成功" : "取消预约");
            rows.add(item);
        }
        return page(rows, page, pageSize);
    }

    private Reply cancel(User user, String id) {
        Appointment found = null;
        for (Appointment a : state.appointments) {
            if (String.valueOf(a.id).equals(id) && a.userId == user.id) {
                found = a;
            }
        }
        if (found == null) {
            return fail("预约记录不存在");
        }
        if (found.status != 0) {
            return fail("该预约当前状态不可取消");
        }
        found.status = -1;
        return ok("取消预约成功", null);
    }

    // --- messages ---

    private Reply messageTypes(User user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int type = 2; type <= 3; type++) {
            Message latest = null;
            int unread = 0;
            for (Message m : newestFirst(state.messages)) {
                if (m.type == type) {
                    latest = latest == null ? m : latest;
                    unread += user.readMessages.contains(m.id) ? 0 : 1;
                }
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("type", type);
            item.put("typeName", type == 2 ? "公告类" : "新闻类");
            item.put("title", latest == null ? "" : latest.title);
            item.put("unreadMessage", unread);
            list.add(item);
        }
        return ok("查询成功", list);
    }

    private Reply messages(User user, String type, String pageNum, String pageSize) {
        if (!"2".equals(type) && !"3".equals(type)) {
            return fail("消息类型不正确");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Message m : newestFirst(state.messages)) {
            if (String.valueOf(m.type).equals(type)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", m.id);
                item.put("type", m.type);
                item.put("title", m.title);
                item.put("createTime", m.createTime);
                item.put("readFlag", user.readMessages.contains(m.id) ? 1 : 0);
                rows.add(item);
            }
        }
        return page(rows, pageNum, pageSize);
    }

    private Reply bulletin(User user, String id) {
        for (Message m : state.messages) {
            if (String.valueOf(m.id).equals(id)) {
                user.readMessages.add(m.id);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("id", m.id);
                data.put("type", m.type);
                data.put("title", m.title);
                data.put("content", m.content);
                data.put("createUserName", m.createUserName);
                data.put("createTime", m.createTime);
                return ok("查询成功", data);
            }
        }
        return fail("消息不存在");
    }

    // --- helpers ---

    /** One page of rows (page from 1); a page past the end is empty and the last page. */
    private Reply page(List<Map<String, Object>> rows, String pageText, String sizeText) {
        int pageNum;
        int pageSize;
        try {
            pageNum = pageText == null ? 1 : Integer.parseInt(pageText);
            pageSize = sizeText == null ? 10 : Integer.parseInt(sizeText);
        } catch (NumberFormatException e) {
            return fail("分页参数不正确");
        }
        if (pageNum < 1 || pageSize < 1) {
            return fail("分页参数不正确");
        }
        int pages = (rows.size() + pageSize - 1) / pageSize;
        int from = (int) Math.min((long) (pageNum - 1) * pageSize, rows.size());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("pageNum", pageNum);
        data.put("pageSize", pageSize);
        data.put("total", rows.size());
        data.put("pages", pages);
        data.put("isLastPage", pageNum >= pages);
        data.put("list", rows.subList(from, Math.min(from + pageSize, rows.size())));
        return ok("查询成功", data);
    }

    private List<Message> newestFirst(List<Message> messages) {
        List<Message> sorted = new ArrayList<>(messages);
        sorted.sort(Comparator.comparing((Message m) -> m.createTime).thenComparing(m -> m.id).reversed());
        return sorted;
    }

    private User userOf(String token) {
        Integer id = token == null ? null : tokens.get(token);
        for (User u : state.users) {
            if (id != null && u.id == id) {
                return u;
            }
        }
        return null;
    }

    private User userByPhone(String phone) {
        for (User u : state.users) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    private Product product(String id) {
        for (Product p : state.products) {
            if (String.valueOf(p.id).equals(id)) {
                return p;
            }
        }
        return null;
    }

    private Reply loggedOut() {
        return fail("登录已失效，请重新登录");
    }

    private Reply ok(String message, Object data) {
        return json(200, "success", message, data);
    }

    private Reply fail(String message) {
        return json(200, "fail", message, null);
    }

    private Reply json(int code, String status, String message, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", status);
        body.put("message", message);
        body.put("data", data);
        return new Reply(code, JSON, gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> parseQuery(String raw) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        return query;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
