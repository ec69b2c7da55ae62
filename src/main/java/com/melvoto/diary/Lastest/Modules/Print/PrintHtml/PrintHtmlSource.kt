package com.melvoto.diary.Lastest.Modules.Print.PrintHtml

import android.content.Context

/**
 * Hands an HTML document to the Android print framework.
 */
interface PrintHtmlSource {

    interface PrintListener {
        /** The print dialog has been opened for the document. */
        fun printing()
    }

    fun setOnListener(listener: PrintListener)

    fun print(context: Context, content: String)
}
