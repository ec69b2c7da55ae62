/*
 * Turns a result Intent into listener callbacks by reading a parcelable template entry and a
 * document id from the extras. It rebuilds the entry, then reports it as added, changed or removed
 * according to two boolean flags, and ends with a completion call. The listener comes from
 * setOnListener, and results processed before it is set are silently dropped.
 */
package app.activityresult

import android.content.Intent
import app.diary.TemplateEntry

class ActivityResultHandlerImpl : ActivityResultHandler {

    private var listener: ActivityResultHandler.EntryListener? = null

    private val KEY_TEMPLATE_ENTRY = "KEY_TEMPLATE_ENTRY"
    private val KEY_DOCUMENT_ID = "KEY_DOCUMENT_ID"
    private val KEY_DOCUMENT_NEW = "KEY_DOCUMENT_NEW"
    private val KEY_DOCUMENT_DELETED = "KEY_DOCUMENT_DELETED"

    override fun processResult(intent: Intent?) {
        intent?.let {
            // A non-null intent without extras throws here, while a missing template entry just
            // ends processing.
            val extras = intent.extras!!
            val templateEntry = extras.getParcelable<TemplateEntry>(KEY_TEMPLATE_ENTRY)
            if (templateEntry != null) {
                val documentId = extras.getString(KEY_DOCUMENT_ID)
                val getNewEntry = extras.getBoolean(KEY_DOCUMENT_NEW)
                // A fresh TemplateEntry is built from pageId, dt, name and data rather than
                // passing the parcelled instance on.
                val returnEntry = TemplateEntry(
                    pageId = templateEntry.pageId,
                    dt = templateEntry.dt,
                    name = templateEntry.name,
                    data = templateEntry.data
                )
                // The new flag wins over the deleted flag, so new=true with deleted=true still
                // calls addEntriesFromLocal.
                if (getNewEntry) {
                    listener?.addEntriesFromLocal(documentId!!, returnEntry)
                } else {
                    val deleteDoc = extras.getBoolean(KEY_DOCUMENT_DELETED, false)
                    if (!deleteDoc) {
                        listener?.changeCurrentyEntriesFromLocal(documentId!!, returnEntry)
                    } else {
                        listener?.removeEntriesFromLocal(documentId!!)
                    }
                }
                // Runs after every branch, removal included, and a missing document id makes !!
                // throw.
                listener?.updateCompleted(documentId!!, returnEntry)
            }
        }
    }

    override fun setOnListener(listener: ActivityResultHandler.EntryListener) {
        this.listener = listener
    }

}
