/*
 * Looks up the documents for a tag from one of two sources and reports them to a single listener,
 * sorted by date. When a document id is given, the TagFetcher is asked, and its entries callback
 * stores a key-to-date map. When the id is null, the local tags database is queried instead, and
 * its callbacks build the result from whatever map is already held. The init block registers this
 * object with both sources, so every answer arrives through the overridden callbacks.
 */
package app.documenttags

import app.diary.GTagReference
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.TagsRoom
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ProcessWriteTagsLocalDatabase
import quadenor.TagFetcher

class DocumentTagFetcherImpl(
        val getDocumentIdFromGTag: TagFetcher,
        val processCacheTagsLocalDatabase: ProcessWriteTagsLocalDatabase
) : DocumentTagFetcher, TagFetcher.TagFetcherListener, ProcessWriteTagsLocalDatabase.DocumentTagsListener {
    val TAG = DocumentTagFetcherImpl::class.java.simpleName

    var tag_name: String = "-1"

    override fun onDestroy() {
        getDocumentIdFromGTag.onDestroy()

    }

    /**
     * Each batch replaces the stored map instead of merging into it, so only the batch that
     * arrives with hasMore false is reported.
     */
    override fun entries(tag_id: String, map: HashMap<String, Long>, hasMore: Boolean) {
        this.map = map
        if (!hasMore) {
            produceResult()
        }
    }

    /**
     * On failure the listener still gets a call, with an empty list, so it is not left waiting.
     */
    override fun failed(tag_id: String) {
        val localPics = ArrayList<String>()
        listener?.documentsToFetch(localPics)
    }

    override fun setOnListener(documentTagListener: DocumentTagFetcher.DocumentTagListener) {
        this.listener = documentTagListener
    }

    /**
     * The tag name is stored before either lookup starts, but the result path never reads it back.
     */
    override fun getDocumentToFetch(documentId: String?, tag_name: String) {
        this.tag_name = tag_name
        if (documentId != null) {
            getDocumentIdFromGTag.getTags(documentId)
        } else {
            processCacheTagsLocalDatabase.getTagsbyDocument(tag_name)
        }
    }

    var map: HashMap<String, Long> = HashMap()

    init {
        this.getDocumentIdFromGTag.setOnListener(this)
        this.processCacheTagsLocalDatabase.setOnListener(this)
    }

    /**
     * The rows passed in are not read; the result comes from the current map, which may be empty
     * or left over from an earlier TagFetcher lookup.
     */
    override fun allTagsInLocalDbInDocument(documentHashMap: java.util.ArrayList<TagsRoom>) {
        produceResult()
    }

    override fun noTagsInLocalDbInDocument() {
        produceResult()
    }

    // Passes the collected documents to the listener, ordered by tag date
    fun produceResult() {
        val arry = ArrayList<GTagReference>()
        for ((key, value) in map) {
            arry.add(GTagReference(key, value))
        }
        // Sorts ascending by date; for example, entries a=30 and b=10 give [b, a]. Ties keep the
        // HashMap's unspecified iteration order.
        val array = arry.sortedWith(compareBy { it.date })

        listener?.documentsToFetch(ArrayList( array.map { it.document }))
    }

    var listener: DocumentTagFetcher.DocumentTagListener? = null
}
