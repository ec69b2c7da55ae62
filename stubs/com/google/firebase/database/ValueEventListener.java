// Stand-in for com.google.firebase.database.ValueEventListener (firebase-database is not served by
// Maven Central): hears the whole value at a location or query.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
