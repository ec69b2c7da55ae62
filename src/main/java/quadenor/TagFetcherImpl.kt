/*
 * Loads the current user's tag document and turns it into a map from entry ids to their Long "dt"
 * values. The constructor registers this object as the DocumentLoader's listener, so loader
 * results come back through document, failedFetchingDocument or taskNotComplete. getTags stores
 * the tag id and then asks the loader for the document under the user's tag reference. Every
 * callback reports with that stored id, so getTags has to run before any callback arrives.
 */
package quadenor

import app.auth3.UserIdProvider
import app.firestore3.ReferenceProvider
import com.google.firebase.firestore.DocumentSnapshot
import document.fetch.DocumentLoader
import document.fetch.DocumentLoader.DocumentLoaderListener
import quadenor.TagFetcher.TagFetcherListener

class TagFetcherImpl(
    val getUser: UserIdProvider,
    private val getDocument: DocumentLoader,
    val datastoreReferences: ReferenceProvider
) : TagFetcher, DocumentLoaderListener {
    private var tag_id: String? = null
    var listener: TagFetcherListener? = null
    val TAG = TagFetcherImpl::class.java.simpleName

    private var isFromCache = false

    init {
        getDocument.setOnListener(this)
    }

    override fun setOnListener(listener: TagFetcherListener) {
        this.listener = listener
    }

    /**
     * Without a user id no request is made, so the listener gets no callback at all.
     */
    override fun getTags(tag_id: String) {
        this.tag_id = tag_id
        getUser.getUserId()?.let {
            getDocument.getEntries(
                datastoreReferences.getGTagReference(it),
                tag_id
            )
        }
    }

    override fun onDestroy() {
        getDocument.onDestroy()
    }

    override

    fun document(documentId: String, documentSnapshot: DocumentSnapshot) {
        val map = HashMap<String, Long>()
        if (documentSnapshot.metadata.isFromCache) {
            // Set on every snapshot, so fromCache reports the source of the latest snapshot.
            isFromCache = true
        } else {
            isFromCache = false
        }
        // keep the entries whose "dt" value is a Long
        documentSnapshot.data!!.entries.forEach {
            val id = it.key
            val properties = it.value
            if (id != null)
                if (properties != null) {
                    properties as HashMap<String, Any?>
                    try {
                        properties.get("dt")?.let {
                            if (it is Long) {
                                map[id] = it
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
        }
        // Finding no Long dt values is reported through failed, never as an empty entries map.
        if (map.size == 0) {
            listener?.failed(tag_id!!)
        } else {
            listener?.entries(tag_id!!, map, isFromCache)
        }
    }

    override fun failedFetchingDocument(documentId: String) {
        listener?.failed(tag_id!!)
    }

    override fun taskNotComplete() {
        listener?.failed(tag_id!!)
    }

    override fun takingTooMuchTimeToLoadGetDocument() {
    }
}
