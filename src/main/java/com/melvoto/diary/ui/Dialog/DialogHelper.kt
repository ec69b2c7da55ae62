package com.melvoto.diary.ui.Dialog

import android.content.Context
import m3.DialogAction
import m3.MaterialDialog

class DialogHelper(val listener: DialogListener, val context: Context) {

    /**
     * Holds the last dialog built by show, so dismiss can close it. It stays null until show runs.
     */
    var materialDialog: MaterialDialog? = null

    fun dismiss() {
        materialDialog?.dismiss()
    }

    /**
     * ----------------- show a warning dialog ----------------
     */
    fun show(title: String, content: String, positiveText: String, negativeText: String) {
        // Each call builds a new dialog and replaces the reference, so dismiss reaches only the
        // latest one.
        materialDialog = MaterialDialog.Builder(context)
                .L(title)
                .g(content)
                .E(positiveText)
                .a(true)
                .v(negativeText)
                .z(object: MaterialDialog.SingleButtonCallback {
                    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                        listener.onPositive()
                    }
                })
                .x(object: MaterialDialog.SingleButtonCallback {
                    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                        listener.onNegative()
                    }
                })
                .b()
        materialDialog!!.show()
    }

    interface DialogListener {
        fun onNegative()
        fun onPositive()
    }

}
