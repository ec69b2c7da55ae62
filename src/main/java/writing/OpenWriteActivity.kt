package writing

import android.app.Activity

/**
 * Opens the write page on an existing entry for editing.
 */
interface OpenWriteActivity {
    fun open(activity: Activity, documentId: String)
}
