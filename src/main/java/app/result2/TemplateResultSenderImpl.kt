/*
 * Packs a template entry, its document id and its new and deleted flags into an Intent's extras
 * under fixed string keys, then sets that Intent as the activity's OK result.
 */
package app.result2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.diary.TemplateEntry

class TemplateResultSenderImpl : TemplateResultSender {

    // keys for the bundle to fill out and send
    private val KEY_TEMPLATE_ENTRY = "KEY_TEMPLATE_ENTRY"
    /**
     * The side that receives the result must read the extras with these same key strings.
     */
    private val KEY_DOCUMENT_ID = "KEY_DOCUMENT_ID"
    private val KEY_DOCUMENT_NEW = "KEY_DOCUMENT_NEW"
    private val KEY_DOCUMENT_DELETED = "KEY_DOCUMENT_DELETED"


    override fun setResult(
            activity: Activity,
            templateEntry: TemplateEntry,
            documentId: String,
            isNew: Boolean,
            isDeleted: Boolean) {

        val intent = Intent()
        val bundle = Bundle()
        // putParcelable compiles here only because TemplateEntry is Parcelable.
        bundle.putParcelable(KEY_TEMPLATE_ENTRY, templateEntry)
        bundle.putString(KEY_DOCUMENT_ID, documentId)
        bundle.putBoolean(KEY_DOCUMENT_NEW, isNew)
        bundle.putBoolean(KEY_DOCUMENT_DELETED, isDeleted)
        intent.putExtras(bundle)
        // The result is always RESULT_OK, even when isDeleted is true, and the caller receives it
        // only once the activity finishes.
        activity.setResult(Activity.RESULT_OK, intent)

    }
}
