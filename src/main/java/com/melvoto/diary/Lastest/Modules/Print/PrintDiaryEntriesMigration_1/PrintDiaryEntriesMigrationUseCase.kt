/*
 * Collects diary entries for one print job across several pages and prints them once the last page
 * has arrived. printEntries stores the job's settings in fields, clears earlier results, resets
 * the fetcher and requests the first page. GetEntriesApi then calls back entries or failed on this
 * object, which init registered as its listener. entries appends each page and either requests the
 * next page after the last snapshot or calls print. One job therefore spans several callbacks, and
 * calling printEntries again mid-job clears the shared list.
 */
package com.melvoto.diary.Lastest.Modules.Print.PrintDiaryEntriesMigration_1

import android.content.Context
import app.config.RemoteConfig
import app.diary.DiaryEntry
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.GetEntries.GetEntriesApi
import com.melvoto.diary.Lastest.Modules.Print.PrintHtml.PrintHtmlSource
import com.melvoto.diary.R
import com.google.firebase.firestore.DocumentSnapshot
import datastore.query.EntriesQuery
import diary.html.DiaryEntryWithPageIdMigration_1
import diary.html.HtmlRenderer
import diary.html2.HtmlPageType
import printing.DiaryPrinter

/**
 * Prints the Firestore entries of a date range: loads them page by page (the calendar page size
 * from remote config), renders them into one HTML document and hands it to the print framework.
 * from and to are entry dates ("dt", seventeen digits).
 */
class PrintDiaryEntriesMigrationUseCase(
    private val htmlRenderer: HtmlRenderer,
    private val printHtmlSource: PrintHtmlSource,
    private val getDiaryEntries: GetEntriesApi,
    private val entriesQuery: EntriesQuery,
    private val remoteConfig: RemoteConfig
) : DiaryPrinter, GetEntriesApi.GetEntriesListener {

    private var listener: DiaryPrinter.PrintEntriesListener? = null
    private val entries = ArrayList<DiaryEntryWithPageIdMigration_1>()

    private var context: Context? = null
    private var font = ""
    private var fontSize = 0
    private var pageBreak = false
    private var printType = HtmlPageType.TYPE0
    private var isPremium = false
    private var start = 0L
    private var end = 0L
    /**
     * Read from remote config on every use, so the request size and the page-size test in entries
     * both use the current value.
     */
    private val limit: Long
        get() = remoteConfig.noOfEntriesFetchCalendar()

    init {
        getDiaryEntries.setOnListener(this)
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
        // from and to must be numeric strings. toLong throws NumberFormatException otherwise,
        // before any fetch starts.
        this.start = from.toLong()
        this.end = to.toLong()
        entries.clear()
        getDiaryEntries.reset()
        getDiaryEntries.getEntries(entriesQuery.getAllEntriesCalendar(start, end), limit, null)
    }

    override fun entries(entries: List<DocumentSnapshot>, lastDocumentSnapshot: DocumentSnapshot) {
        for (document in entries) {
            // Inside this method, entries is the page parameter, not the field. A document that
            // does not map to DiaryEntry is skipped but still counts toward the page-size test
            // below.
            val entry = document.toObject(DiaryEntry::class.java) ?: continue
            this.entries.add(DiaryEntryWithPageIdMigration_1(entry, document.id))
        }
        // A full page means more may follow in the range.
        if (entries.size.toLong() == limit) {
            getDiaryEntries.getEntries(entriesQuery.getAllEntriesCalendar(start, end), limit, lastDocumentSnapshot)
        } else {
            print()
        }
    }

    override fun failed() {
        // The store reports the end of the range the same way as a failed fetch.
        print()
    }

    override fun takingTooMuchTimeToLoad() {
    }

    override fun fetchingFromCache() {
    }

    private fun print() {
        // With no context stored, printEntries has never run, so nothing is printed.
        val context = this.context ?: return
        if (entries.isEmpty()) {
            listener?.noResultFound(context.getString(R.string.no_entries_found))
            return
        }
        try {
            // Passes a copy of the collected list to the renderer, not the field itself.
            val html = htmlRenderer.getHtml(context, ArrayList(entries), pageBreak, printType, font, fontSize, isPremium)
            listener?.startingPrintingProcess()
            printHtmlSource.print(context, html)
        } catch (e: Exception) {
            // Falls back to the generic failure text when the exception has no message.
            listener?.failed(e.message ?: context.getString(R.string.failed))
        }
    }
}
