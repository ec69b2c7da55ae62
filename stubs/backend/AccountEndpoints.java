// Stand-in for the account endpoints of the app's own backend server (see LocalBackend), working on
// the user's data in the Firestore / Realtime Database stand-ins, the user named by the ID token:
//   POST /update_delete_tag_info_url  {"token", "ops":"U"|"D", "data":{"tag_id", "name"?, "emoji"?}}
//        -> {"status":"success"} or {"status":"error","error":...}: renames the tag or sets its emoji in
//           the user's tag document (the entries keep the tag's id), or deletes the tag from the tag
//           document, from every entry's tag list and its entry index (gtag).
//   POST /forgotPasscodeUrl  {"token", "type":"EmailForgotPasscode", "data":{"device_id", "email", "passcode"}}
//        -> {"status":"success"}: mails the passcode stored for that device (Realtime Database
//           Settings/<uid>/<device id>) to the account's address; the mails sent are kept in
//           sentMails(). Another address than the account's, or no stored passcode: "error".
//   POST /billing_verifification_url  {"purchase":{"token", "purchase_token"}, "sku":{"sku_id"}, "type"?}
//        -> {"db_status":"NOT_VERIFIED",...} for every purchase of a signed-in user (a billing stand-in
//           verifies none); a bad ID token: 401.
//   POST /custom_app_analytics_url  {"token", "type":"daily_user_usage_log"|"in_app_message_log", "data":{...}}
//        -> {"status":"success","in_app_ntfy":{"type":...}?}: records the event; a day's usage log of an
//           anonymous user is answered with the create-account message (in_app_login), of a signed-in
//           user with SHARE_AFTER_ENTRIES entries or more with the share message (share_app), each
//           message once per user.
//   GET /appTermsOfUse, /appPrivacyPolicyUrl, /termsOfUseInAppPurchase: a plain HTML page.
//   GET /insightsImage, /in_app_message_create_account_image, /in_app_message_share_image: a plain
//        grey PNG.
package backend;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.sun.net.httpserver.HttpExchange;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class AccountEndpoints {
    static final int SHARE_AFTER_ENTRIES = 5;
    private static final byte[] PLACEHOLDER_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAD0lEQVR4nGOYhwMwDC0JAE16doF3MWTkAAAAAElFTkSuQmCC");

    private static final List<String[]> mails = Collections.synchronizedList(new ArrayList<>());
    /** uid -> the events recorded and the in-app messages sent ("sent:<type>"). */
    private static final Map<String, List<String>> analytics = new HashMap<>();

    private AccountEndpoints() {}

    /** The mails sent so far: {to, subject, text}. */
    public static List<String[]> sentMails() {
        synchronized (mails) {
            return new ArrayList<>(mails);
        }
    }

    static void updateDeleteTag(HttpExchange exchange) throws IOException, JSONException {
        JSONObject body = LocalBackend.request(exchange);
        if (body == null) return;
        String uid = LocalBackend.uid(body);
        JSONObject data = body.getJSONObject("data");
        String id = data.getString("tag_id");
        String error = null;
        synchronized (LocalBackend.class) {
            Map<String, Object> tags = LocalBackend.tagDocument(uid);
            if (!tags.containsKey(id)) {
                error = "Tag not found";
            } else if ("D".equals(body.optString("ops"))) {
                LocalBackend.user(uid).collection("tag").document("0").update(id, FieldValue.delete());
                for (DocumentSnapshot entry : LocalBackend.entries(uid)) {
                    if (!(entry.get("tag") instanceof List) || !((List<?>) entry.get("tag")).contains(id)) continue;
                    List<Object> kept = new ArrayList<>((List<?>) entry.get("tag"));
                    kept.remove(id);
                    LocalBackend.user(uid).collection("entry").document(entry.getId()).update("tag", kept);
                }
                LocalBackend.user(uid).collection("gtag").document(id).delete();
            } else if ("U".equals(body.optString("ops")) && data.has("name")) {
                String name = data.getString("name");
                for (Map.Entry<String, Object> tag : tags.entrySet()) {
                    if (!tag.getKey().equals(id) && name.equals(((Map<?, ?>) tag.getValue()).get("name"))) error = "Tag already exists";
                }
                if (error == null) LocalBackend.user(uid).collection("tag").document("0").update(id + ".name", name);
            } else if ("U".equals(body.optString("ops")) && data.has("emoji")) {
                LocalBackend.user(uid).collection("tag").document("0").update(id + ".emoji", data.getString("emoji"));
            } else {
                error = "Unknown operation";
            }
        }
        LocalBackend.answer(exchange, 200, error == null ? new JSONObject().put("status", "success")
                : new JSONObject().put("status", "error").put("error", error));
    }

    static void forgotPasscode(HttpExchange exchange) throws IOException, JSONException {
        JSONObject body = LocalBackend.request(exchange);
        if (body == null) return;
        JSONObject data = body.getJSONObject("data");
        String account = LocalBackend.idTokenPayload(body.getString("token")).optString("email");
        Object setting = FirebaseDatabase.getInstance().getValueNow("Settings/" + LocalBackend.uid(body) + "/" + data.optString("device_id"));
        Object passcode = setting instanceof Map ? ((Map<?, ?>) setting).get("passcode") : null;
        if (account.isEmpty() || !account.equalsIgnoreCase(data.optString("email")) || passcode == null) {
            LocalBackend.answer(exchange, 200, new JSONObject().put("status", "error"));
            return;
        }
        mails.add(new String[] {account, "Your diary passcode",
                "You asked for the passcode of your diary on this device. Your passcode is " + passcode + "."});
        LocalBackend.answer(exchange, 200, new JSONObject().put("status", "success"));
    }

    static void verifyPurchase(HttpExchange exchange) throws IOException, JSONException {
        JSONObject body = new JSONObject(LocalBackend.read(exchange.getRequestBody()));
        JSONObject purchase = body.optJSONObject("purchase");
        if (purchase == null || LocalBackend.uidFromIdToken(purchase.optString("token")) == null) {
            LocalBackend.answer(exchange, 401, new JSONObject().put("db_status", "ERROR").put("db_msg", "invalid token"));
            return;
        }
        LocalBackend.answer(exchange, 200, new JSONObject().put("db_status", "NOT_VERIFIED")
                .put("db_msg", "purchase not verified").put("purchase_acked", false));
    }

    static void appAnalytics(HttpExchange exchange) throws IOException, JSONException {
        JSONObject body = LocalBackend.request(exchange);
        if (body == null) return;
        String uid = LocalBackend.uid(body);
        JSONObject firebase = LocalBackend.idTokenPayload(body.getString("token")).optJSONObject("firebase");
        boolean anonymous = "Y".equals(body.optJSONObject("data") == null ? null : body.getJSONObject("data").optString("anonymous_flg"))
                || (firebase != null && "anonymous".equals(firebase.optString("sign_in_provider")));
        String message = null;
        synchronized (analytics) {
            List<String> log = analytics.computeIfAbsent(uid, u -> new ArrayList<>());
            log.add(body.optString("type") + " " + body.optJSONObject("data"));
            if ("daily_user_usage_log".equals(body.optString("type"))) {
                if (anonymous) message = "in_app_login";
                else if (LocalBackend.entries(uid).size() >= SHARE_AFTER_ENTRIES) message = "share_app";
                if (message != null && log.contains("sent:" + message)) message = null;
                if (message != null) log.add("sent:" + message);
            }
        }
        JSONObject answer = new JSONObject().put("status", "success");
        if (message != null) answer.put("in_app_ntfy", new JSONObject().put("type", message));
        LocalBackend.answer(exchange, 200, answer);
    }

    static void page(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String title = path.equals("/appPrivacyPolicyUrl") ? "Privacy policy"
                : path.equals("/termsOfUseInAppPurchase") ? "Terms of purchase" : "Terms of use";
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>This page stands in for the " + title.toLowerCase(Locale.ROOT) + " of the diary app.</p></body></html>";
        LocalBackend.answer(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static void image(HttpExchange exchange) throws IOException {
        LocalBackend.answer(exchange, 200, "image/png", PLACEHOLDER_PNG);
    }
}
