// Stand-in for com.google.firebase.firestore.Source (firebase-firestore is not served by Maven
// Central): where a read is answered from. The in-memory store answers all of them; a CACHE read
// is reported as coming from the cache in the snapshot metadata.
package com.google.firebase.firestore;

public enum Source {
    DEFAULT,
    SERVER,
    CACHE
}
