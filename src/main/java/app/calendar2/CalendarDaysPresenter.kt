package app.calendar2

import app.calendar.CalendarDatesLoader
import com.lorvotro.galdemex.TimestampFormatter as DateFormatter2
import app.validation.CalendarMonthValidator
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.CacheCalendarDays.ProcessLocalDatabaseCalendar
import com.google.firebase.Timestamp
import com.prolificinteractive.materialcalendarview.CalendarDay

class CalendarDaysPresenter(
    val getCalendarDays: CalendarDatesLoader,
    val regex: CalendarMonthValidator,
    val processLocalDatabaseCalendar: ProcessLocalDatabaseCalendar
) :
    CalendarDaysContract,
    CalendarDatesLoader.CalendarDatesListener,
    ProcessLocalDatabaseCalendar.CalendarDaysListener {
    var listener: CalendarDaysContract.CalendarDaysListener? = null
    private val TAG = CalendarDaysPresenter::class.simpleName

    /**
     * Days cached per year. A year present here is never fetched again by getCalendarDays, even if
     * its list is empty.
     */
    val hashMap = HashMap<String, ArrayList<CalendarDay>>()

    init {
        getCalendarDays.setOnListener(this)
        processLocalDatabaseCalendar.setOnListener(this)
    }

    override fun setOnListener(listener: CalendarDaysContract.CalendarDaysListener) {
        this.listener = listener
    }

    override fun getCalendarDays(year: String) {
        if (!hashMap.containsKey(year)) getCalendarDays.getCalendarDates(year)
    }

    override fun calendarDocuments(
        map: Map<String, Any>,
        year: String,
        isFromCache: Boolean,
    ) {
        val localList = ArrayList<CalendarDay>()

        map.entries.forEach {
            val value = it.value
            val monthAndDay = it.key

            // Only positive Long values under a key passing the month-day check become days; other
            // entries such as logTime are skipped.
            if (value is Long && value > 0 && regex.isCalendarMonthValid(monthAndDay)) {

                val month =
                    monthAndDay.subSequence(0, 2) // key holds month then day (Example 0102)
                val day = monthAndDay.subSequence(2, 4)

                // Key "0102" in year "2021" gives CalendarDay.from(2021, 0, 2) (1.x months are zero-based).
                localList.add(CalendarDay.from(year.toInt(), month.toString().toInt() - 1, day.toString().toInt()))
            }
        }
        // Replaces any earlier list for the year; displayCalendarDays later appends local days to
        // this same list.
        hashMap[year] = localList
        listener?.displayDays(localList)

        // The logTime value, formatted by DateFormatter2 and read as a Long, goes to the local
        // lookup; 0 is passed when logTime is missing or not a Timestamp.
        val timeStamp: Long?
        when {
            map.containsKey("logTime") -> when {
                map["logTime"] is Timestamp -> {
                    val createdLogTime: Timestamp = map["logTime"] as Timestamp
                    timeStamp = DateFormatter2.getInstance().format(createdLogTime.toDate()).toLong()
                    processLocalDatabaseCalendar.getDiaryByYear(year.toLong(), timeStamp)
                }
                else -> {
                    processLocalDatabaseCalendar.getDiaryByYear(year.toLong(), 0)
                }
            }
            else -> {
                processLocalDatabaseCalendar.getDiaryByYear(year.toLong(), 0)
            }
        }
    }

    override fun onDestroy() {
        getCalendarDays.onDestroy()
    }

    override fun displayCalendarDays(year: String, localList: ArrayList<CalendarDay>) {
        if (hashMap.containsKey(year)) {
            val hashMapCalendarDays: ArrayList<CalendarDay> = hashMap[year]!!
            // The cached list grows with the local days, but the listener is given only the newly
            // added local days, not the merged list.
            hashMapCalendarDays.addAll(localList)
            hashMap[year] = hashMapCalendarDays
        } else hashMap[year] = localList

        listener?.displayDays(localList)
    }

    override fun failed(year: String) {
        // An empty entry marks the year as loaded so it is not requested again; local days still
        // arrive through displayCalendarDays. With no server list every local day counts, so no
        // updated_time bound applies.
        hashMap[year] = ArrayList()
        processLocalDatabaseCalendar.getDiaryByYear(year.toLong(), Long.MAX_VALUE)
    }
}
