// Stand-in for com.google.firebase.firestore.CollectionReference (firebase-firestore is not served
// by Maven Central): a collection of the in-memory store; a query over all of its documents that
// also hands out document references (document() makes a new random 20-character id).
package com.google.firebase.firestore;

public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    public DocumentReference document() {
        return document(FirebaseFirestore.autoId());
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, collectionPath + "/" + documentPath);
    }
}
