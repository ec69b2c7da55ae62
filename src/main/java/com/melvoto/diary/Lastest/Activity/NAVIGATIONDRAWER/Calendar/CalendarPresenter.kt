/*
 * Connects a CalendarView to two data processes: CalendarDaysContract supplies the days of a year
 * that have entries, and CalendarEntriesProcess supplies the entry list for one chosen day. The
 * constructor registers the listeners for both processes, so their results come back through this
 * class to the view. The adapter's count, type, bind and click calls pass straight through to
 * processEntriesCalendar. getDate stores the chosen day, and getAddContentDialog later reads it
 * when that day has no entries; that dialog appears only after setContext has been called.
 */
package com.melvoto.diary.Lastest.Activity.NAVIGATIONDRAWER.Calendar

import android.app.Activity
import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.melvoto.diary.R
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.ProcessEntriesCalendar.CalendarEntriesProcess
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.CacheCalendarDays.CalendarDaysRoom
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.CacheCalendarDays.ProcessCalendarDaysDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ImageRoom
import com.google.firebase.crashlytics.FirebaseCrashlytics

import analytics.PageEventLogger

import app.calendar2.CalendarDaysContract
import app.datetime.DateTimeSource
import app.diary.DiaryEntry
import app.diary.SelectableItem

import com.prolificinteractive.materialcalendarview.CalendarDay

import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import rating.TwoStageRate

class CalendarPresenter(
    val view: CalendarView,
    private val twoStageRate: TwoStageRate,
    val processCalendarDays: CalendarDaysContract,
    val dateTimeFirestore: DateTimeSource,
    val processEntriesCalendar: CalendarEntriesProcess,
    private val firebaseAnalyticsHelper: PageEventLogger
) : CalendarDaysContract.CalendarDaysListener,
    ProcessCalendarDaysDatabase.DiaryEntriesListener {

    private val TAG = CalendarPresenter::class.simpleName

    private fun log(message: String) {
        FirebaseCrashlytics.getInstance().log(message)
    }

    private fun logException(e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    /**
     * Stays null until setContext is called, and getAddContentDialog does nothing while it is
     * null.
     */
    private var context: Context? = null

    private var visible = false

    /**
     * Starts as the construction instant; getDate replaces it with midnight of the chosen day.
     */
    private var dateSelected: Date = Date()

    init {
        // Makes this presenter receive displayDays and displayEntries from the days process.
        processCalendarDays.setOnListener(this)
        processEntriesCalendar.setOnListener(object : CalendarEntriesProcess.CalendarEntriesListener {
            override fun addCalendarDay(_day: Int, _month: Int, _year: Int) {
                // The callback month is zero-based, as CalendarDay (material-calendarview 1.x) takes it.
                val day = CalendarDay.from(_year, _month, _day)
                view.addCalendarDay(day)
            }

            override fun displayDayMonthYear() {
            }

            override fun notifyItemAdded() {
                // The new item is reported at position 1 because position 0 is always the header
                // row in CalendarAdapter.
                view.notifyItemAdded(1)
            }

            override fun noItemsFound() {
                view.noItemsFound()
            }

            override fun openDocument(
                id: String,
                diaryEntry: DiaryEntry,
                imagesList: ArrayList<ImageRoom>,
                selectableItemList: ArrayList<SelectableItem>
            ) {
                view.openDocument(id, diaryEntry, imagesList, selectableItemList)
            }

            override fun noOfItemsFound(size: Int, moreResults: Boolean) {
                // When the day has no results, the add-entry dialog for the selected date is
                // offered and the count display is cleared; otherwise the count and the
                // more-results flag are shown.
                if (size == 0) {
                    getAddContentDialog()
                    view.removeNoOfItemsFound()
                } else {
                    view.displayNoOfItemsFound(size, moreResults)
                }
            }

            override fun loadMore() {
                view.loadMore()
            }
        })
    }

    fun addEntriesFromLocal(
        documentId: String,
        diaryEntry: DiaryEntry
    ) {
        processEntriesCalendar.addEntriesFromLocal(documentId, diaryEntry)
    }

    fun changeCurrentyEntriesFromLocal(
        documentId: String,
        diaryEntry: DiaryEntry
    ) {
        processEntriesCalendar.changeCurrentyEntriesFromLocal(documentId, diaryEntry)
    }

    fun removeEntriesFromLocal(documentId: String) {
        processEntriesCalendar.removeEntriesFromLocal(documentId)
    }

    fun onClickItem(adapterPosition: Int) {
        this.processEntriesCalendar.onClickItem(adapterPosition)
    }

    fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        this.processEntriesCalendar.onBindViewHolder(holder, position)
    }

    fun getItemViewType(position: Int): Int {
        return this.processEntriesCalendar.getItemViewType(position)
    }

    fun getItemCount(): Int {
        return this.processEntriesCalendar.getItemCount()
    }

    fun setContext(context: Context) {
        this.context = context
        // The same context is also handed to the entries process.
        this.processEntriesCalendar.setContext(context)
    }

    interface CalendarView {
        fun addCalendarDay(day: CalendarDay)
        fun noItemsFound()
        fun loadMore()
        fun displayNoOfItemsFound(no: Int, moreResults: Boolean)
        fun removeNoOfItemsFound()
        fun refereshCalendarView(days: ArrayList<CalendarDay>)
        fun openDocument(
            id: String,
            diaryEntry: DiaryEntry,
            imagesList: ArrayList<ImageRoom>?,
            selectableItemList: ArrayList<SelectableItem>?
        )
        fun notifyItemAdded(position: Int)
        fun showAddEntryDialog(messageToday: String, visible: Boolean)
    }

    fun getAddContentDialog() {
        context?.let {

            val selectedDate = dateSelected

            val cCalendar = Calendar.getInstance()
            cCalendar.time = selectedDate

            // The default suffix is the day number followed by the generic string; for example,
            // the 14th becomes "14" plus that string.
            var ending = context!!.getString(R.string.calendar_no_entry_day_more_than_3)
            ending = "${cCalendar.get(Calendar.DATE)}$ending"
            // Only the exact dates 1, 2 and 3 replace the whole suffix, without a number in front.
            // Every other date, including 21 or 31, keeps the default.
            when (cCalendar.get(Calendar.DATE)) {
                1 -> ending = context!!.getString(R.string.calendar_no_entry_day_1_st)
                2 -> ending = context!!.getString(R.string.calendar_no_entry_day_2_nd)
                3 -> ending = context!!.getString(R.string.calendar_no_entry_day_3_rd)
            }
            // The message is built as suffix, space, the long month name in the default locale,
            // space, then the year.
            var messageToday =
                ending + " " + cCalendar.getDisplayName(
                    Calendar.MONTH,
                    Calendar.LONG,
                    Locale.getDefault()
                ) + " " + cCalendar.get(Calendar.YEAR)

            // A day counts as future only if now is before its midnight. Choosing today gives a
            // midnight already passed, so today takes the else branch with the memory prefix and
            // false.
            if (Calendar.getInstance().time.before(selectedDate)) {
                messageToday = "${context!!.getString(R.string.plan_your)} $messageToday"
                view.showAddEntryDialog(messageToday, true)
            } else {
                messageToday =
                    "${context!!.getString(R.string.safeguard_memory_on)} $messageToday"
                view.showAddEntryDialog(messageToday, false)
            }
        }
    }

    fun getDate(day: CalendarDay) {
        // A rating event is counted on every day selection, before the query runs.
        incrementEvent()

        // CalendarDay months are zero-based, as setDate takes them. Clearing the time
        // makes the query run from that midnight to getNextDate.
        this.dateTimeFirestore.setDate(day.year, day.month, day.day)
        this.dateTimeFirestore.setTime(0, 0, 0)
        // The date is stored only after the time is cleared, so getAddContentDialog compares
        // against midnight.
        this.dateSelected = this.dateTimeFirestore.date
        this.processEntriesCalendar.getEntries(
            this.dateTimeFirestore.date,
            this.dateTimeFirestore.getNextDate()
        )
    }

    fun getCalendarDays(
        year: String
    ) {
        // The year goes in as a string; results arrive later through displayDays.
        this.processCalendarDays.getCalendarDays(year)
    }

    override fun displayDays(list: ArrayList<CalendarDay>) {
        view.refereshCalendarView(list)
    }

    /**
     * Entry lists from the days database are received but not used here.
     */
    override fun displayEntries(list: List<CalendarDaysRoom>) {
    }

    fun incrementEvent() {
        try {
            // A failure in the rating library is recorded to Crashlytics and swallowed, so
            // selecting a date still goes on to load entries.
            this.twoStageRate.incrementEvent()
        } catch (e: Exception) {
            this.logException(e)
        }
    }

    fun logEvent(activity: Activity, event: String) {
        // Every event logged from here carries the fixed page name CalendarPageAndroid.
        this.firebaseAnalyticsHelper.logPageEvent(activity, event, "CalendarPageAndroid")
    }

    fun onDestroy() {
        // Both processes are torn down together, and neither is used again after this call.
        this.processEntriesCalendar.onDestroy()
        this.processCalendarDays.onDestroy()
    }
}
