/*
 * Deletes entry documents, either straight from a reference or by id under the current user's
 * entries collection. Deleting by id also removes the entry from the tags engine.
 */
package app.document

import app.auth3.UserIdProvider
import app.firestore3.ReferenceProvider
import com.melvoto.diary.Lastest.Modules.TagsEngine
import com.google.firebase.firestore.DocumentReference

class DocumentDeleterImpl(
    private val getUserId: UserIdProvider,
    private val datastoreReferences: ReferenceProvider,
    private val tagsEngine: TagsEngine
) : DocumentDeleter {

    override fun delete(documentReference: DocumentReference) {
        documentReference.delete()
    }

    /**
     * Returns false without deleting when no user id is available. It returns true once the delete
     * is issued, since the Firestore Task is not awaited and success is not confirmed.
     */
    override fun delete(documentId: String) : Boolean {
        val userId = getUserId.getUserId()
        userId?.let {
            datastoreReferences
                .getEntriesReference(userId)
                .document(documentId)
                .delete()
            //Update Tags Engine
            tagsEngine.deleteEntry(documentId)
            return true
        }
        return false
    }

}
