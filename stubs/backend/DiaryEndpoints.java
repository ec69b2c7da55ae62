// Stand-in for the diary endpoints of the app's own backend server (see LocalBackend): each answers
// from the entries the user keeps in the Firestore stand-in (user/<uid>/entry, "dt" as the 17 digits
// yyyyMMddHHmmssSSS, "data" the text, "tag" the tag ids), the user named by the request's ID token.
//   POST /search_url  {"token", "search_word_list":[<keyword>], "sort_field":"ENTRY_DT", "sort_by":"dsc"|"asc"}
//        -> {"statusCode":200,"body":{"search_result":[{"PAGE_ID":<id>},...]}}: the entries whose title
//           or text holds every word of the keyword (any case), by date.
//   POST /throwbackUrl  {"token", "data":{"type":"onthisday","dt":<17 digits>}}
//        -> {"status":"success","response_json":{<id>:<dt>}}: the entries written on that month and day
//           of an earlier year.
//   POST /moodAnalyticsUrl  {"token", "agg_by":"D"|"M", "start_dt", "end_dt"}
//        -> {"status":"success","unlock_flg":"Y","response_json":{period_mood_agg_json, mood_cnt_json,
//           act_mood_agg_json, act_cnt_json, period_act_mood_agg_json, pos_act_list, neg_act_list}}: the
//           mood (1-5) of each entry in the range, read from its mood emoji or mood words, averaged per
//           day (D) or month (M); the entry's tags are its activities. Fewer than MIN_MOODS entries
//           with a mood give {"unlock_flg":"N","unlock_desc":<entries still needed>}.
//   POST /chatQAUrl  {"token", "data":{"input_text", "session_id", ...}}
//        -> {"status":"success","response_type":"text","response_content":...}: the entries that share
//           the most words with the question, with their dates (no language model: a plain search).
//   POST /chatSuggestionsUrl  {"token", "data":{"type":"suggest"}}
//        -> {"status":"success","response_json":{"1":...,"2":...}}: questions about the user's tags
//           and the words most used in the recent entries.
package backend;

import com.google.firebase.firestore.DocumentSnapshot;
import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

final class DiaryEndpoints {
    /** Entries with a mood a range needs before its insights unlock. */
    static final int MIN_MOODS = 3;
    /** The mood emojis of the insights chart, for moods 1 to 5. */
    private static final List<String> MOOD_EMOJIS = Arrays.asList("\ud83d\ude1e", "\ud83d\ude41", "\ud83d\ude10", "\ud83d\ude42", "\ud83d\ude06");
    private static final List<List<String>> MOOD_WORDS = Arrays.asList(
            Arrays.asList("awful", "terrible", "miserable", "depressed"),
            Arrays.asList("sad", "bad", "upset", "angry", "tired", "lonely"),
            Arrays.asList("okay", "ok", "fine", "normal"),
            Arrays.asList("good", "happy", "nice", "calm", "glad"),
            Arrays.asList("great", "amazing", "wonderful", "fantastic", "excited", "awesome"));
    private static final Set<String> COMMON_WORDS = new LinkedHashSet<>(Arrays.asList("the", "and", "for", "was", "were",
            "what", "when", "where", "how", "did", "does", "about", "with", "that", "this", "have", "has", "had", "you",
            "your", "are", "why", "who", "which", "from", "into", "then", "than", "there", "they", "them", "but", "not",
            "all", "any", "can", "will", "would", "could", "should", "been", "being", "its", "our", "out", "his", "her"));

    private DiaryEndpoints() {}

    static void search(HttpExchange exchange) throws IOException, JSONException {
        JSONObject body = LocalBackend.request(exchange);
        if (body == null) return;
        JSONArray keywords = body.optJSONArray("search_word_list");
        List<String> words = new ArrayList<>();
        for (int i = 0; keywords != null && i < keywords.length(); i++) words.addAll(words(keywords.getString(i), 1));
        List<DocumentSnapshot> found = new ArrayList<>();
        for (DocumentSnapshot entry : LocalBackend.entries(LocalBackend.uid(body))) {
            String text = (string(entry, "title") + " " + string(entry, "data")).toLowerCase(Locale.ROOT);
            boolean all = !words.isEmpty();
            for (String word : words) all &= text.contains(word);
            if (all) found.add(entry);
        }
        boolean ascending = "asc".equals(body.optString("sort_by"));
        found.sort((a, b) -> ascending ? Long.compare(dt(a), dt(b)) : Long.compare(dt(b), dt(a)));
        JSONArray result = new JSONArray();
        for (DocumentSnapshot entry : found) result.put(new JSONObject().put("PAGE_ID", entry.getId()));
        LocalBackend.answer(exchange, 200, new JSONObject().put("statusCode", 200)
                .put("body", new JSONObject().put("search_result", result)));
    }

    static void throwback(HttpExchange exchange) throws IOException, JSONException {
        JSONObject body = LocalBackend.request(exchange);
        if (body == null) return;
        String day = body.getJSONObject("data").getString("dt");
        if (day.length() < 8) {
            LocalBackend.answer(exchange, 400, new JSONObject().put("status", "error"));
            return;
        }
        JSONObject found = new JSONObject();
        for (DocumentSnapshot entry : LocalBackend.entries(LocalBackend.uid(body))) {
            String dt = String.valueOf(dt(entry));
            if (dt.length() == 17 && dt.substring(4, 8).equals(day.substring(4, 8)) && dt.substring(0, 4).compareTo(day.substring(0, 4)) < 0) {
                found.put(entry.getId(), dt(entry));
            }
        }
        LocalBackend.answer(exchange, 200, new JSONObject().put("status", "success").put("response_json", found));
    }

    static void moodAnalytics(HttpExchange exchange) throws IOException, JSONException {
        JSONObject body = LocalBackend.request(exchange);
        if (body == null) return;
        String uid = LocalBackend.uid(body);
        int periodDigits = "M".equals(body.optString("agg_by")) ? 6 : 8;
        long start = body.getLong("start_dt"), end = body.getLong("end_dt");
        Map<String, Object> tags = LocalBackend.tagDocument(uid);
        Map<String, List<Integer>> byPeriod = new TreeMap<>();
        Map<String, List<Integer>> byActivity = new TreeMap<>();
        Map<String, Map<String, List<Integer>>> byPeriodActivity = new TreeMap<>();
        Map<String, Integer> moodCount = new TreeMap<>();
        int rated = 0;
        for (DocumentSnapshot entry : LocalBackend.entries(uid)) {
            long dt = dt(entry);
            Integer mood = mood(string(entry, "title") + " " + string(entry, "data"));
            if (dt < start || dt > end || mood == null) continue;
            rated++;
            String period = String.valueOf(dt).substring(0, periodDigits);
            byPeriod.computeIfAbsent(period, k -> new ArrayList<>()).add(mood);
            moodCount.merge(String.valueOf(mood), 1, Integer::sum);
            if (!(entry.get("tag") instanceof List)) continue;
            for (Object id : (List<?>) entry.get("tag")) {
                Object tag = tags.get(String.valueOf(id));
                if (!(tag instanceof Map) || ((Map<?, ?>) tag).get("name") == null) continue;
                String name = String.valueOf(((Map<?, ?>) tag).get("name"));
                byActivity.computeIfAbsent(name, k -> new ArrayList<>()).add(mood);
                byPeriodActivity.computeIfAbsent(period, k -> new TreeMap<>()).computeIfAbsent(name, k -> new ArrayList<>()).add(mood);
            }
        }
        if (rated < MIN_MOODS) {
            LocalBackend.answer(exchange, 200, new JSONObject().put("status", "success").put("unlock_flg", "N")
                    .put("unlock_desc", String.valueOf(MIN_MOODS - rated)));
            return;
        }
        JSONObject periodMoods = new JSONObject(), activityMoods = new JSONObject(), activityCount = new JSONObject();
        JSONObject periodActivityMoods = new JSONObject();
        JSONArray positive = new JSONArray(), negative = new JSONArray();
        for (Map.Entry<String, List<Integer>> e : byPeriod.entrySet()) periodMoods.put(e.getKey(), average(e.getValue()));
        for (Map.Entry<String, List<Integer>> e : byActivity.entrySet()) {
            double average = average(e.getValue());
            activityMoods.put(e.getKey(), average);
            activityCount.put(e.getKey(), e.getValue().size());
            if (average >= 4) positive.put(e.getKey());
            if (average <= 2) negative.put(e.getKey());
        }
        for (Map.Entry<String, Map<String, List<Integer>>> e : byPeriodActivity.entrySet()) {
            JSONObject moods = new JSONObject();
            for (Map.Entry<String, List<Integer>> a : e.getValue().entrySet()) moods.put(a.getKey(), average(a.getValue()));
            periodActivityMoods.put(e.getKey(), moods);
        }
        JSONObject insights = new JSONObject().put("period_mood_agg_json", periodMoods).put("mood_cnt_json", new JSONObject(moodCount))
                .put("act_mood_agg_json", activityMoods).put("act_cnt_json", activityCount)
                .put("period_act_mood_agg_json", periodActivityMoods).put("pos_act_list", positive).put("neg_act_list", negative);
        LocalBackend.answer(exchange, 200, new JSONObject().put("status", "success").put("unlock_flg", "Y").put("response_json", insights));
    }

    static void chatAnswer(HttpExchange exchange) throws IOException, JSONException {
        JSONObject body = LocalBackend.request(exchange);
        if (body == null) return;
        Set<String> asked = new LinkedHashSet<>(words(body.getJSONObject("data").optString("input_text"), 3));
        asked.removeAll(COMMON_WORDS);
        Map<DocumentSnapshot, Integer> shared = new HashMap<>();
        for (DocumentSnapshot entry : LocalBackend.entries(LocalBackend.uid(body))) {
            Set<String> words = new LinkedHashSet<>(words(string(entry, "title") + " " + string(entry, "data"), 3));
            words.retainAll(asked);
            if (!words.isEmpty()) shared.put(entry, words.size());
        }
        List<DocumentSnapshot> best = new ArrayList<>(shared.keySet());
        best.sort((a, b) -> shared.get(a).equals(shared.get(b)) ? Long.compare(dt(b), dt(a)) : shared.get(b) - shared.get(a));
        StringBuilder answer = new StringBuilder();
        if (best.isEmpty()) {
            answer.append("I found nothing about ").append(asked.isEmpty() ? "that" : String.join(", ", asked)).append(" in your diary.");
        } else {
            answer.append("From your diary:");
            for (DocumentSnapshot entry : best.subList(0, Math.min(3, best.size()))) {
                answer.append("\n").append(date(dt(entry))).append(": ").append(string(entry, "data").trim());
            }
        }
        LocalBackend.answer(exchange, 200, new JSONObject().put("status", "success").put("response_type", "text")
                .put("response_content", answer.toString()));
    }

    static void chatSuggestions(HttpExchange exchange) throws IOException, JSONException {
        JSONObject body = LocalBackend.request(exchange);
        if (body == null) return;
        String uid = LocalBackend.uid(body);
        Set<String> topics = new LinkedHashSet<>();
        for (Object tag : LocalBackend.tagDocument(uid).values()) {
            Object name = ((Map<?, ?>) tag).get("name");
            if (name != null) topics.add(String.valueOf(name));
        }
        List<DocumentSnapshot> recent = new ArrayList<>(LocalBackend.entries(uid));
        recent.sort((a, b) -> Long.compare(dt(b), dt(a)));
        Map<String, Integer> used = new LinkedHashMap<>();
        for (DocumentSnapshot entry : recent.subList(0, Math.min(20, recent.size()))) {
            for (String word : words(string(entry, "data"), 4)) if (!COMMON_WORDS.contains(word)) used.merge(word, 1, Integer::sum);
        }
        List<String> frequent = new ArrayList<>(used.keySet());
        frequent.sort((a, b) -> used.get(b) - used.get(a));
        topics.addAll(frequent);
        JSONObject suggestions = new JSONObject();
        for (String topic : topics) {
            if (suggestions.length() == 5) break;
            suggestions.put(String.valueOf(suggestions.length() + 1), "What did I write about " + topic + "?");
        }
        LocalBackend.answer(exchange, 200, new JSONObject().put("status", "success").put("response_json", suggestions));
    }

    // ---- reading entries ----

    static long dt(DocumentSnapshot entry) {
        Object dt = entry.get("dt");
        return dt instanceof Number ? ((Number) dt).longValue() : 0L;
    }

    static String string(DocumentSnapshot entry, String field) {
        Object value = entry.get(field);
        return value == null ? "" : String.valueOf(value);
    }

    /** The lower-case words of a text with at least minLength letters or digits. */
    private static List<String> words(String text, int minLength) {
        List<String> words = new ArrayList<>();
        for (String word : text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) if (word.length() >= minLength) words.add(word);
        return words;
    }

    /** The entry's mood 1-5: the average of its mood emojis and mood words, or null without any. */
    static Integer mood(String text) {
        List<Integer> signs = new ArrayList<>();
        for (int i = 0; i < MOOD_EMOJIS.size(); i++) {
            for (int at = text.indexOf(MOOD_EMOJIS.get(i)); at >= 0; at = text.indexOf(MOOD_EMOJIS.get(i), at + 1)) signs.add(i + 1);
        }
        for (String word : words(text, 2)) {
            for (int i = 0; i < MOOD_WORDS.size(); i++) if (MOOD_WORDS.get(i).contains(word)) signs.add(i + 1);
        }
        return signs.isEmpty() ? null : (int) Math.round(average(signs));
    }

    private static double average(List<Integer> values) {
        double sum = 0;
        for (int v : values) sum += v;
        return sum / values.size();
    }

    /** "d MMM yyyy" of an entry date. */
    private static String date(long dt) {
        try {
            return new SimpleDateFormat("d MMM yyyy", Locale.US).format(new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).parse(String.valueOf(dt)));
        } catch (ParseException e) {
            return String.valueOf(dt);
        }
    }
}
