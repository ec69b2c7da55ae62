/*
 * Shows a confirmation dialog for discarding an entry, with a red discard button that alone calls
 * the listener; pressing cancel triggers nothing.
 */
package com.melvoto.diary.Lastest.UI.Dialog

import android.content.Context
import android.graphics.Color
import com.afollestad.materialdialogs.MaterialDialog
import com.melvoto.diary.R

class DiscardEntryDialog {

    interface DiscardEntryListener {
        fun discardEntryFromDialog()
    }

    /**
     * Each call shows a fresh dialog; calling twice stacks two dialogs.
     */
    fun show(context: Context,listener: DiscardEntryListener) {
        MaterialDialog.Builder(context)
            .content(R.string.discardDiaryText)
            .positiveColor(Color.RED)
            .onPositive { dialog, which ->
                listener.discardEntryFromDialog()
            }
            .positiveText(R.string.discard)
            .negativeText(R.string.cancel)
            .show()
    }

}
