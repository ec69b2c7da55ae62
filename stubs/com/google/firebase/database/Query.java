// Stand-in for com.google.firebase.database.Query (firebase-database is not served by Maven
// Central): a location of the in-memory tree, optionally ordered by a child value, bounded by
// startAt/endAt and limited to the first n children; listeners added here hear its current value
// and every later change, on the main thread.
package com.google.firebase.database;

public class Query {
    final FirebaseDatabase database;
    final String path;
    final String orderByChild;
    final Object startAt;
    final Object endAt;
    final int limitToFirst;

    Query(FirebaseDatabase database, String path, String orderByChild, Object startAt, Object endAt, int limitToFirst) {
        this.database = database;
        this.path = path;
        this.orderByChild = orderByChild;
        this.startAt = startAt;
        this.endAt = endAt;
        this.limitToFirst = limitToFirst;
    }

    boolean isPlainLocation() {
        return orderByChild == null && startAt == null && endAt == null && limitToFirst < 0;
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(database, path);
    }

    public Query orderByChild(String child) {
        return new Query(database, path, child, startAt, endAt, limitToFirst);
    }

    public Query startAt(String value) {
        return new Query(database, path, orderByChild, value, endAt, limitToFirst);
    }

    public Query startAt(double value) {
        return new Query(database, path, orderByChild, value, endAt, limitToFirst);
    }

    public Query endAt(String value) {
        return new Query(database, path, orderByChild, startAt, value, limitToFirst);
    }

    public Query endAt(double value) {
        return new Query(database, path, orderByChild, startAt, value, limitToFirst);
    }

    public Query limitToFirst(int limit) {
        return new Query(database, path, orderByChild, startAt, endAt, limit);
    }

    /** All data lives in memory, so every location is always synced. */
    public void keepSynced(boolean keepSynced) {
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.addValueListener(this, listener, true);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addValueListener(this, listener, false);
        return listener;
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.addChildListener(this, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        database.removeListener(listener);
    }
}
