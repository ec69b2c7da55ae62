/*
 * Formats and parses with a new US-locale SimpleDateFormat built from the given pattern on every
 * call.
 */
package dateformat

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateFormatterImpl : DateFormatter {

    private fun getFormat(pattern: String): DateFormat = SimpleDateFormat(pattern, Locale.US)

    /**
     * Works only when the formatted text is all digits, as with yyyyMMdd; otherwise toLong throws
     * NumberFormatException.
     */
    override fun format(date: Date, format: String): Long =
        formatString(date, format).toLong()

    override fun formatString(date: Date, format: String): String =
        getFormat(format).format(date)

    override fun parse(value: String, format: String): Date = getFormat(format).parse(value)
}
