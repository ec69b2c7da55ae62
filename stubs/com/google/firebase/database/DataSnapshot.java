// Stand-in for com.google.firebase.database.DataSnapshot (firebase-database is not served by Maven
// Central): a copy of the value at a location of the in-memory tree (for a query: the matching
// children in query order). getValue(Class) maps it onto an app class through setters or fields.
package com.google.firebase.database;

import com.google.firebase.standin.ClassMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    public String getKey() {
        return ref.getKey();
    }

    public boolean exists() {
        return value != null;
    }

    /** The value as Long, Double, String, Boolean, Map or List (a map keyed 0..n reads as a list). */
    public Object getValue() {
        return FirebaseDatabase.toReadValue(value);
    }

    public <T> T getValue(Class<T> valueType) {
        Object plain = getValue();
        if (plain == null) return null;
        return valueType.cast(ClassMapper.convert(plain, valueType));
    }

    public long getChildrenCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot(ref.child(String.valueOf(e.getKey())), e.getValue()));
            }
        }
        return children;
    }
}
