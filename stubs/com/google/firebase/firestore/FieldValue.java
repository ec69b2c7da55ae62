// Stand-in for com.google.firebase.firestore.FieldValue (firebase-firestore is not served by Maven
// Central): sentinel values that the in-memory store resolves when a write is applied
// (server timestamp = the write time, delete = remove the field, arrayUnion = add missing elements).
package com.google.firebase.firestore;

import java.util.Arrays;
import java.util.List;

public abstract class FieldValue {
    FieldValue() {}

    static final class ServerTimestamp extends FieldValue {}

    static final class Delete extends FieldValue {}

    static final class ArrayUnion extends FieldValue {
        final List<Object> elements;

        ArrayUnion(List<Object> elements) {
            this.elements = elements;
        }
    }

    private static final FieldValue SERVER_TIMESTAMP = new ServerTimestamp();
    private static final FieldValue DELETE = new Delete();

    public static FieldValue serverTimestamp() {
        return SERVER_TIMESTAMP;
    }

    public static FieldValue delete() {
        return DELETE;
    }

    public static FieldValue arrayUnion(Object... elements) {
        return new ArrayUnion(Arrays.asList(elements));
    }
}
