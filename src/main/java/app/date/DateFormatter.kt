/*
 * Declares parsing of billing-verification timestamp strings and formatting of dates for display.
 */
package app.date

import java.util.Date

interface DateFormatter {

    fun getBillingVerifyDateFormat(date: String): Date?

    fun getPrintDate(date: Date): String
}
