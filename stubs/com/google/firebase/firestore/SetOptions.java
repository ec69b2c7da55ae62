// Stand-in for com.google.firebase.firestore.SetOptions (firebase-firestore is not served by Maven
// Central): merge() makes DocumentReference.set merge the given fields into the stored document.
package com.google.firebase.firestore;

public final class SetOptions {
    private static final SetOptions MERGE = new SetOptions(true);
    final boolean merge;

    private SetOptions(boolean merge) {
        this.merge = merge;
    }

    public static SetOptions merge() {
        return MERGE;
    }
}
