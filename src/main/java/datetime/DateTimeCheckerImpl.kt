/*
 * Measures how far a given date lies from the current moment and compares that gap against an hour
 * or second threshold. The current time is formatted to a string and parsed back through the
 * injected formatter, so the "now" timestamp passes through the same verify format as the dates it
 * is compared with.
 */
package datetime

import com.melvoto.diary.Lastest.DateFormatter as TimestampFormat
import app.date.DateFormatter
import java.util.Date

class DateTimeCheckerImpl(private val dateFormat: DateFormatter) : DateTimeChecker {

    private val TAG = DateTimeCheckerImpl::class.simpleName

    /**
     * The gap is absolute, so a date an hour ahead and a date an hour behind both yield 3600000.
     */
    private fun getTimeDifferenceInMillis(date: Date): Long {
        val firstTimestamp = date.time
        val date = Date()
        val currentDate = TimestampFormat.getInstance().format(date)
        val secondTimestamp =
                dateFormat.getBillingVerifyDateFormat(currentDate)!!.time
        var difference = secondTimestamp - firstTimestamp
        if (difference < 0) {
            difference = Math.abs(difference)
        }
        return difference
    }

    override fun isDateAfterSpecifiedIntervalInHours(date: Date, afterHours: Int): Boolean {
        // Integer division truncates, so 24.9 hours gives 24 and, with afterHours 24, the check
        // turns true only from a full 25 hours.
        val seconds = getTimeDifferenceInMillis(date) / (60 * 60 * 1000)
        return seconds > afterHours
    }

    override fun isTimeAfterSpectiedSeconds(date: Date, seconds: Long): Boolean {
        return getTimeDifferenceInMillis(date) / (1000) > seconds
    }

    override fun getVerifyDateFormat(date: String): Date? {
        return dateFormat.getBillingVerifyDateFormat(date)
    }
}
