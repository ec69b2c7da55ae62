package app.datetime

import java.util.Date

/**
 * Holds one mutable date; the getters format whatever date and time are currently held.
 */
interface DateTimeSource {
    fun getDate(): Date

    fun setDate(date: Date)
    fun setDate(year: Int, month: Int, dayOfMonth: Int)

    fun getNextDate(): Date
    fun setTime(hour: Int, minute: Int, second: Int)
    fun getDay(): String
    fun getMonth(): String
    fun getYear(): Int
    fun getDayOfWeek(): String
    fun getTime(): String
}
