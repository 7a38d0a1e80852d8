// Stand-in for the app's back-end server (which commands charging piles and cannot be had): a small
// HTTP server on 127.0.0.1 that answers each interface the app calls (POST /{interfaceName} with a
// JSON body) from its in-memory state, seeded from stubs/server/seed.json. It also stands in for the
// SMS gateway (it prints each code it "sends") and serves the published APK file for the update.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class StubServer {

    /** One interface: request JSON in, reply fields out. */
    interface Handler { Map<String, Object> handle(JsonObject req, HttpExchange ex); }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    final State state;
    private final HttpServer server;
    private final Map<String, Handler> routes = new HashMap<>();

    private StubServer(int port, String seedPath) throws Exception {
        state = State.load(seedPath);
        new Accounts(this).register(routes);
        new Stations(this).register(routes);
        new Charging(this).register(routes);
        new Wallet(this).register(routes);
        new Orders(this).register(routes);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    public static StubServer start(int port, String seedPath) {
        try {
            return new StubServer(port, seedPath);
        } catch (Exception e) {
            throw new RuntimeException("stub server failed to start: " + e, e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    public void stop() { server.stop(0); }

    /** The SMS gateway stand-in: the last code "sent" to this phone (null if none). */
    public String lastCode(String phone) {
        synchronized (state) {
            return state.sent.get(phone);
        }
    }

    /** The SMS gateway stand-in: prints the text and keeps it as the phone's last message. */
    void sms(String phone, String text) {
        state.sent.put(phone, text);
        System.out.println("[SMS] " + phone + ": " + text);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8092;
        String seed = args.length > 1 ? args[1] : "stubs/server/seed.json";
        StubServer s = start(port, seed);
        System.out.println("stub server on http://127.0.0.1:" + s.port() + "/ (seed " + seed + ")");
        Thread.currentThread().join();
    }

    // ---- HTTP ----
    private void serve(HttpExchange ex) throws IOException {
        try {
            String name = ex.getRequestURI().getPath().substring(1);
            if ("GET".equals(ex.getRequestMethod()) && name.startsWith("apk/") && name.endsWith(".apk")) {
                send(ex, 200, "application/vnd.android.package-archive", apk(name));
                return;
            }
            Handler h = routes.get(name);
            if (!"POST".equals(ex.getRequestMethod()) || h == null) {
                send(ex, 404, "text/plain; charset=UTF-8", new byte[0]);
                return;
            }
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            JsonElement e = body.trim().isEmpty() ? null : JsonParser.parseString(body);
            JsonObject req = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            Map<String, Object> reply;
            synchronized (state) {
                reply = h.handle(req, ex);
            }
            send(ex, 200, "application/json; charset=UTF-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) { os.write(body); }
        }
        ex.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** The published APK: a tiny archive made in memory (no signature, so the app's check refuses it). */
    private byte[] apk(String name) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("README.txt"));
            zip.write(("update package " + name.substring(4) + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    /** Base URL the app used to reach this server (for links in replies). */
    static String base(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort()) + "/";
    }

    // ---- JSON helpers for the handlers ----
    static Map<String, Object> ok() { return reply(0, null); }

    static Map<String, Object> fail(int failReason, String message) { return reply(failReason, message); }

    static Map<String, Object> expired() { return reply(40102, "登录已过期,请重新登录"); }

    private static Map<String, Object> reply(int failReason, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("failReason", failReason);
        if (message != null) m.put("message", message);
        return m;
    }

    /** Ordered map from key/value pairs: map("a", 1, "b", "x"). */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String str(JsonObject req, String key) {
        JsonElement e = req.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long num(JsonObject req, String key, long dflt) {
        String s = str(req, key);
        try { return s == null || s.isEmpty() ? dflt : (long) Double.parseDouble(s); } catch (NumberFormatException e) { return dflt; }
    }

    static boolean empty(String s) { return s == null || s.trim().isEmpty(); }

    /** Number text with a dot whatever the machine's locale. */
    static String fmt(String pattern, Object... args) { return String.format(java.util.Locale.ROOT, pattern, args); }

    /** Money in cents as the app's string ("12345" = 123.45 元). */
    static String cents(long c) { return Long.toString(c); }
}
