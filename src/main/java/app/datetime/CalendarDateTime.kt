/*
 * Wraps one mutable Calendar, set through date, setDate or setTime, and formats its current value
 * as a padded day, localized month and weekday names, the year, and a 12- or 24-hour time string.
 * Every getter reads that shared Calendar, and getNextDate moves it forward, so calls made after
 * it see the later day.
 */
package app.datetime

import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.GetDatabaseSharedPreference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CalendarDateTime(private val getDatabaseSharedPreference: GetDatabaseSharedPreference) :
    DateTimeSource {

    private val TAG = CalendarDateTime::class.simpleName

    private val calendar: Calendar
    private var is_24Hour_Mode: Boolean = false

    init {
        calendar = Calendar.getInstance()
        // Read once here, so a later change to the time format preference does not affect this
        // instance.
        is_24Hour_Mode = getDatabaseSharedPreference.is24HourTimeFormat()
    }

    override var date: Date
        get() = calendar.getTime()
        set(date) {
            calendar.setTime(date)
        }

    override fun setDate(year: Int, month: Int, dayOfMonth: Int) {
        // Calendar months are zero-based, so March is 2. Hour, minute and second stay unchanged.
        calendar.set(year, month, dayOfMonth)

    }

    override fun getNextDate(): Date {
        // Mutates the shared calendar, so two calls move it two days ahead.
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        val nextDate = calendar.getTime()
        return nextDate
    }

    override fun setTime(hour: Int, minute: Int, second: Int) {
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, second)
    }

    override val day: String
        get() {
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            // Pads single digits: day 7 gives "07", while day 12 gives "12".
            if (day > 9) {
                return day.toString()
            } else {
                return "0" + day
            }
        }

    override val month: String
        get() {
            val month = calendar.getDisplayName(
                Calendar.MONTH, Calendar.LONG,
                Locale.getDefault()
            )
            return month
        }


    override val year: Int
        get() {
            return calendar.get(Calendar.YEAR)
        }

    override val dayOfWeek: String
        get() {
            val day = calendar.getDisplayName(
                Calendar.DAY_OF_WEEK, Calendar.LONG,
                Locale.getDefault()
            )
            return day
        }

    override val time: String
        get() {
            if (is_24Hour_Mode) {
                return returnTimeFromDateFormat(SimpleDateFormat("HH:mm"))
            } else {
                // E.g. 14:05 becomes "02:05 pm" after lowercasing in an English locale.
                return returnTimeFromDateFormat(SimpleDateFormat("hh:mm a"))
            }
        }

    fun returnTimeFromDateFormat(simpleDateFormat: SimpleDateFormat): String {
        return simpleDateFormat.format(calendar.getTime()).toLowerCase()

    }

}
