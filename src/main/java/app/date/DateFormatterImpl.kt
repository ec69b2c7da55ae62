/*
 * Parses UTC timestamps with milliseconds and a literal Z into a Date, reporting any parse failure
 * to Crashlytics and returning null instead. It also formats a Date as abbreviated month, day and
 * year.
 */
package app.date

import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.SimpleTimeZone

class DateFormatterImpl : DateFormatter {

    override fun getBillingVerifyDateFormat(date: String): Date? {
        return try {
            val dateFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            // Pinning GMT makes the literal Z mean UTC; otherwise the parsed time would shift by
            // the device's offset.
            dateFormat.timeZone = SimpleTimeZone(0, "GMT")
            val date = dateFormat.parse(date)
            date
        } catch (error: Exception) {
            logException(error)
            null
        }
    }

    override fun getPrintDate(date: Date): String {
        // No locale or zone is given, so the month abbreviation and the calendar day follow the
        // device defaults.
        val sdf = SimpleDateFormat("MMM d, yyyy")
        return sdf.format(date).toString()
    }

    private fun log(message: String) {
        FirebaseCrashlytics.getInstance().log(message)
    }

    private fun logException(exception: Exception) {
        FirebaseCrashlytics.getInstance().recordException(exception)
    }
}
