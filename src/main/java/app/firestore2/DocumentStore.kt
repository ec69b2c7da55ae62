/*
 * Writes a document into a collection chosen by the caller and issues ids for new documents.
 * Without a current user id, createNew returns false and getDocumentId returns null.
 */
package app.firestore2

import app.auth3.UserIdProvider
import app.firestore3.ReferenceProvider
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.SetOptions
import java.util.HashMap

/**
 * users以下にあるcollectionのdocumentを追加する
 */
class DocumentStore(
        private val getUserId: UserIdProvider,
        private val datastoreReferences: ReferenceProvider
): DocumentCreator {

    //debug
    private val TAG = DocumentStore::class.qualifiedName

    /**
     * firestore にcollectionを追加する
     * @param collectionReference collectionの指定
     * @param documentId collectionの名前
     * @param map collectionの中身
     */
    override fun createNew(collectionReference: CollectionReference, documentId: String, map: HashMap<String, Any>): Boolean {
        // The user id only gates the write; the target location comes from the caller's reference.
        val userId = getUserId.getUserId()
        if (userId != null) {
            // Merge keeps existing fields that are not in map, unlike the plain set in
            // DiaryDocumentStore. The write is not awaited, so true only means it was started.
            collectionReference.document(documentId).set(map, SetOptions.merge())
            return true
        }else{
            return false
        }
    }

    override fun getDocumentId(): String?{
        //idを発行する
        val userId = getUserId.getUserId()
        if (userId != null) {
            val reference = datastoreReferences.getUniqueId(userId)
            return reference
        }else{
            return null
        }
    }
}
