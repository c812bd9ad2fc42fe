// Stand-in for the event platform's REST backend (/api/v2), which can't be had here.
// HTTP server and router; the app reaches it once "https://<name>.example/" is rewritten to
// "http://127.0.0.1:<port>/".
package com.jalnono.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves the app's /api/v2 calls from the records of one JSON data file, on 127.0.0.1 only.
 * Every API route except the token endpoint needs a live Bearer access token and the
 * "signature" header the app sends (its ECLIB_GET_REG_EX value).
 */
public final class BackendServer {

    /** A route handler returns a JsonElement (sent as 200 JSON) or a {@link Resp}. */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A non-JSON or non-200 answer. */
    record Resp(int status, String contentType, byte[] body) {
        static Resp html(String html) {
            return new Resp(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    private record Route(String method, String[] parts, boolean open, boolean api, Handler handler) {}

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Store store;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final List<Route> routes = new ArrayList<>();

    private BackendServer(int port, Path dataFile) throws IOException {
        store = new Store(dataFile);
        new AuthRoutes(store).register(this);
        new AppRoutes(store).register(this);
        new PeopleRoutes(store).register(this);
        new ScheduleRoutes(store).register(this);
        new FavoriteRoutes(store).register(this);
        new SiteRoutes(store).register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
    }

    public static BackendServer start(int port, Path dataFile) throws IOException {
        BackendServer server = new BackendServer(port, dataFile);
        server.http.start();
        return server;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/backend/sample-data.json");
        BackendServer server = start(port, data);
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + server.getPort() + "/api/v2/");
    }

    /** An API route (path after /api/v2, "{name}" for a variable segment) that needs a token. */
    void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern.split("/"), false, true, handler));
    }

    /** A route that needs no token. */
    void openRoute(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern.split("/"), true, true, handler));
    }

    /** A page of the platform's web site (a path outside /api/v2), which needs no token. */
    void sitePage(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern.split("/"), true, false, handler));
    }

    private void handle(HttpExchange ex) throws IOException {
        int status;
        String type = "application/json; charset=utf-8";
        byte[] body;
        try {
            Req req = new Req(ex);
            synchronized (store) {
                Object out = dispatch(req);
                if (out instanceof Resp resp) {
                    status = resp.status();
                    type = resp.contentType();
                    body = resp.body();
                } else {
                    status = 200;
                    body = GSON.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (ApiError e) {
            status = e.status;
            body = GSON.toJson(e.body).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            ApiError err = ApiError.of(500, "Internal error", String.valueOf(e));
            status = 500;
            body = GSON.toJson(err.body).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private Object dispatch(Req r) throws Exception {
        if (!r.api) {
            // Uploaded profile photos, which the app loads as "<host>" + photo_url without headers.
            String path = "/" + String.join("/", r.segments);
            byte[] photo = store.uploads.get(path);
            if (r.method.equals("GET") && photo != null) return new Resp(200, "image/png", photo);
            // The pictures the data names, which the app loads as written ("https://<name>.example/...").
            if (r.method.equals("GET") && store.pictures.contains(path)) return new Resp(200, "image/png", Store.picture(path));
        }
        Route best = null;
        Map<String, String> bestVars = null;
        int bestLiterals = -1;
        for (Route route : routes) {
            if (!route.method().equals(r.method) || route.api() != r.api || route.parts().length != r.segments.size()) continue;
            Map<String, String> vars = new TreeMap<>();
            int literals = 0;
            boolean ok = true;
            for (int i = 0; i < route.parts().length && ok; i++) {
                String part = route.parts()[i];
                if (part.startsWith("{")) vars.put(part.substring(1, part.length() - 1), r.segments.get(i));
                else if (part.equals(r.segments.get(i))) literals++;
                else ok = false;
            }
            if (ok && literals > bestLiterals) {
                best = route;
                bestVars = vars;
                bestLiterals = literals;
            }
        }
        if (best == null) throw ApiError.notFound(r.api ? "Route" : "Resource");
        r.vars = bestVars;
        if (!best.open()) authenticate(r);
        return best.handler().handle(r);
    }

    private void authenticate(Req r) {
        String auth = r.header("authorization");
        if (auth == null || !auth.regionMatches(true, 0, "Bearer ", 0, 7)) throw ApiError.invalidToken();
        r.grant = store.grant(auth.substring(7).trim());
        if (r.grant == null) throw ApiError.invalidToken();
        String signature = r.header("signature");
        if (!store.regEx.equals(signature == null ? "" : signature.trim())) {
            throw ApiError.unauthorized("Invalid signature");
        }
    }
}
