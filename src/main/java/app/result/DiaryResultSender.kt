/*
 * Packs a diary entry, its document id and its new and deleted flags into a Bundle. It sets these
 * as the activity's RESULT_OK result, which reaches the launching activity when this one finishes.
 */
package app.result

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.diary.DiaryEntryParcel

class DiaryResultSender : ResultSender {

    /**
     * The reader must use these same key strings to unpack the result.
     */
    val KEY_DIARY_ENTRY = "KEY_DIARY_ENTRY"
    val KEY_DOCUMENT_ID = "KEY_DOCUMENT_ID"
    val KEY_DOCUMENT_NEW = "KEY_DOCUMENT_NEW"
    val KEY_DOCUMENT_DELETED = "KEY_DOCUMENT_DELETED"

    override fun setResult(
        activity: Activity,
        diaryEntryParcable: DiaryEntryParcel,
        documentId: String,
        isNewEntry: Boolean,
        isDeleted: Boolean
    ) {
        val returnIntent = Intent()
        val bundle = Bundle()
        bundle.putParcelable(KEY_DIARY_ENTRY, diaryEntryParcable)
        bundle.putString(KEY_DOCUMENT_ID, documentId)
        bundle.putBoolean(KEY_DOCUMENT_NEW, isNewEntry)
        bundle.putBoolean(KEY_DOCUMENT_DELETED, isDeleted)
        returnIntent.putExtras(bundle)
        activity.setResult(Activity.RESULT_OK, returnIntent)
    }
}
