/*
 * Shows a confirmation dialog for deleting an entry, with a red delete button. Only that button
 * calls the listener; the cancel button has no callback here.
 */
package com.melvoto.diary.Lastest.UI.Dialog

import android.content.Context
import android.graphics.Color
import com.afollestad.materialdialogs.MaterialDialog
import com.melvoto.diary.R

class DeleteEntryDialog {

    interface DeleteEntryListener {
        fun deleteEntryFromDeleteEntryDialog()
    }

    /**
     * Builds and shows a new dialog on each call and returns nothing, so the caller keeps no
     * reference to it.
     */
    fun show(context: Context, listener: DeleteEntryListener) {
        MaterialDialog.Builder(context)
                .content(R.string.deleteNoteText)
                .positiveColor(Color.RED)
                .onPositive { dialog, which ->
                    listener.deleteEntryFromDeleteEntryDialog()
                }
                .positiveText(R.string.delete)
                .negativeText(R.string.cancel)
                .show()
    }

}
