/*
 * Builds the list of marked calendar days for one year from the local cache and hands it to a
 * registered listener. getDiaryByYear runs the query and date parsing on the IO dispatcher through
 * async, then resumes on the main dispatcher to call the listener. setOnListener must be called
 * before that Job completes, or the result is dropped.
 */
package com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.CacheCalendarDays

import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.CacheCalendarDays.CalendarDaysRoom
import com.prolificinteractive.materialcalendarview.CalendarDay
import dateformat.DateParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.util.Calendar
import kotlin.coroutines.CoroutineContext

class ProcessLocalDatabaseCalendar(val appDatabase: CalendarDaysAppDatabase) {

    private val TAG = ProcessLocalDatabaseCalendar::class.simpleName

    /**
     * This is the parent Job for all coroutines in the class
     */
    private var parentJob = Job()

    /**
     * Define which dispatchers to use with the coroutineContext property
     */
    private val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.Main

    /**
     * This defines the scope for coroutines
     */
    private val scope = CoroutineScope(coroutineContext)

    private val bgContext = Dispatchers.IO

    private var listener: CalendarDaysListener? = null

    interface CalendarDaysListener {
        fun displayCalendarDays(year: String, days: ArrayList<CalendarDay>)
    }

    fun getDiaryByYear(year: Long, logtime: Long): Job = scope.launch(Dispatchers.Main) {
        val days = async(bgContext) {

            // One Calendar is reused for every row, and each parse overwrites its time.
            val calendar = Calendar.getInstance()
            // The bounds are built as strings, so for year 2021 start is 20210000000000000 and
            // nextYear is 20220000000000000. The DAO compares date inclusively, so a date equal to
            // nextYear also matches.
            val yearString = year.toString()
            // set up dates that are used to check
            val start = (yearString + "0000000000000").toLong()
            val nextYear = java.lang.Long.parseLong((year + 1).toString() + "0000000000000")

            val diary =
                appDatabase.diaryEntryRoomDao().loadAllDiaryBetweenDates(start, nextYear, logtime)

            val days = ArrayList<CalendarDay>()
            for (day in diary) {
                calendar.time = DateParser.getInstance().parse(day.date.toString())
                // material-calendarview 1.x takes the zero-based Calendar.MONTH as it is.
                days.add(
                    CalendarDay.from(
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                    )
                )
            }

            days
        }.await()
        // An empty year produces no callback, so the listener is never told that a year has no
        // days.
        if (days.size > 0) listener?.displayCalendarDays(year.toString(), days)
    }

    fun setOnListener(listener: CalendarDaysListener) {
        this.listener = listener
    }
}
