package activityresult

import android.content.Intent
import app.diary.DiaryEntry

/**
 * Reads the result a write or view page sends back (see app.result.DiaryResultSender) and tells
 * the listener what happened to the entry.
 */
interface ProcessActivityResult {
    fun processResult(intent: Intent?)

    fun setOnListener(listener: ActivityResultListener)

    /**
     * updateCompleted follows whichever of add, change or remove applied; pageClosed is called
     * when the result carries no entry.
     */
    interface ActivityResultListener {
        fun removeEntriesFromLocal(documentId: String)

        fun pageClosed()

        fun updateCompleted(documentId: String, diaryEntry: DiaryEntry)

        fun addEntriesFromLocal(documentId: String, diaryEntry: DiaryEntry)

        fun changeCurrentyEntriesFromLocal(documentId: String, diaryEntry: DiaryEntry)
    }
}
