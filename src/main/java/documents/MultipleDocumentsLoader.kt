/*
 * Declares a batched loader that fetches diary entries from document paths and passes each entry
 * to a listener, along with whether more batches remain; loadMore requests the next batch.
 */
package documents

import app.diary.DiaryEntry
import java.util.ArrayList

interface MultipleDocumentsLoader {
    interface Listener {
        fun entryFromLoadMultipleDocuments(documentId: String, diaryEntry: DiaryEntry)

        fun hasMoreDataToLoadFromLoadMultipleDocuments()
        fun noMoreDataToLoadFromLoadMultipleDocuments()
    }

    fun setOnLoadMultipleDocumentListener(listener: MultipleDocumentsLoader.Listener)

    fun loadMultipleDocuments(listOfCalendarDaysDocumentsPath: ArrayList<String>)
    fun loadMore()
    fun onDestroy()

    fun clear()
}
