// Stand-in for com.google.firebase.database.FirebaseDatabase (firebase-database is not served by
// Maven Central): an in-memory JSON tree for the process. Values are kept as maps, Long, Double,
// String and Boolean (lists are stored as maps keyed 0..n, ServerValue.TIMESTAMP becomes the write
// time); ".info/connected" reads true. Value and child listeners are told about every change of
// their location on the main thread.
package com.google.firebase.database;

import com.google.firebase.standin.ClassMapper;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the whole database as one in-memory tree for the process, so data is lost when the process
 * ends and no other client sees it, unlike Firebase, where data lives on the server and is shared
 * between clients.
 */
public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private final Map<String, Object> root = new LinkedHashMap<>();
    private final Map<String, Object> onDisconnectWrites = new LinkedHashMap<>();
    private final List<Registration> registrations = new CopyOnWriteArrayList<>();

    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private final SecureRandom random = new SecureRandom();
    private long lastPushTime;
    private final int[] lastRandomChars = new int[12];

    private static final class Registration {
        final Query query;
        final ValueEventListener valueListener;
        final ChildEventListener childListener;
        Object last;

        Registration(Query query, ValueEventListener valueListener, ChildEventListener childListener) {
            this.query = query;
            this.valueListener = valueListener;
            this.childListener = childListener;
        }
    }

    private FirebaseDatabase() {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("connected", Boolean.TRUE);
        // The connected flag is fixed at true here, unlike Firebase, where .info/connected starts
        // false and changes as the client connects to and drops from the server.
        root.put(".info", info);
    }

    /**
     * The instance is not tied to any app configuration or database URL here, unlike Firebase,
     * where getInstance uses the default app's database.
     */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, normalize(path));
    }

    static String normalize(String path) {
        StringBuilder sb = new StringBuilder();
        for (String part : path.split("/")) {
            if (part.isEmpty()) continue;
            if (sb.length() > 0) sb.append('/');
            sb.append(part);
        }
        return sb.toString();
    }

    // ---- writes ----

    synchronized void write(String path, Object value) {
        Object plain = toTree(ClassMapper.toPlain(value), System.currentTimeMillis());
        if (path.isEmpty()) {
            root.clear();
            if (plain instanceof Map) root.putAll(cast(plain));
        } else {
            String[] parts = path.split("/");
            List<Map<String, Object>> chain = new ArrayList<>();
            Map<String, Object> node = root;
            for (int i = 0; i < parts.length - 1; i++) {
                chain.add(node);
                Object child = node.get(parts[i]);
                if (!(child instanceof Map)) {
                    if (plain == null) {
                        node = null;
                        break;
                    }
                    child = new LinkedHashMap<String, Object>();
                    node.put(parts[i], child);
                }
                node = cast(child);
            }
            if (node != null) {
                if (plain == null) node.remove(parts[parts.length - 1]);
                else node.put(parts[parts.length - 1], plain);
                // Locations left without children no longer exist.
                for (int i = chain.size() - 1; i >= 0 && node.isEmpty(); i--) {
                    chain.get(i).remove(parts[i]);
                    node = chain.get(i);
                }
            }
        }
        for (Registration r : registrations) dispatchChanges(r);
    }

    /**
     * Writes queued here are never applied in this stub, unlike Firebase, where the server
     * performs them once the client disconnects.
     */
    synchronized void queueOnDisconnect(String path, Object value) {
        onDisconnectWrites.put(path, ClassMapper.toPlain(value));
    }

    /** Plain value to stored tree: lists become maps keyed by index, empty maps vanish, server values resolve. */
    private static Object toTree(Object plain, long now) {
        if (plain instanceof Map) {
            Map<String, Object> map = cast(plain);
            // The server timestamp takes the device clock at the moment of the write here, whereas
            // Firebase fills in the server's own time.
            if (map.size() == 1 && "timestamp".equals(map.get(".sv"))) return now;
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : map.entrySet()) {
                Object v = toTree(e.getValue(), now);
                if (v != null) out.put(e.getKey(), v);
            }
            return out.isEmpty() ? null : out;
        }
        if (plain instanceof List) {
            Map<String, Object> out = new LinkedHashMap<>();
            List<?> list = (List<?>) plain;
            for (int i = 0; i < list.size(); i++) {
                Object v = toTree(list.get(i), now);
                if (v != null) out.put(String.valueOf(i), v);
            }
            return out.isEmpty() ? null : out;
        }
        if (plain instanceof com.google.firebase.Timestamp) return ((com.google.firebase.Timestamp) plain).toDate().getTime();
        return plain;
    }

    /** Stored value to what getValue() hands out: maps keyed by mostly filled indexes read as lists. */
    static Object toReadValue(Object stored) {
        if (!(stored instanceof Map)) return stored;
        Map<String, Object> map = cast(stored);
        Map<String, Object> out = new LinkedHashMap<>();
        int max = -1;
        boolean allIndexes = !map.isEmpty();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            out.put(e.getKey(), toReadValue(e.getValue()));
            Integer index = intKey(e.getKey());
            if (index == null || index < 0) allIndexes = false;
            else max = Math.max(max, index);
        }
        if (allIndexes && max < 2 * map.size()) {
            List<Object> list = new ArrayList<>(Collections.nCopies(max + 1, null));
            for (Map.Entry<String, Object> e : out.entrySet()) list.set(Integer.parseInt(e.getKey()), e.getValue());
            return list;
        }
        return out;
    }

    // ---- reads and listeners ----

    /** The value stored at a path, read at once, as the app's server reads the database (stand-in only). */
    public synchronized Object getValueNow(String path) {
        return toReadValue(evaluate(getReference(path)));
    }

    private synchronized Object evaluate(Query q) {
        Object node = root;
        if (!q.path.isEmpty()) {
            for (String part : q.path.split("/")) {
                node = node instanceof Map ? cast(node).get(part) : null;
            }
        }
        if (!(node instanceof Map)) return q.isPlainLocation() ? node : null;
        List<Map.Entry<String, Object>> children = new ArrayList<>(cast(node).entrySet());
        final String orderBy = q.orderByChild;
        Collections.sort(children, new Comparator<Map.Entry<String, Object>>() {
            @Override
            public int compare(Map.Entry<String, Object> a, Map.Entry<String, Object> b) {
                if (orderBy != null) {
                    int c = ClassMapper.compareValues(childValue(a.getValue(), orderBy), childValue(b.getValue(), orderBy));
                    if (c != 0) return c;
                }
                return compareKeys(a.getKey(), b.getKey());
            }
        });
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : children) {
            Object v = orderBy != null ? childValue(e.getValue(), orderBy) : e.getKey();
            if (q.startAt != null && ClassMapper.compareValues(v, q.startAt) < 0) continue;
            if (q.endAt != null && ClassMapper.compareValues(v, q.endAt) > 0) continue;
            if (q.limitToFirst >= 0 && out.size() >= q.limitToFirst) break;
            out.put(e.getKey(), ClassMapper.copy(e.getValue()));
        }
        return out.isEmpty() ? null : out;
    }

    private static Object childValue(Object node, String childPath) {
        Object v = node;
        for (String part : childPath.split("/")) v = v instanceof Map ? cast(v).get(part) : null;
        return v;
    }

    private static Integer intKey(String key) {
        try {
            return Integer.parseInt(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Integer keys first in numeric order, then the others in string order. */
    private static int compareKeys(String a, String b) {
        Integer ia = intKey(a), ib = intKey(b);
        if (ia != null && ib != null) return ia.compareTo(ib);
        if (ia != null) return -1;
        if (ib != null) return 1;
        return a.compareTo(b);
    }

    synchronized void addValueListener(final Query q, final ValueEventListener listener, boolean once) {
        final Object value = evaluate(q);
        final Registration r = new Registration(q, listener, null);
        r.last = value;
        if (!once) registrations.add(r);
        // The first snapshot is posted at once from the local tree, unlike Firebase, which can
        // wait for the server's data before calling a listener whose location is not cached.
        ClassMapper.postToMain(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(new DataSnapshot(q.getRef(), value));
            }
        });
    }

    synchronized void addChildListener(final Query q, final ChildEventListener listener) {
        final Registration r = new Registration(q, null, listener);
        r.last = new LinkedHashMap<String, Object>();
        registrations.add(r);
        dispatchChanges(r);
    }

    void removeListener(Object listener) {
        for (Registration r : registrations) {
            if (r.valueListener == listener || r.childListener == listener) registrations.remove(r);
        }
    }

    private void dispatchChanges(final Registration r) {
        final Object now = evaluate(r.query);
        final DatabaseReference ref = r.query.getRef();
        if (r.valueListener != null) {
            if (Objects.equals(now, r.last)) return;
            r.last = now;
            ClassMapper.postToMain(new Runnable() {
                @Override
                public void run() {
                    if (registrations.contains(r)) r.valueListener.onDataChange(new DataSnapshot(ref, now));
                }
            });
            return;
        }
        final Map<String, Object> before = cast(r.last);
        final Map<String, Object> after = now instanceof Map ? cast(now) : new LinkedHashMap<String, Object>();
        r.last = after;
        for (final Map.Entry<String, Object> e : before.entrySet()) {
            if (after.containsKey(e.getKey())) continue;
            ClassMapper.postToMain(new Runnable() {
                @Override
                public void run() {
                    if (registrations.contains(r)) r.childListener.onChildRemoved(new DataSnapshot(ref.child(e.getKey()), e.getValue()));
                }
            });
        }
        String previous = null;
        for (final Map.Entry<String, Object> e : after.entrySet()) {
            final String prev = previous;
            previous = e.getKey();
            final boolean added = !before.containsKey(e.getKey());
            if (!added && Objects.equals(before.get(e.getKey()), e.getValue())) continue;
            ClassMapper.postToMain(new Runnable() {
                @Override
                public void run() {
                    if (!registrations.contains(r)) return;
                    DataSnapshot snapshot = new DataSnapshot(ref.child(e.getKey()), e.getValue());
                    if (added) r.childListener.onChildAdded(snapshot, prev);
                    else r.childListener.onChildChanged(snapshot, prev);
                }
            });
        }
    }

    /** A chronological push key: 8 characters of time, then 12 random ones (bumped within one millisecond). */
    synchronized String pushId() {
        long now = System.currentTimeMillis();
        boolean sameTime = now == lastPushTime;
        lastPushTime = now;
        char[] id = new char[20];
        long t = now;
        for (int i = 7; i >= 0; i--) {
            id[i] = PUSH_CHARS.charAt((int) (t % 64));
            t /= 64;
        }
        if (!sameTime) {
            for (int i = 0; i < 12; i++) lastRandomChars[i] = random.nextInt(64);
        } else {
            int i = 11;
            while (i >= 0 && lastRandomChars[i] == 63) {
                lastRandomChars[i] = 0;
                i--;
            }
            if (i >= 0) lastRandomChars[i]++;
        }
        for (int i = 0; i < 12; i++) id[8 + i] = PUSH_CHARS.charAt(lastRandomChars[i]);
        return new String(id);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Object o) {
        return (Map<String, Object>) o;
    }
}
