/*
 * Writes field maps onto Firestore documents with update, either in the signed-in user's entries
 * collection or in a collection the caller supplies.
 */
package app.firestore

import app.auth3.UserIdProvider
import app.firestore3.ReferenceProvider
import com.google.firebase.firestore.CollectionReference

/**
 * Applies entry field updates through the Firestore document references for callers.
 */
class FirestoreEntryUpdater(
    private val getUserId: UserIdProvider,
    private val datastoreReferences: ReferenceProvider
) : EntryUpdater {
    override fun updateEntry(documentId: String, map: HashMap<String, Any?>): Boolean {
        getUserId.getUserId()?.let {
            datastoreReferences.getEntriesReference(it)
                .document(documentId)
                .update(map)
            // True means only that the update was issued. The returned Task is not awaited, so a
            // failed write still returns true. When no user id is available, nothing is written
            // and the method returns false.
            return true
        }
        return false
    }

    override fun updateEntry(
        collectionReference: CollectionReference,
        documentId: String,
        map: HashMap<String, Any?>
    ) {
        collectionReference.document(documentId)
            .update(map)
    }
}
