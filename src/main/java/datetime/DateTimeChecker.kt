/*
 * Declares date interval checks in hours and seconds, and a nullable date-string parse.
 */
package datetime

import java.util.Date

interface DateTimeChecker {
    fun isDateAfterSpecifiedIntervalInHours(date: Date, afterHours: Int): Boolean
    fun isTimeAfterSpectiedSeconds(date: Date, seconds:Long): Boolean
    fun getVerifyDateFormat(date: String): Date?
}
