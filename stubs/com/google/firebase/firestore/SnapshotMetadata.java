// Stand-in for com.google.firebase.firestore.SnapshotMetadata (firebase-firestore is not served by
// Maven Central): tells whether a snapshot was read from the cache. Writes to the in-memory store
// are applied at once, so no snapshot has pending writes.
package com.google.firebase.firestore;

public final class SnapshotMetadata {
    private final boolean fromCache;

    SnapshotMetadata(boolean fromCache) {
        this.fromCache = fromCache;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public boolean hasPendingWrites() {
        return false;
    }
}
