package printing

import android.content.Context
import diary.html2.HtmlPageType

/**
 * Prints the diary entries written between two dates as one HTML document.
 */
interface DiaryPrinter {

    interface PrintEntriesListener {
        /** The document is built and the print dialog is being opened. */
        fun startingPrintingProcess()
        fun noResultFound(text: String)
        fun failed(error: String)
    }

    fun setOnListener(listener: PrintEntriesListener)

    /**
     * from and to are the range ends in the store's date format; pageBreak starts each entry on a
     * new page.
     */
    fun printEntries(
        context: Context,
        font: String,
        fontSize: Int,
        from: String,
        to: String,
        pageBreak: Boolean,
        printType: HtmlPageType,
        isPremium: Boolean,
    )
}
