/*
 * Shows a two-button confirmation dialog with MaterialDialog and passes the button taps to a
 * DialogListener. Each call to show builds and displays a new dialog and stores it, so dismiss
 * closes the latest one.
 */
package com.melvoto.diary.ui.Dialog

import android.content.Context
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

class DialogHelper(val listener: DialogListener, val context: Context) {

    /**
     * Holds only the most recently shown dialog. It is null until show runs, so calling dismiss
     * before then does nothing.
     */
    var materialDialog: MaterialDialog? = null

    fun dismiss() {
        materialDialog?.dismiss()
    }

    /**
     * ----------------- show a warning dialog ----------------
     */
    fun show(title: String, content: String, positiveText: String, negativeText: String) {
        // Overwrites any earlier reference without dismissing that dialog.
        materialDialog = MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText(positiveText)
                .autoDismiss(true)
                .negativeText(negativeText)
                .onPositive(object: MaterialDialog.SingleButtonCallback {
                    // Because autoDismiss is true, either button tap also closes the dialog, so
                    // listeners need not call dismiss.
                    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                        listener.onPositive()
                    }
                })
                .onNegative(object: MaterialDialog.SingleButtonCallback {
                    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                        listener.onNegative()
                    }
                })
                .build()
        materialDialog!!.show()
    }

    interface DialogListener {
        fun onNegative()
        fun onPositive()
    }

}
