// Part of the stand-in for the app's server (which can't be had): an HTTP server (the JDK's
// com.sun.net.httpserver) that answers the app's 81 endpoints from its seed data and in-memory state,
// and serves its own placeholder images at /images/<name>.png.
//
// In tests (before the first RetrofitHelper.getService()):
//     StubServer server = StubServer.start();  RetrofitHelper.baseUrl = server.url();  ...  server.stop();
// Alone (prints its address and keeps running; optional port, default a free one, and bind address):
//     mvn -q test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=test \
//         && java -cp target/test-classes:$(cat target/cp.txt) stubserver.StubServer 8080
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class StubServer {

    /** One request, with its query decoded (names too, so "retailers%5B%5D" reads as "retailers[]"). */
    static final class Req {
        String method, path, body = "", base;
        Headers headers;
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final List<Integer> pathIds = new ArrayList<>();

        String q(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        List<String> all(String name) {
            List<String> v = query.get(name);
            return v == null ? Collections.<String>emptyList() : v;
        }

        boolean has(String name) { return query.containsKey(name); }

        int qi(String name, int def) {
            String v = q(name);
            try {
                return v == null || v.trim().isEmpty() ? def : (int) Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String qs(String name) {
            String v = q(name);
            return v == null ? "" : v;
        }

        String header(String name) { return headers.getFirst(name); }

        String token() { return header("deviceToken"); }

        JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(body);
                return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }
    }

    /** An answer: a status and a JSON body (strict JSON, never empty). */
    static final class Resp {
        final int code;
        final JsonElement body;

        Resp(int code, JsonElement body) {
            this.code = code;
            this.body = body;
        }
    }

    interface Handler {
        Object handle(Req r);
    }

    static Resp err(int code, String message) {
        return new Resp(code, Js.o("message", message, "status", code));
    }

    final Seed seed;
    final State state;
    final Catalog catalog;
    private final Map<String, Handler> routes = new HashMap<>();
    private final AtomicInteger open = new AtomicInteger();
    private volatile long lastRequest;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });

    private StubServer(String host, int port) throws IOException {
        seed = Seed.load(LocalDateTime.now());
        state = new State(seed);
        catalog = new Catalog(seed, state);
        new DeviceApi(this).register();
        new CatalogApi(this).register();
        new FilterApi(this).register();
        http = HttpServer.create(new InetSocketAddress(host, port), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a fresh server (state from the seed) on 127.0.0.1 and a free port. */
    public static StubServer start() {
        return start("127.0.0.1", 0);
    }

    public static StubServer start(String host, int port) {
        try {
            return new StubServer(host, port);
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start: " + e, e);
        }
    }

    /** "http://127.0.0.1:<port>", without a trailing slash (RetrofitHelper.baseUrl takes it as is). */
    public String url() {
        InetSocketAddress a = http.getAddress();
        String host = a.getAddress().isAnyLocalAddress() ? "127.0.0.1" : a.getAddress().getHostAddress();
        return "http://" + host + ":" + a.getPort();
    }

    public int port() { return http.getAddress().getPort(); }

    public State state() { return state; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    void route(String method, String path, Handler h) {
        routes.put(method + " " + path, h);
    }

    /** True when no request is open and none has come for the given time (for tests). */
    public boolean quietFor(long millis) {
        return open.get() == 0 && System.currentTimeMillis() - lastRequest >= millis;
    }

    private void exchange(HttpExchange ex) throws IOException {
        open.incrementAndGet();
        lastRequest = System.currentTimeMillis();
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/images/")) {
                image(ex, path.substring("/images/".length()));
                return;
            }
            Req r = new Req();
            r.method = ex.getRequestMethod().toUpperCase();
            r.headers = ex.getRequestHeaders();
            r.body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            String host = r.header("Host");
            r.base = host != null && !host.isEmpty() ? "http://" + host : url();
            parseQuery(ex.getRequestURI().getRawQuery(), r.query);
            path = decode(path);
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            StringBuilder norm = new StringBuilder();
            for (String seg : path.split("/")) {
                if (seg.isEmpty()) continue;
                if (seg.matches("-?\\d+")) {
                    r.pathIds.add(Integer.parseInt(seg));
                    seg = "{id}";
                }
                norm.append('/').append(seg);
            }
            r.path = norm.length() == 0 ? "/" : norm.toString();
            Handler h = routes.get(r.method + " " + r.path);
            Resp resp;
            if (h == null) {
                resp = err(404, "no endpoint " + r.method + " " + r.path);
            } else {
                Object out;
                synchronized (state) {
                    out = h.handle(r);
                }
                resp = out instanceof Resp ? (Resp) out : new Resp(200, Js.el(out));
            }
            send(ex, resp.code, "application/json; charset=utf-8", resp.body.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    Js.o("message", String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
            lastRequest = System.currentTimeMillis();
            open.decrementAndGet();
        }
    }

    private void image(HttpExchange ex, String name) throws IOException {
        InputStream in = name.matches("[A-Za-z0-9_\\-]+\\.png")
                ? StubServer.class.getResourceAsStream("/stubserver/images/" + name) : null;
        if (in == null) {
            send(ex, 404, "application/json", "{\"message\":\"no image\"}".getBytes(StandardCharsets.UTF_8));
        } else {
            try (InputStream i = in) {
                ex.getResponseHeaders().set("Cache-Control", "max-age=86400");
                send(ex, 200, "image/png", readAll(i));
            }
        }
        ex.close();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equalsIgnoreCase("HEAD");
        ex.sendResponseHeaders(code, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void parseQuery(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String name = decode(eq < 0 ? part : part.substring(0, eq));
            String value = eq < 0 ? "" : decode(part.substring(eq + 1));
            into.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
    }

    /** Percent-decoding only: OkHttp sends a space as %20 and a '+' as is, so '+' stays '+'. */
    static String decode(String s) {
        if (s.indexOf('%') < 0) return s;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); ) {
            char c = s.charAt(i);
            if (c == '%' && i + 2 < s.length() && s.substring(i + 1, i + 3).matches("[0-9A-Fa-f]{2}")) {
                out.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
                i += 3;
            } else {
                int cp = s.codePointAt(i);
                byte[] b = new String(Character.toChars(cp)).getBytes(StandardCharsets.UTF_8);
                out.write(b, 0, b.length);
                i += Character.charCount(cp);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Runs the server alone: [port (default: a free one)] [bind address (default 127.0.0.1)]. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        String host = args.length > 1 ? args[1] : "127.0.0.1";
        StubServer s = start(host, port);
        System.out.println("Stand-in server for the app listening at " + s.url()
                + " (set RetrofitHelper.baseUrl to it; images at " + s.url() + "/images/<name>.png)");
        System.out.flush();
        Thread.currentThread().join();
    }
}
