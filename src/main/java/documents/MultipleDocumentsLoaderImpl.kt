/*
 * Loads diary entries from document paths in batches of up to eight and relays each
 * DocumentPresenter result to a listener. fetchDocuments moves the next batch off the list into
 * requests, and each success or failure counts one arrival. Once a batch is complete, the listener
 * hears whether paths remain, and loadMore starts the next batch.
 */
package documents

import app.diary.DiaryEntry
import document.fetch.DocumentPresenter
import java.util.ArrayList

class MultipleDocumentsLoaderImpl(var getDiaryEntryDocument: DocumentPresenter) :
    MultipleDocumentsLoader,
    DocumentPresenter.DocumentListener {

    private val TAG = MultipleDocumentsLoaderImpl::class.java.simpleName

    private val paginatingFactor = 8

    private var listOfDocumentsToFetch = ArrayList<String>()
    private var listener: MultipleDocumentsLoader.Listener? = null

    private var counter = 0
    private var itemsLoaded = 0
    private var limitToLoad = 0

    init {
        // Registered at construction, so every result from this presenter arrives here.
        getDiaryEntryDocument.setOnListener(this)
    }

    override fun document(documentId: String, diaryEntry: DiaryEntry) {
        listener?.entryFromLoadMultipleDocuments(documentId, diaryEntry)
        incrementCounter()
    }

    override fun failedFetchingDocument(documentId: String) {
        incrementCounter()
    }

    fun incrementCounter() {
        itemsLoaded++

        if (itemsLoaded == limitToLoad) {
            checkIsMoreItemsToLoad()
        }
    }

    override fun takingTooMuchTimeToLoadDocument() {
    }

    override fun loadMore() {
        fetchDocuments()
    }

    private fun fetchDocuments() {
        limitToLoad = paginatingFactor
        if (listOfDocumentsToFetch.size > 0) {
            // Example: 20 paths give batches of 8, 8 and 4, with hasMore reported after the first
            // two and noMore after the third. An empty list sends no request and no listener call.
            if (listOfDocumentsToFetch.size < limitToLoad) {
                limitToLoad = listOfDocumentsToFetch.size
            }
            itemsLoaded = 0

            for (x in 0 until limitToLoad) {
                val tempDocument = listOfDocumentsToFetch[0]
                getDiaryEntryDocument.getEntries(tempDocument)
                listOfDocumentsToFetch.removeAt(0)
            }
        }
    }

    override fun setOnLoadMultipleDocumentListener(listener: MultipleDocumentsLoader.Listener) {
        this.listener = listener
    }

    override fun clear() {
        listOfDocumentsToFetch.clear()
        limitToLoad = 0
        itemsLoaded = 0
        counter = 0
    }

    override fun loadMultipleDocuments(
        list: ArrayList<String>
    ) {
        // The caller's list is kept by reference, and fetchDocuments removes from it, so that list
        // is drained as batches go out.
        listOfDocumentsToFetch = list

        // init
        fetchDocuments()
    }

    fun checkIsMoreItemsToLoad() {
        if (listOfDocumentsToFetch.size == 0) {
            listener?.noMoreDataToLoadFromLoadMultipleDocuments()
        } else {
            listener?.hasMoreDataToLoadFromLoadMultipleDocuments()
        }
    }

    override fun onDestroy() {
        getDiaryEntryDocument.onDestroy()
    }
}
