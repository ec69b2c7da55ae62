/*
 * Contract for fetching one year's calendar document: the listener gets the data map with a cache
 * flag, or a failure for that year.
 */
package app.calendar

interface CalendarDatesLoader {
    interface CalendarDatesListener {
        fun calendarDocuments(documents: Map<String, Any>, year: String, isFromCache: Boolean)
        fun failed(year: String)
    }

    fun setOnListener(listener: CalendarDatesListener)

    fun getCalendarDates(year: String)
    fun onDestroy()
}
