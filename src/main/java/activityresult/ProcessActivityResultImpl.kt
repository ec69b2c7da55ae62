package activityresult

import android.content.Intent
import app.diary.DiaryEntryParcel
import diary.entry.mapping.DiaryEntryMapper

/**
 * Holds at most one listener; a later setOnListener replaces it. The extras keys are those written
 * by app.result.DiaryResultSender.
 */
class ProcessActivityResultImpl(private val diaryEntryMapper: DiaryEntryMapper) : ProcessActivityResult {

    private var listener: ProcessActivityResult.ActivityResultListener? = null

    private val KEY_DIARY_ENTRY = "KEY_DIARY_ENTRY"
    private val KEY_DOCUMENT_ID = "KEY_DOCUMENT_ID"
    private val KEY_DOCUMENT_NEW = "KEY_DOCUMENT_NEW"
    private val KEY_DOCUMENT_DELETED = "KEY_DOCUMENT_DELETED"

    override fun processResult(intent: Intent?) {
        val extras = intent?.extras
        val parcel = extras?.getParcelable<DiaryEntryParcel>(KEY_DIARY_ENTRY)
        val documentId = extras?.getString(KEY_DOCUMENT_ID)
        if (parcel == null || documentId == null) {
            listener?.pageClosed()
            return
        }
        val diaryEntry = diaryEntryMapper.getDiaryEntry(parcel)
        if (extras.getBoolean(KEY_DOCUMENT_NEW)) {
            listener?.addEntriesFromLocal(documentId, diaryEntry)
        } else if (extras.getBoolean(KEY_DOCUMENT_DELETED, false)) {
            listener?.removeEntriesFromLocal(documentId)
        } else {
            listener?.changeCurrentyEntriesFromLocal(documentId, diaryEntry)
        }
        listener?.updateCompleted(documentId, diaryEntry)
    }

    override fun setOnListener(listener: ProcessActivityResult.ActivityResultListener) {
        this.listener = listener
    }
}
