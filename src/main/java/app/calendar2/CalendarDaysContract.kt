package app.calendar2

import el.a_2

interface CalendarDaysContract {

    /**
     * year is a decimal year string; the presenter parses it with toInt and toLong.
     */
    fun getCalendarDays(year: String)

    fun setOnListener(listener: CalendarDaysListener)

    fun onDestroy()

    interface CalendarDaysListener {

        fun displayDays(days: ArrayList<a_2>)
    }
}
