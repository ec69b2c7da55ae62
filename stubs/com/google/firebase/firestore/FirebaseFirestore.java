// Stand-in for com.google.firebase.firestore.FirebaseFirestore (firebase-firestore is not served by
// Maven Central): an in-memory document store that keeps every collection and document written
// during the process. Reads and writes answer through already-completed Tasks (listeners still run
// on the main thread, as Tasks deliver them). It starts with the server content shipped in
// firestore_guides.json on the class path (the guides under guide/app/en-us).
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;
import com.google.firebase.Timestamp;
import com.google.firebase.standin.ClassMapper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    /** Document path ("user/uid/entry/id") to its fields. */
    private final Map<String, Map<String, Object>> documents = new TreeMap<>();

    FirebaseFirestore() {
        try (java.io.InputStream in = FirebaseFirestore.class.getClassLoader().getResourceAsStream(SHIPPED)) {
            if (in == null) throw new java.io.IOException(SHIPPED + " is not on the class path");
            org.json.JSONObject collections = new org.json.JSONObject(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
            for (java.util.Iterator<String> c = collections.keys(); c.hasNext(); ) {
                String collection = c.next();
                org.json.JSONObject docs = collections.optJSONObject(collection);
                if (docs == null) continue; // a note, not a collection
                for (java.util.Iterator<String> d = docs.keys(); d.hasNext(); ) {
                    String id = d.next();
                    documents.put(collection + "/" + id, castMap(plain(docs.get(id))));
                }
            }
        } catch (java.io.IOException | org.json.JSONException e) {
            android.util.Log.w("FirebaseFirestore", "Could not read " + SHIPPED, e);
        }
    }

    private static final String SHIPPED = "firestore_guides.json";

    /** A JSON value as a stored value: objects to maps, arrays to lists, whole numbers to Long. */
    private static Object plain(Object json) throws org.json.JSONException {
        if (json instanceof org.json.JSONObject) {
            org.json.JSONObject o = (org.json.JSONObject) json;
            Map<String, Object> map = new LinkedHashMap<>();
            for (java.util.Iterator<String> k = o.keys(); k.hasNext(); ) {
                String key = k.next();
                map.put(key, plain(o.get(key)));
            }
            return map;
        }
        if (json instanceof org.json.JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((org.json.JSONArray) json).length(); i++) list.add(plain(((org.json.JSONArray) json).get(i)));
            return list;
        }
        if (json instanceof Integer || json instanceof Long) return ((Number) json).longValue();
        if (json instanceof Number) return ((Number) json).doubleValue();
        return json == org.json.JSONObject.NULL ? null : json;
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        // The path is not checked in this stub, unlike Firestore, which throws
        // IllegalArgumentException when a collection path has an even number of segments.
        return new CollectionReference(this, collectionPath);
    }

    // ---- store operations used by the references and queries ----

    synchronized DocumentSnapshot read(DocumentReference ref, Source source) {
        Map<String, Object> data = documents.get(ref.getPath());
        // A read with any Source is answered from memory and never fails in this stub, unlike
        // Firestore, where a CACHE read of a document that is not cached fails.
        return new DocumentSnapshot(ref, data == null ? null : castMap(ClassMapper.copy(data)),
                new SnapshotMetadata(source == Source.CACHE));
    }

    synchronized void write(String path, Object data, boolean merge) {
        Object plain = ClassMapper.toPlain(data, FieldValue.class);
        if (!(plain instanceof Map)) throw new IllegalArgumentException("Invalid data. Data must be a Map or a custom object, but it was " + data);
        // Every serverTimestamp() sentinel in this write gets this one local clock reading at once
        // in this stub, unlike Firestore, which sets the server's time on commit and by default
        // reads the field as null in local snapshots until then.
        Timestamp now = Timestamp.now();
        Map<String, Object> target = merge && documents.containsKey(path)
                ? documents.get(path) : new LinkedHashMap<String, Object>();
        for (Map.Entry<String, Object> e : castMap(plain).entrySet()) {
            if (!merge && e.getValue() instanceof FieldValue.Delete) {
                throw new IllegalArgumentException("FieldValue.delete() can only be used with update() and set() with SetOptions.merge()");
            }
            apply(target, e.getKey(), e.getValue(), true, now);
        }
        documents.put(path, target);
    }

    synchronized void update(String path, Map<String, Object> fields) throws FirebaseException {
        Map<String, Object> target = documents.get(path);
        // The Task fails with a plain FirebaseException that carries no error code in this stub,
        // unlike Firestore, which fails it with a FirebaseFirestoreException whose code is
        // NOT_FOUND.
        if (target == null) throw new FirebaseException("NOT_FOUND: No document to update: " + path);
        Timestamp now = Timestamp.now();
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            Object value = ClassMapper.toPlain(e.getValue(), FieldValue.class);
            String[] parts = e.getKey().split("\\.");
            Map<String, Object> parent = target;
            for (int i = 0; i < parts.length - 1; i++) {
                Object child = parent.get(parts[i]);
                if (!(child instanceof Map)) {
                    child = new LinkedHashMap<String, Object>();
                    parent.put(parts[i], child);
                }
                parent = castMap(child);
            }
            apply(parent, parts[parts.length - 1], value, false, now);
        }
    }

    synchronized void delete(String path) {
        documents.remove(path);
    }

    synchronized QuerySnapshot run(Query query, Source source) {
        SnapshotMetadata metadata = new SnapshotMetadata(source == Source.CACHE);
        List<DocumentSnapshot> matches = new ArrayList<>();
        String prefix = query.collectionPath + "/";
        for (Map.Entry<String, Map<String, Object>> e : documents.entrySet()) {
            String path = e.getKey();
            if (!path.startsWith(prefix) || path.indexOf('/', prefix.length()) >= 0) continue;
            if (!query.matches(e.getValue())) continue;
            matches.add(new DocumentSnapshot(new DocumentReference(this, path), castMap(ClassMapper.copy(e.getValue())), metadata));
        }
        return new QuerySnapshot(query.arrange(matches), metadata);
    }

    /** Sets one field, resolving FieldValue sentinels; mergeMaps merges nested maps into stored ones. */
    private static void apply(Map<String, Object> target, String key, Object value, boolean mergeMaps, Timestamp now) {
        if (value instanceof FieldValue.Delete) {
            target.remove(key);
        } else if (value instanceof FieldValue.ServerTimestamp) {
            target.put(key, now);
        } else if (value instanceof FieldValue.ArrayUnion) {
            List<Object> list = new ArrayList<>();
            if (target.get(key) instanceof List) list.addAll(castList(target.get(key)));
            for (Object element : ((FieldValue.ArrayUnion) value).elements) {
                Object plain = ClassMapper.toPlain(element);
                if (!list.contains(plain)) list.add(plain);
            }
            target.put(key, list);
        } else if (value instanceof Map) {
            Map<String, Object> nested = mergeMaps && target.get(key) instanceof Map
                    ? castMap(target.get(key)) : new LinkedHashMap<String, Object>();
            for (Map.Entry<String, Object> e : castMap(value).entrySet()) apply(nested, e.getKey(), e.getValue(), mergeMaps, now);
            target.put(key, nested);
        } else {
            target.put(key, value);
        }
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> castMap(Object o) {
        return (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> castList(Object o) {
        return (List<Object>) o;
    }

    static String autoId() {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        java.security.SecureRandom random = new java.security.SecureRandom();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 20; i++) sb.append(chars.charAt(random.nextInt(chars.length())));
        return sb.toString();
    }
}
