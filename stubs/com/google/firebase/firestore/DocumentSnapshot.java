// Stand-in for com.google.firebase.firestore.DocumentSnapshot (firebase-firestore is not served by
// Maven Central): a copy of one document of the in-memory store as it was when read. toObject maps
// the fields onto an app class through its setters or fields.
package com.google.firebase.firestore;

import com.google.firebase.standin.ClassMapper;

import java.util.Map;

public class DocumentSnapshot {
    private final DocumentReference reference;
    private final Map<String, Object> data;
    private final SnapshotMetadata metadata;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> data, SnapshotMetadata metadata) {
        this.reference = reference;
        this.data = data;
        this.metadata = metadata;
    }

    public String getId() {
        return reference.getId();
    }

    public boolean exists() {
        return data != null;
    }

    public Map<String, Object> getData() {
        return data == null ? null : FirebaseFirestore.castMap(ClassMapper.copy(data));
    }

    /** The value of a field; a dotted path reaches into nested maps. */
    public Object get(String field) {
        return ClassMapper.copy(Query.fieldValue(data, field));
    }

    public <T> T toObject(Class<T> valueType) {
        if (data == null) return null;
        return valueType.cast(ClassMapper.convert(data, valueType));
    }

    public SnapshotMetadata getMetadata() {
        return metadata;
    }

    Map<String, Object> rawData() {
        return data;
    }
}
