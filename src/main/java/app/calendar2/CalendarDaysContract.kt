/*
 * Contract for loading one year's marked calendar days and delivering them to a listener through
 * displayDays.
 */
package app.calendar2

import com.prolificinteractive.materialcalendarview.CalendarDay

interface CalendarDaysContract {

    fun getCalendarDays(year: String)

    fun setOnListener(listener: CalendarDaysListener)

    fun onDestroy()

    interface CalendarDaysListener {

        fun displayDays(days: ArrayList<CalendarDay>)
    }
}
