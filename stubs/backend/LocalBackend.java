// Stand-in for the app's own backend server (the server behind the URLs that remote config names,
// see src/main/resources/remote_config_defaults.json): a small HTTP server on this machine
// (127.0.0.1:8765), started by the start command and by the tests. It does the work of each
// endpoint that a built job calls:
//   POST /find_user_database_url  {"token": <Firebase ID token>, "timeZone": ..., "platform": ...}
//        -> {"status":"OK","exist_flg":"Y"|"N","map_uid":<uid>}: "Y" when the user keeps the diary in
//           Firestore, "N" for a user of the older Realtime Database. New users start on Firestore.
//   POST /createTagsIdsUrl  {"token": ..., "page_id": <entry id>, "tag_list_json": [{"name": ...}, ...]}
//        -> {"status":"success","tag_json":{<tag id>:{"name":...,"emoji":null}}}: each of the user's tag
//           names keeps one id, made the first time the name is sent.
//   POST /guide_web_view_url  {"token": ..., "type": <web guide type>}  (a web guide's api_details url)
//        -> {"status":"success","response_json":{"url": <this path>?type=<type>}}: the guide's page;
//      GET  /guide_web_view_url?type=<type> -> that page (HTML named after the guide type).
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class LocalBackend {

    public static final int PORT = 8765;

    private static HttpServer server;
    private static final Set<String> realtimeDatabaseUsers = Collections.synchronizedSet(new HashSet<>());
    /** uid -> tag name -> tag id */
    private static final Map<String, Map<String, String>> tagIds = new HashMap<>();

    private LocalBackend() {}

    /** Starts the server once per process; later calls do nothing. */
    public static synchronized void start() throws IOException {
        if (server != null) return;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/find_user_database_url", LocalBackend::findUserDatabase);
        server.createContext("/createTagsIdsUrl", LocalBackend::createTagIds);
        server.createContext("/guide_web_view_url", LocalBackend::guideWebView);
        server.createContext("/verify_email", LocalBackend::verifyEmail);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** Records that this user's diary lives in the Realtime Database (an account from before Firestore). */
    public static void addRealtimeDatabaseUser(String uid) {
        realtimeDatabaseUsers.add(uid);
    }

    private static void findUserDatabase(HttpExchange exchange) throws IOException {
        try {
            JSONObject body = new JSONObject(read(exchange.getRequestBody()));
            String uid = uidFromIdToken(body.optString("token"));
            if (uid == null) {
                answer(exchange, 401, new JSONObject().put("status", "ERROR").put("message", "invalid token"));
                return;
            }
            JSONObject result = new JSONObject()
                    .put("status", "OK")
                    .put("exist_flg", realtimeDatabaseUsers.contains(uid) ? "N" : "Y")
                    .put("map_uid", uid);
            answer(exchange, 200, result);
        } catch (JSONException e) {
            answer(exchange, 400, "{\"status\":\"ERROR\",\"message\":\"bad request\"}");
        }
    }

    private static void createTagIds(HttpExchange exchange) throws IOException {
        try {
            JSONObject body = new JSONObject(read(exchange.getRequestBody()));
            String uid = uidFromIdToken(body.optString("token"));
            org.json.JSONArray names = body.optJSONArray("tag_list_json");
            if (uid == null || names == null) {
                answer(exchange, 401, new JSONObject().put("status", "error"));
                return;
            }
            JSONObject tags = new JSONObject();
            synchronized (tagIds) {
                Map<String, String> ids = tagIds.computeIfAbsent(uid, u -> new HashMap<>());
                for (int i = 0; i < names.length(); i++) {
                    String name = names.getJSONObject(i).optString("name");
                    if (name.isEmpty()) continue;
                    String id = ids.computeIfAbsent(name, n -> "tag" + (ids.size() + 1));
                    tags.put(id, new JSONObject().put("name", name).put("emoji", JSONObject.NULL));
                }
            }
            answer(exchange, 200, new JSONObject().put("status", "success").put("tag_json", tags));
        } catch (JSONException e) {
            answer(exchange, 400, "{\"status\":\"error\"}");
        }
    }

    private static void guideWebView(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        if ("GET".equals(exchange.getRequestMethod()) && query != null && query.matches("type=\\w+")) {
            String type = query.substring(5).replace('_', ' ');
            byte[] page = ("<html><head><title>" + type + "</title></head><body><h1>" + type + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, page.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(page);
            }
            return;
        }
        try {
            JSONObject body = new JSONObject(read(exchange.getRequestBody()));
            String type = body.optString("type");
            if (uidFromIdToken(body.optString("token")) == null || !type.matches("\\w+")) {
                answer(exchange, 401, new JSONObject().put("status", "error"));
                return;
            }
            String url = "http://127.0.0.1:" + PORT + "/guide_web_view_url?type=" + type;
            answer(exchange, 200, new JSONObject().put("status", "success").put("response_json", new JSONObject().put("url", url)));
        } catch (JSONException e) {
            answer(exchange, 400, "{\"status\":\"error\"}");
        }
    }

    /**
     * GET /verify_email?oobCode=<code>: the link of a verification e-mail (printed by the auth stand-in's
     * sendEmailVerification); opening it marks the account verified -> {"status":"verified"}, or 400.
     */
    private static void verifyEmail(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        String code = query != null && query.startsWith("oobCode=") ? query.substring(8) : null;
        boolean verified = com.google.firebase.auth.FirebaseAuth.getInstance().applyActionCode(code).isSuccessful();
        answer(exchange, verified ? 200 : 400, verified ? "{\"status\":\"verified\"}" : "{\"status\":\"invalid or used link\"}");
    }

    /** The user id claim of a Firebase ID token (header.payload.signature, payload base64url JSON). */
    static String uidFromIdToken(String token) {
        String[] parts = token == null ? new String[0] : token.split("\\.");
        if (parts.length != 3) return null;
        try {
            JSONObject payload = new JSONObject(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
            String uid = payload.optString("user_id", payload.optString("sub"));
            return uid.isEmpty() ? null : uid;
        } catch (IllegalArgumentException | JSONException e) {
            return null;
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toString(StandardCharsets.UTF_8.name());
    }

    private static void answer(HttpExchange exchange, int code, JSONObject json) throws IOException {
        answer(exchange, code, json.toString());
    }

    private static void answer(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
