// A replacement of the app's backend for tests and tries on this machine, not the real service.
// StubServer: a small HTTP server on 127.0.0.1 that answers the app's requests
//   POST (form or multipart) or GET  /phoneMobile.do?act=NAME   the acts (JSON, or HTML for the WebView pages)
//   GET  /upload/<name>                                         uploaded and seeded images
//   POST /notify/alipay, /notify/wx                              payment notifications (as a payment service tells a shop)
//   GET  /staff/sms?phone=, /staff/approve?userId=, /staff/reject?userId=   what only tests and tries do
// Every act is a public method NAME(ActBase.Req) of one of the act classes; adding an act is adding such a
// method. All requests run under one lock (the store). The seed file is stubs/server/seed.json, relative to
// the working directory.
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    private final Store store;
    private final OrderActs orderActs;
    private final Map<String, Object> actTargets = new HashMap<>();
    private final Map<String, Method> actMethods = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);

    private StubServer(int port) throws IOException {
        store = new Store(Paths.get("stubs/server/seed.json"));
        orderActs = new OrderActs(store);
        for (Object acts : new Object[] {new AccountActs(store), new TripActs(store), orderActs, new MoreActs(store)}) {
            for (Method m : acts.getClass().getDeclaredMethods()) {
                if (Modifier.isPublic(m.getModifiers()) && Arrays.equals(m.getParameterTypes(), new Class<?>[] {ActBase.Req.class})) {
                    actTargets.put(m.getName(), acts);
                    actMethods.put(m.getName(), m);
                }
            }
        }
        // Send each reply at once: otherwise a reply on a kept-alive connection waits ~40 ms for a delayed ACK.
        System.setProperty("sun.net.httpserver.nodelay", "true");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(pool);
        http.createContext("/phoneMobile.do", this::act);
        http.createContext("/upload/", this::upload);
        http.createContext("/notify/alipay", ex -> notify(ex, true));
        http.createContext("/notify/wx", ex -> notify(ex, false));
        http.createContext("/staff/", this::staff);
        http.start();
    }

    /** Starts a server on 127.0.0.1 (port 0: any free port). */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String address() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code the gateway stand-in "sent" to phone, or null. */
    public String smsCode(String phone) {
        synchronized (store) {
            Store.Sms sms = store.sms.get(phone);
            return sms == null ? null : sms.code;
        }
    }

    /** Backend staff approve a guide's certification. */
    public void approveGuide(String userId) {
        decide(userId, 2, "导游认证已通过", "恭喜您，您的导游认证已通过审核，现在可以发布组团和抢单了。");
    }

    /** Backend staff reject a guide's certification; the guide may apply again. */
    public void rejectGuide(String userId) {
        decide(userId, 3, "导游认证未通过", "很抱歉，您的导游认证未通过审核，请核对资料后重新认证。");
    }

    private void decide(String userId, int auth, String title, String content) {
        synchronized (store) {
            Store.User u = store.users.get(userId);
            if (u == null) {
                throw new IllegalArgumentException("no user " + userId);
            }
            u.auth = auth;
            store.message(userId, title, content);
        }
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8188);
        System.out.println("stub backend at " + server.address());
    }

    // ----- HTTP -----

    private void act(HttpExchange ex) throws IOException {
        try {
            Map<String, String> query = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), query);
            Map<String, String> params = new LinkedHashMap<>();
            Map<String, byte[]> files = new LinkedHashMap<>();
            readBody(ex, params, files);
            // One screen posts to "phoneMobile.do??act=login".
            String act = query.containsKey("act") ? query.get("act") : query.get("?act");
            query.forEach(params::putIfAbsent);
            Object reply;
            Method method = actMethods.get(act);
            if (method == null) {
                reply = fail(ActBase.FAIL, "未知的请求：" + act);
            } else {
                ActBase.Req req = new ActBase.Req(params, files, base(ex));
                synchronized (store) {
                    try {
                        reply = method.invoke(actTargets.get(act), req);
                    } catch (InvocationTargetException e) {
                        if (!(e.getCause() instanceof ActBase.Fail)) {
                            throw e.getCause();
                        }
                        ActBase.Fail f = (ActBase.Fail) e.getCause();
                        reply = fail(f.code, f.getMessage());
                    }
                }
            }
            if (reply instanceof ActBase.Html) {
                send(ex, 200, "text/html", ((ActBase.Html) reply).page);
            } else {
                send(ex, 200, "application/json", reply.toString());
            }
        } catch (Throwable e) {
            e.printStackTrace();
            send(ex, 200, "application/json", fail(ActBase.FAIL, "服务器错误：" + e).toString());
        }
    }

    private static JsonObject fail(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("succeed", code);
        o.addProperty("sucInfo", message);
        return o;
    }

    private void upload(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/upload/".length());
        Store.Upload u;
        synchronized (store) {
            u = store.uploads.get(name);
        }
        if (u == null) {
            send(ex, 404, "text/plain", "not found");
            return;
        }
        ex.getResponseHeaders().set("Content-Type", u.contentType);
        ex.sendResponseHeaders(200, u.bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(u.bytes);
        }
    }

    /** A refused notification gets status 400 (the payment stand-ins read only the status). */
    private void notify(HttpExchange ex, boolean alipay) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), form);
        readBody(ex, form, new HashMap<>());
        boolean ok;
        synchronized (store) {
            ok = alipay ? orderActs.alipayNotify(form) : orderActs.wxNotify(form);
        }
        send(ex, ok ? 200 : 400, "text/plain", ok ? "success" : "fail");
    }

    private void staff(HttpExchange ex) throws IOException {
        Map<String, String> q = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), q);
        String path = ex.getRequestURI().getPath();
        try {
            if (path.equals("/staff/sms")) {
                String code = smsCode(String.valueOf(q.get("phone")));
                send(ex, code == null ? 404 : 200, "text/plain", code == null ? "no code" : code);
            } else if (path.equals("/staff/approve")) {
                approveGuide(q.get("userId"));
                send(ex, 200, "text/plain", "approved");
            } else if (path.equals("/staff/reject")) {
                rejectGuide(q.get("userId"));
                send(ex, 200, "text/plain", "rejected");
            } else {
                send(ex, 404, "text/plain", "not found");
            }
        } catch (IllegalArgumentException e) {
            send(ex, 404, "text/plain", e.getMessage());
        }
    }

    /** The address the request reached, for image and notification URLs. */
    private static String base(HttpExchange ex) {
        return "http://" + ex.getRequestHeaders().getFirst("Host");
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + ";charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ----- request bodies: application/x-www-form-urlencoded and multipart/form-data (UTF-8) -----

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(key, value);
        }
    }

    private static void readBody(HttpExchange ex, Map<String, String> params, Map<String, byte[]> files) throws IOException {
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            body = out.toByteArray();
        }
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (type.startsWith("multipart/form-data") && boundary.find()) {
            parseMultipart(body, boundary.group(1), params, files);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
    }

    private static final Pattern NAME = Pattern.compile("(?<![a-z])name=\"([^\"]*)\"");

    /** Parts are text fields, or files when their header names a filename (loopj sends streams so). */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params, Map<String, byte[]> files) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delimiter, start);
            int headerEnd = indexOf(body, blank, start);
            if (next < 0 || headerEnd < 0 || headerEnd > next) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
            Matcher name = NAME.matcher(headers);
            if (name.find()) {
                if (headers.contains("filename=")) {
                    files.put(name.group(1), content);
                } else {
                    params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
