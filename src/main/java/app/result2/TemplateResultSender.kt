/*
 * Contract for handing a template entry, its document id and new/deleted flags back to a calling
 * activity.
 */
package app.result2

import android.app.Activity
import app.diary.TemplateEntry

interface TemplateResultSender {

    fun setResult(activity: Activity, templateEntry: TemplateEntry, documentId: String, isNew: Boolean, isDeleted: Boolean)
}
