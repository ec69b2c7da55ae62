/*
 * A settable, steppable date that exposes its day, month, weekday, year and time as display
 * values.
 */
package app.datetime

import java.util.Date

interface DateTimeSource {
    var date: Date

    fun setDate(year: Int, month: Int, dayOfMonth: Int)

    fun getNextDate(): Date
    fun setTime(hour: Int, minute: Int, second: Int)
    val day: String
    val month: String
    val year: Int
    val dayOfWeek: String
    val time: String
}
