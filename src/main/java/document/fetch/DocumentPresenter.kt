package document.fetch

import app.diary.DiaryEntry

/**
 * Fetches one diary entry by document id and reports the outcome to a single listener.
 */
interface DocumentPresenter {
    interface DocumentListener {
        fun takingTooMuchTimeToLoadDocument()
        fun failedFetchingDocument(documentId: String)
        /**
         * The diary entry fetched.
         * @param documentId the id of the fetched document.
         */
        fun document(documentId: String, diaryEntry: DiaryEntry)
    }

    fun onDestroy()
    fun setOnListener(onListener: DocumentListener)
    /**
     * Fetches the entry with the given document id.
     */
    fun getEntries(documentId: String)

    fun forceOffline()
}
