package app.calendar2

import app.calendar.CalendarDatesLoader
import app.date.DateFormatter2
import app.validation.CalendarMonthValidator
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.CacheCalendarDays.ProcessLocalDatabaseCalendar
import el.a_2
import uf.t_2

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
    val hashMap = HashMap<String, ArrayList<a_2>>()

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
        persistsInFirestore: Boolean,
    ) {
        val localList = ArrayList<a_2>()

        map.entries.forEach {
            val value = it.value
            val monthAndDay = it.key

            // Only positive Long values under a key passing the month-day check become days; other
            // entries such as logTime are skipped.
            if (value is Long && value > 0 && regex.isCalendarMonthValid(monthAndDay)) {

                val subSequence =
                    monthAndDay.subSequence(0, 2) // key holds month then day (Example 0102)
                val day = monthAndDay.subSequence(2, 4)

                // Key "0102" in year "2021" gives a_2.a(2021, 1, 2).
                localList.add(a_2.a(year.toInt(), subSequence.toString().toInt(), day.toString().toInt()))
            }
        }
        // Replaces any earlier list for the year; displayCalendarDays later appends local days to
        // this same list.
        hashMap[year] = localList
        listener?.displayDays(localList)

        // The logTime value, formatted by DateFormatter2 and read as a Long, goes to the local
        // lookup; 0 is passed when logTime is missing or not a t_2.
        val timeStamp: Long?
        when {
            map.containsKey("logTime") -> when {
                map["logTime"] is t_2 -> {
                    val createdLogTime: t_2 = map["logTime"] as t_2
                    timeStamp = DateFormatter2.getInstance().format(createdLogTime.k()).toLong()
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

    override fun displayCalendarDays(year: String, localList: ArrayList<a_2>) {
        if (hashMap.containsKey(year)) {
            val hashMapCalendarDays: ArrayList<a_2> = hashMap[year]!!
            // The cached list grows with the local days, but the listener is given only the newly
            // added local days, not the merged list.
            hashMapCalendarDays.addAll(localList)
            hashMap[year] = hashMapCalendarDays
        } else hashMap[year] = localList

        listener?.displayDays(localList)
    }

    override fun failed(year: String) {
        // An empty entry marks the year as loaded so it is not requested again; local days still
        // arrive through displayCalendarDays.
        hashMap[year] = ArrayList()
        processLocalDatabaseCalendar.getDiaryByYear(year.toLong(), 0)
    }
}
