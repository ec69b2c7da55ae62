package writing

import android.app.Activity
import android.content.Intent
import com.melvoto.diary.Lastest.Activity.Write.EntryMode
import com.melvoto.diary.Lastest.Activity.Write.WriteActivity

/**
 * Starts WriteActivity in edit mode for the document, for a result under the write request code,
 * so the caller's onActivityResult picks up the saved entry.
 */
class OpenWriteActivityImpl : OpenWriteActivity {

    private val STATE_WRITE_ACTIVITY = "STATE_WRITE_ACTIVITY"
    private val KEY_DOCUMENT_ID = "KEY_DOCUMENT_ID"
    private val REQUEST_WRITE_ACTIVITY = 1001

    override fun open(activity: Activity, documentId: String) {
        val intent = Intent(activity, WriteActivity::class.java)
        intent.putExtra(STATE_WRITE_ACTIVITY, EntryMode.EDIT.value)
        intent.putExtra(KEY_DOCUMENT_ID, documentId)
        activity.startActivityForResult(intent, REQUEST_WRITE_ACTIVITY)
    }
}
