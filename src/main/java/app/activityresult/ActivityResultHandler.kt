/*
 * Declares how an activity result Intent is turned into add, change, remove and completion
 * callbacks on one registered listener.
 */
package app.activityresult

import android.content.Intent
import app.diary.TemplateEntry

interface ActivityResultHandler {
    fun processResult(intent: Intent?)

    fun setOnListener(listener: EntryListener)

    interface EntryListener {
        fun addEntriesFromLocal(documentId: String, templateEntry: TemplateEntry)

        fun changeCurrentyEntriesFromLocal(documentId: String, templateEntry: TemplateEntry)

        fun removeEntriesFromLocal(documentId: String)

        fun updateCompleted(documentId: String, templateEntry: TemplateEntry)
    }
}
