/*
 * Links a DocumentListener to a DocumentLoader. getEntries resolves the user's entries collection
 * and passes it to the loader, and the loader's callbacks return here to become a DiaryEntry or a
 * failure. It registers itself as the loader's listener at construction. Each forward to the
 * listener is a null-safe call, so results that arrive before setOnListener are dropped.
 */
package document.fetch

import app.auth3.UserIdProvider
import app.config.RemoteConfig
import app.diary.DiaryEntry
import app.firestore3.ReferenceProvider
import com.google.firebase.firestore.DocumentSnapshot

class DocumentPresenterImpl(
        val getUserId: UserIdProvider,
        val getDocumentReferences: ReferenceProvider,
        val getDocument: DocumentLoader,
        private val remoteConfigFirebase: RemoteConfig
): DocumentPresenter,
    DocumentLoader.DocumentLoaderListener {
    private var listener: DocumentPresenter.DocumentListener? = null
    private val TAG = DocumentPresenterImpl::class.simpleName
    /**
     * Holds the last id passed to getEntries, which taskNotComplete reports because that callback
     * carries no id.
     */
    private var documentId: String = ""
    init {
        getDocument.setOnListener(this)
    }

    override fun getEntries(documentId: String) {
        this.documentId = documentId
        val userId = getUserId.getUserId()
        // With no user id, no query is issued and failure is reported at once for the requested
        // id.
        if (userId != null) {
            getDocument.getEntries(
                    getDocumentReferences.getEntriesReference(userId),
                    documentId
            )
        } else {
            listener?.failedFetchingDocument(documentId)
        }
    }

    override fun onDestroy() {
        getDocument.onDestroy()
    }

    override fun taskNotComplete() {
        listener?.failedFetchingDocument(documentId)
    }

    override fun takingTooMuchTimeToLoadGetDocument() {
        listener?.takingTooMuchTimeToLoadDocument()
    }

    override fun failedFetchingDocument(documentId: String) {
        listener?.failedFetchingDocument(documentId)
    }

    override fun setOnListener(onListener: DocumentPresenter.DocumentListener) {
        listener = onListener
    }

    /**
     * extracting the document from the DocumentSnapshot and send it back to the listener.
     * @param documentSnapshot the snapshot which contains the document.
     */
    override fun document(documentId: String, documentSnapshot: DocumentSnapshot) {
        // A snapshot that cannot be mapped to DiaryEntry yields null and is reported as a failure
        // under the snapshot's own id.
        val diaryEntry = documentSnapshot.toObject(DiaryEntry::class.java)
        if (diaryEntry != null) {
            diaryEntry.checkImage()
            diaryEntry.checkHtml(remoteConfigFirebase.isRichEditor())
            listener?.document(
                    documentSnapshot.id,
                    diaryEntry
            )
        } else {
            listener?.failedFetchingDocument(documentSnapshot.id)
        }
    }


    override fun forceOffline() {
        getDocument.forceOffline()
    }

}
