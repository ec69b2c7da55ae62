package app.firestore

import com.google.firebase.firestore.CollectionReference

/**
 * Updates entry fields either in a supplied collection or the current user's entries.
 */
interface EntryUpdater {
    /**
     * The boolean reports whether an update was issued for the current user.
     */
    fun updateEntry(documentId: String, map: HashMap<String, Any?>): Boolean
    fun updateEntry(collectionReference: CollectionReference, documentId: String, map: HashMap<String, Any?>)
}
