/*
 * Defines a loader that fetches one document by id from a collection and reports back through the
 * listener set with setOnListener: the snapshot via document, or one of the three other callbacks.
 */
package document.fetch

import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentSnapshot

interface DocumentLoader {

    interface DocumentLoaderListener {
        fun taskNotComplete()
        fun takingTooMuchTimeToLoadGetDocument()
        fun failedFetchingDocument(documentId: String)

        /**
         * Delivers the fetched document snapshot.
         */
        fun document(documentId: String, documentSnapshot: DocumentSnapshot)
    }

    fun setOnListener(onListener: DocumentLoaderListener)
    fun getEntries(query: CollectionReference, documentId: String, getFromCache: Boolean = false)
    fun onDestroy()

    fun forceOffline()
}
