package app.time

import java.util.Calendar
import java.util.Date

/**
 * This class converts a Date into a value
 * The day is built such as its posted at the end
 * 2019 current day = 1 ---> 2019001
 * 2019 last day = 365 ---> 2019365
 */
class CalendarTimeConverter : TimeConverter {

    val calendar: Calendar = Calendar.getInstance()

    override fun getTimeInSeconds(date: Date): Long {
        calendar.time = date
        val hours = calendar[Calendar.HOUR_OF_DAY]
        val minutes = calendar[Calendar.MINUTE]
        val seconds = calendar[Calendar.SECOND]
        // Seconds since local midnight: 13:05:09 gives 46800 + 300 + 9 = 47109.
        return ((hours * 60 * 60) + (minutes * 60) + seconds).toLong()
    }

    override fun getValue(date: Date): Long {
        calendar.time = date
        val year = calendar[Calendar.YEAR]
        val dayOfYear = calendar[Calendar.DAY_OF_YEAR]
        // Day of year fills the last three digits: 1 February 2019 gives 2019032.
        return (year * 1000 + dayOfYear).toLong()
    }
}
