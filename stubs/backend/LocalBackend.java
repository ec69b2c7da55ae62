// Stand-in for the app's own backend server (the server behind the URLs that remote config names,
// see src/main/resources/remote_config_defaults.json): a small HTTP server on this machine
// (127.0.0.1:8765), started by the start command and by the tests. It does the work of each
// endpoint that a built job calls:
//   POST /find_user_database_url  {"token": <Firebase ID token>, "timeZone": ..., "platform": ...}
//        -> {"status":"OK","exist_flg":"Y"|"N","map_uid":<uid>}: "Y" when the user keeps the diary in
//           Firestore, "N" for a user of the older Realtime Database. New users start on Firestore.
//   POST /createTagsIdsUrl  {"token": ..., "page_id": <entry id>, "tag_list_json": [{"name": ...}, ...]}
//        -> {"status":"success","tag_json":{<tag id>:{"name":...,"emoji":...}}}: each of the user's tag
//           names keeps one id, made the first time the name is sent; the id is written where the
//           app reads it: the user's tag document (user/<uid>/tag/0), the entry's "tag" list and the
//           tag's index of entries (user/<uid>/gtag/<tag id>).
//   POST /guide_web_view_url  {"token": ..., "type": <web guide type>}  (a web guide's api_details url)
//        -> {"status":"success","response_json":{"url": <this path>?type=<type>}}: the guide's page;
//      GET  /guide_web_view_url?type=<type> -> that page (HTML named after the guide type).
//   The diary's other endpoints are in DiaryEndpoints (search, on this day, mood insights, chat) and
//   AccountEndpoints (tag edits, passcode recovery, billing, analytics with in-app messages, pages).
// Every sandbox of a test run loads its own copy of this class (and of the Firestore / Realtime
// Database stand-ins): the port is bound once per process, and each request goes to the endpoints of
// the copy started last, kept in the JDK's system properties, so it reads that sandbox's data.
package backend;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LocalBackend {

    public static final int PORT = 8765;

    /** System property keys of the process-wide server and of the endpoints of the newest copy. */
    private static final String SHARED_SERVER = "backend.LocalBackend.server";
    private static final String SHARED_HANDLER = "backend.LocalBackend.handler";

    /** This copy's endpoints. */
    private static Endpoints server;
    private static final Set<String> realtimeDatabaseUsers = Collections.synchronizedSet(new HashSet<>());

    private LocalBackend() {}

    /**
     * Serves this copy's endpoints: binds the port once per process (or again after stop()), and
     * from now on hands every request to this copy, the one of the running sandbox.
     */
    public static synchronized void start() throws IOException {
        if (server == null) {
            server = new Endpoints();
            server.createContext("/find_user_database_url", LocalBackend::findUserDatabase);
            server.createContext("/createTagsIdsUrl", LocalBackend::createTagIds);
            server.createContext("/guide_web_view_url", LocalBackend::guideWebView);
            server.createContext("/verify_email", LocalBackend::verifyEmail);
            server.createContext("/search_url", DiaryEndpoints::search);
            server.createContext("/throwbackUrl", DiaryEndpoints::throwback);
            server.createContext("/moodAnalyticsUrl", DiaryEndpoints::moodAnalytics);
            server.createContext("/chatQAUrl", DiaryEndpoints::chatAnswer);
            server.createContext("/chatSuggestionsUrl", DiaryEndpoints::chatSuggestions);
            server.createContext("/update_delete_tag_info_url", AccountEndpoints::updateDeleteTag);
            server.createContext("/forgotPasscodeUrl", AccountEndpoints::forgotPasscode);
            server.createContext("/billing_verifification_url", AccountEndpoints::verifyPurchase);
            server.createContext("/custom_app_analytics_url", AccountEndpoints::appAnalytics);
            server.createContext("/appTermsOfUse", AccountEndpoints::page);
            server.createContext("/appPrivacyPolicyUrl", AccountEndpoints::page);
            server.createContext("/termsOfUseInAppPurchase", AccountEndpoints::page);
            server.createContext("/insightsImage", AccountEndpoints::image);
            server.createContext("/in_app_message_create_account_image", AccountEndpoints::image);
            server.createContext("/in_app_message_share_image", AccountEndpoints::image);
        }
        server.start();
    }

    /** Stops the process-wide server, whichever copy bound it. */
    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** The endpoints of one copy, and the process-wide server they are served through. */
    private static final class Endpoints {
        interface Handler {
            void handle(HttpExchange exchange) throws IOException, JSONException;
        }

        private final Map<String, Handler> contexts = new HashMap<>();

        void createContext(String path, Handler handler) {
            contexts.put(path, handler);
        }

        private void handle(HttpExchange exchange) throws IOException {
            Handler handler = contexts.get(exchange.getRequestURI().getPath());
            try {
                if (handler != null) handler.handle(exchange);
                else answer(exchange, 404, "{\"status\":\"error\",\"message\":\"not found\"}");
            } catch (RuntimeException | JSONException e) {
                answer(exchange, 500, "{\"status\":\"error\",\"message\":\"server error\"}");
            }
        }

        void start() throws IOException {
            Map<Object, Object> shared = System.getProperties();
            synchronized (shared) {
                shared.put(SHARED_HANDLER, (HttpHandler) this::handle);
                if (shared.get(SHARED_SERVER) != null) return;
                HttpServer bound;
                try {
                    bound = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
                } catch (BindException e) {
                    return; // held by another server for now; this copy's endpoints are registered
                }
                bound.createContext("/", exchange -> ((HttpHandler) System.getProperties().get(SHARED_HANDLER)).handle(exchange));
                bound.start();
                shared.put(SHARED_SERVER, bound);
            }
        }

        void stop(int delay) {
            Object bound = System.getProperties().remove(SHARED_SERVER);
            if (bound != null) ((HttpServer) bound).stop(delay);
        }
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
            String pageId = body.optString("page_id");
            JSONObject tags = new JSONObject();
            synchronized (LocalBackend.class) {
                Map<String, Object> known = tagDocument(uid);
                DocumentSnapshot entry = user(uid).collection("entry").document(pageId).get().getResult();
                for (int i = 0; i < names.length(); i++) {
                    String name = names.getJSONObject(i).optString("name");
                    if (name.isEmpty()) continue;
                    String id = null;
                    for (Map.Entry<String, Object> tag : known.entrySet()) {
                        if (name.equals(((Map<?, ?>) tag.getValue()).get("name"))) id = tag.getKey();
                    }
                    if (id == null) {
                        id = user(uid).collection("tag").document().getId();
                        Map<String, Object> tag = new HashMap<>();
                        tag.put("name", name);
                        known.put(id, tag);
                        user(uid).collection("tag").document("0").set(Collections.singletonMap(id, tag), SetOptions.merge());
                    }
                    Object emoji = ((Map<?, ?>) known.get(id)).get("emoji");
                    tags.put(id, new JSONObject().put("name", name).put("emoji", emoji == null ? JSONObject.NULL : emoji));
                    if (entry.exists()) {
                        user(uid).collection("entry").document(pageId).update("tag", FieldValue.arrayUnion(id));
                        user(uid).collection("gtag").document(id).set(Collections.singletonMap(pageId,
                                Collections.singletonMap("dt", entry.get("dt"))), SetOptions.merge());
                    }
                }
            }
            answer(exchange, 200, new JSONObject().put("status", "success").put("tag_json", tags));
        } catch (JSONException e) {
            answer(exchange, 400, "{\"status\":\"error\"}");
        }
    }

    private static void guideWebView(HttpExchange exchange) throws IOException, JSONException {
        String query = exchange.getRequestURI().getQuery();
        if ("GET".equals(exchange.getRequestMethod()) && query != null && query.matches("type=\\w+")) {
            String type = query.substring(5).replace('_', ' ');
            answer(exchange, 200, "text/html; charset=utf-8",
                    ("<html><head><title>" + type + "</title></head><body><h1>" + type + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
            return;
        }
        JSONObject body = request(exchange);
        if (body == null) return;
        String type = body.optString("type");
        if (!type.matches("\\w+")) {
            answer(exchange, 400, new JSONObject().put("status", "error"));
            return;
        }
        String url = "http://127.0.0.1:" + PORT + "/guide_web_view_url?type=" + type;
        answer(exchange, 200, new JSONObject().put("status", "success").put("response_json", new JSONObject().put("url", url)));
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

    // ---- the user's data, read and written as the server does ----

    static com.google.firebase.firestore.DocumentReference user(String uid) {
        return FirebaseFirestore.getInstance().collection("user").document(uid);
    }

    /** The user's entries (id, fields) in the Firestore diary. */
    static List<DocumentSnapshot> entries(String uid) {
        return user(uid).collection("entry").get().getResult().getDocuments();
    }

    /** The user's tags: tag id -> {"name", "emoji"} (user/<uid>/tag/0). */
    @SuppressWarnings("unchecked")
    static Map<String, Object> tagDocument(String uid) {
        Map<String, Object> data = user(uid).collection("tag").document("0").get().getResult().getData();
        Map<String, Object> tags = new HashMap<>();
        if (data != null) {
            for (Map.Entry<String, Object> e : data.entrySet()) if (e.getValue() instanceof Map) tags.put(e.getKey(), new HashMap<>((Map<String, Object>) e.getValue()));
        }
        return tags;
    }

    /** The request body and its user (from the token), or null after answering 401. */
    static JSONObject request(HttpExchange exchange) throws IOException, JSONException {
        JSONObject body = new JSONObject(read(exchange.getRequestBody()));
        if (uidFromIdToken(body.optString("token")) != null) return body;
        answer(exchange, 401, "{\"status\":\"error\",\"error\":\"invalid token\"}");
        return null;
    }

    static String uid(JSONObject request) {
        return uidFromIdToken(request.optString("token"));
    }

    /** The user id claim of a Firebase ID token (header.payload.signature, payload base64url JSON). */
    static String uidFromIdToken(String token) {
        JSONObject payload = idTokenPayload(token);
        String uid = payload == null ? "" : payload.optString("user_id", payload.optString("sub"));
        return uid.isEmpty() ? null : uid;
    }

    /** The claims of a Firebase ID token, or null when it is not one. */
    static JSONObject idTokenPayload(String token) {
        String[] parts = token == null ? new String[0] : token.split("\\.");
        if (parts.length != 3) return null;
        try {
            return new JSONObject(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
        } catch (IllegalArgumentException | JSONException e) {
            return null;
        }
    }

    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toString(StandardCharsets.UTF_8.name());
    }

    static void answer(HttpExchange exchange, int code, JSONObject json) throws IOException {
        answer(exchange, code, json.toString());
    }

    static void answer(HttpExchange exchange, int code, String json) throws IOException {
        answer(exchange, code, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    static void answer(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
