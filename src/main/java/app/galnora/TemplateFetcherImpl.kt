/*
 * Fetches a TemplateEntry by id from the current user's templates collection through a
 * DocumentLoader and translates the loader's callbacks into TemplateListener calls. The fetcher
 * registers itself as the loader's listener when it is constructed. The caller sets its own
 * listener with setOnListener and then calls getTemplate. Results that arrive while no listener is
 * set are dropped.
 */
package app.galnora

import app.auth3.UserIdProvider
import app.diary.TemplateEntry
import app.firestore3.ReferenceProvider
import com.google.firebase.firestore.DocumentSnapshot
import document.fetch.DocumentLoader

class TemplateFetcherImpl(
    val getDocument: DocumentLoader,
    val getUserId: UserIdProvider,
    val datastoreReferences: ReferenceProvider
) : TemplateFetcher,
    DocumentLoader.DocumentLoaderListener {
    private var listener: TemplateFetcher.TemplateListener? = null

    private val TAG = TemplateFetcherImpl::class.simpleName

    init {
        getDocument.setOnListener(this)
    }

    override fun takingTooMuchTimeToLoadGetDocument() {
    }

    /**
     * An existing document that cannot be mapped to TemplateEntry is reported as failed, and a
     * missing document is reported as doesnotexists.
     */
    override fun document(documentId: String, documentSnapshot: DocumentSnapshot) {
        if (documentSnapshot.exists()) {
            documentSnapshot.toObject(TemplateEntry::class.java)?.let {
                listener?.template(templateEntry = it)
            } ?: run {
                listener?.failed()
            }
        } else {
            listener?.doesnotexists()
        }
    }

    override fun failedFetchingDocument(documentId: String) {
        listener?.failed()
    }

    /**
     * An incomplete task is reported the same way as a fetch failure.
     */
    override fun taskNotComplete() {
        listener?.failed()
    }

    override fun setOnListener(listener: TemplateFetcher.TemplateListener) {
        this.listener = listener
    }

    override fun getTemplate(id: String) {
        // When there is no user id, nothing is requested and no listener method is called.
        getUserId.getUserId()?.let { userId ->
            getDocument.getEntries(datastoreReferences.getTemplatesReference(userId), id)
        }
    }

    /**
     * Forwards teardown to the loader, so the owner should call it when it is destroyed.
     */
    override fun onDestroy() {
        getDocument.onDestroy()
    }

}
