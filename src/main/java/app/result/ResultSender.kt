/*
 * Hands an edited diary entry, its id and its new and deleted flags back as an activity result.
 */
package app.result

import android.app.Activity
import app.diary.DiaryEntryParcel

interface ResultSender {
    fun setResult(
        activity: Activity,
        diaryEntryParcable: DiaryEntryParcel,
        documentId: String,
        isNewEntry: Boolean,
        deleted: Boolean
    )
}
