/*
 * Drives a diary print screen. It holds a date range, font, font size, page-break flag, page type
 * and premium flag, and lets the view pick dates through a date selector. When printing is
 * requested, it sends the range to one of two DiaryPrinter instances, chosen by the database
 * preference's isFirestore check. Both printers are registered with this presenter as their
 * listener, so their callbacks clear the progress bar and show errors here. onCreate should run
 * first: it either shows the range or closes the screen when the anonymity check fails.
 */
package com.melvoto.diary.USERINTERFACE.ACTIVITY.DaybookPrinter

import android.content.Context
import app.anonymity.NotAnonymousChecker
import app.date.DateFormatter
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.GetDatabaseSharedPreference
import com.melvoto.diary.Lastest.UI.Dialog.EntryHtmlTemplate
import com.melvoto.diary.Lastest.DateFormatter as LocalDateFormat
import com.melvoto.diary.R
import diary.html2.HtmlPageType
import printing.DiaryPrinter
import java.util.Calendar

class DaybookPrintPresenter(
    val view: PrintView,
    val printDiaryEntries: DiaryPrinter,
    val dateFormat: DateFormatter,
    private val getDatabaseSharedPreference: GetDatabaseSharedPreference,
    private val printDiaryEntriesMigration_1: DiaryPrinter,
    private val validateUserNotAnnonymous: NotAnonymousChecker
) : DiaryPrinter.PrintEntriesListener {
    private val TAG = DaybookPrintPresenter::class.simpleName

    /**
     * Both calendars start at the current instant. init then widens them, so at Wednesday 15:00
     * the range becomes last Wednesday 00:00:00.000 to today 23:59:59.999.
     */
    var startDate = Calendar.getInstance()
    var endDate = Calendar.getInstance()

    var font: String = "Roboto-Regular"
    var fontSize: Int = 16
    var pageBreak: Boolean = false
    var printType = HtmlPageType.TYPE0
    // Set by the screen for a premium user; the printed pages of others keep the watermark.
    var premium: Boolean = false

    /**
     * Registering this presenter with both printers means every callback below serves either print
     * path.
     */
    init {
        printDiaryEntries.setOnListener(this)
        printDiaryEntriesMigration_1.setOnListener(this)

        // default date range starts 7 days back
        startDate.add(Calendar.DAY_OF_MONTH, -7)

        // start range
        startDate[Calendar.HOUR_OF_DAY] = 0
        startDate[Calendar.MINUTE] = 0
        startDate[Calendar.SECOND] = 0
        startDate[Calendar.MILLISECOND] = 0

        // end range
        endDate[Calendar.HOUR_OF_DAY] = 23
        endDate[Calendar.MINUTE] = 59
        endDate[Calendar.SECOND] = 59
        endDate[Calendar.MILLISECOND] = 999
    }

    /**
     * This path formats dates with dateformat.DateParser rather than LocalDateFormat, and relies
     * on the caller to have shown the progress bar already.
     */
    private fun getPageForDateMigration(context: Context) {
        val fromDisplayDate = dateformat.DateParser.getInstance().format(startDate.time)
        val toDisplayDate = dateformat.DateParser.getInstance().format(endDate.time)

        printDiaryEntriesMigration_1.printEntries(
            context,
            font,
            fontSize,
            fromDisplayDate,
            toDisplayDate,
            pageBreak,
            printType,
            premium,
        )
    }

    private fun showDatePicker(
        date: Calendar,
        dateFiled: DateField,
    ) {
        view.showDateSelector(
            date[Calendar.YEAR],
            date[Calendar.MONTH],
            date[Calendar.DAY_OF_MONTH],
            dateFiled,
        )
    }

    private fun showInitialProgressBar() {
        view.showInitialProgressBar()
    }

    /**
     * The passed calendar is changed in place and keeps its time of day. Both dates are
     * redisplayed because the calendar is startDate or endDate by reference.
     */
    fun changeDate(
        calendar: Calendar,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int,
    ) {
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = monthOfYear
        calendar[Calendar.DAY_OF_MONTH] = dayOfMonth

        view.displayFromDate(dateFormat.getPrintDate(startDate.time))
        view.displayToDate(dateFormat.getPrintDate(endDate.time))
    }

    fun changeDateFromPicker(
        context: Context,
        tag: String,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int,
    ) {
        // valueOf throws IllegalArgumentException when tag is not exactly an enum constant name.
        when (DateField.valueOf(tag)) {
            DateField.STARTDATE -> {
                // The candidate keeps the current time of day. Picking the end date's own day at
                // 15:00 still falls before endDate at 23:59:59.999 and is accepted, so a one-day
                // range is allowed.
                val fromDateToCompare = Calendar.getInstance()
                fromDateToCompare[Calendar.YEAR] = year
                fromDateToCompare[Calendar.MONTH] = monthOfYear
                fromDateToCompare[Calendar.DAY_OF_MONTH] = dayOfMonth

                if (fromDateToCompare.before(endDate)) {
                    changeDate(startDate, year, monthOfYear, dayOfMonth)
                } else {
                    view.error(context.getString(R.string.from_date_cannot_be_after_to_date))
                }
            }

            DateField.ENDDATE -> {
                val toDateToCompare = Calendar.getInstance()
                toDateToCompare[Calendar.YEAR] = year
                toDateToCompare[Calendar.MONTH] = monthOfYear
                toDateToCompare[Calendar.DAY_OF_MONTH] = dayOfMonth

                // By the same reasoning, picking startDate's day at 15:00 is after startDate at
                // 00:00 and is accepted.
                if (toDateToCompare.after(startDate)) {
                    changeDate(endDate, year, monthOfYear, dayOfMonth)
                } else {
                    view.error(context.getString(R.string.to_date_cannot_be_before_from_date))
                }
            }
        }
    }

    /**
     * Clears the progress bar before showing the printer's failure text.
     */
    override fun failed(error: String) {
        view.removeInitialProgressBar()
        view.error("" + error)
    }

    /**
     * Callbacks the screen implements; showDateSelector's tag identifies which date the picker
     * result belongs to.
     */
    interface PrintView {
        fun showInitialProgressBar()

        fun removeInitialProgressBar()

        fun displayFromDate(date: String)

        fun displayToDate(date: String)

        fun error(error: String)

        fun showDateSelector(
            year: Int,
            monthOfYear: Int,
            dayOfMonth: Int,
            tag: DateField,
        )

        fun finishActivity()
    }

    /**
     * Builds preview HTML from the current font and size so the screen can show them before
     * printing.
     */
    fun getDemoTextHtml(context: Context): String {
        val entryHtmlTemplate = EntryHtmlTemplate()
        return entryHtmlTemplate.getText(context, font, fontSize)
    }

    /**
     * Only the Firestore branch shows the progress bar. The listener callbacks below remove it.
     */
    fun getPagesForDate(context: Context) {
        if (getDatabaseSharedPreference.isFirestore()) {
            showInitialProgressBar()
            getPageForDateMigration(context)
        } else {
            val fromDisplayDate = LocalDateFormat.getInstance().format(startDate.time)
            val toDisplayDate = LocalDateFormat.getInstance().format(endDate.time)

            printDiaryEntries.printEntries(
                context,
                font,
                fontSize,
                fromDisplayDate,
                toDisplayDate,
                pageBreak,
                printType,
                premium,
            )
        }
    }

    /**
     * Reached when the printer finds no entries in the range; the given text is shown as an error.
     */
    override fun noResultFound(text: String) {
        view.removeInitialProgressBar()
        view.error(text)
    }

    /**
     * Printing has begun, so the waiting indicator is no longer needed.
     */
    override fun startingPrintingProcess() {
        view.removeInitialProgressBar()
    }

    /**
     * Anonymous users are sent away before any date is shown.
     */
    fun onCreate() {
        if (validateUserNotAnnonymous.notAnnonymous()) {
            view.displayFromDate(dateFormat.getPrintDate(startDate.time))
            view.displayToDate(dateFormat.getPrintDate(endDate.time))
        } else {
            view.finishActivity()
        }
    }

    /**
     * Constant names travel as picker tags and are parsed back with valueOf, so renaming one
     * breaks that round trip.
     */
    enum class DateField {
        STARTDATE,
        ENDDATE,
    }

    /**
     * The picker opens on the date currently held by startDate.
     */
    fun showFromDatePicker() {
        showDatePicker(startDate, DateField.STARTDATE)
    }

    fun showToDatePicker() {
        showDatePicker(endDate, DateField.ENDDATE)
    }
}
