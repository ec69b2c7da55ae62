package printing

import android.content.Context
import app.diary.entries.DiaryEntryWithPageId
import com.melvoto.diary.Lastest.Modules.Print.PrintHtml.PrintHtmlSource
import com.melvoto.diary.R
import diary.html2.HtmlExporter
import diary.html2.HtmlPageType
import entries.EntriesFetcher

/**
 * Prints the Realtime-DB entries of a date range: fetches them, renders them into one HTML
 * document and hands it to the print framework. from and to are entry dates in the store's
 * ISO format.
 */
class PrintServiceImpl(
    private val entriesFetcher: EntriesFetcher,
    private val htmlExporter: HtmlExporter,
    private val printHtmlSource: PrintHtmlSource
) : DiaryPrinter, EntriesFetcher.EntriesListener {

    private var listener: DiaryPrinter.PrintEntriesListener? = null

    private var context: Context? = null
    private var font = ""
    private var fontSize = 0
    private var pageBreak = false
    private var printType = HtmlPageType.TYPE0
    private var isPremium = false

    init {
        entriesFetcher.setOnListener(this)
    }

    override fun setOnListener(listener: DiaryPrinter.PrintEntriesListener) {
        this.listener = listener
    }

    override fun printEntries(
        context: Context,
        font: String,
        fontSize: Int,
        from: String,
        to: String,
        pageBreak: Boolean,
        printType: HtmlPageType,
        isPremium: Boolean,
    ) {
        this.context = context
        this.font = font
        this.fontSize = fontSize
        this.pageBreak = pageBreak
        this.printType = printType
        this.isPremium = isPremium
        entriesFetcher.getEntries(from, to)
    }

    override fun result(entries: ArrayList<DiaryEntryWithPageId>) {
        val context = this.context ?: return
        if (entries.isEmpty()) {
            listener?.noResultFound(context.getString(R.string.no_entries_found))
            return
        }
        try {
            val html = htmlExporter.getHtml(entries, pageBreak, printType, font, fontSize, isPremium)
            listener?.startingPrintingProcess()
            printHtmlSource.print(context, html)
        } catch (e: Exception) {
            listener?.failed(e.message ?: context.getString(R.string.failed))
        }
    }

    override fun failed(message: String) {
        listener?.failed(message)
    }
}
