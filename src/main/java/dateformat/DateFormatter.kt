/*
 * Declares conversions between Date values and pattern-based strings or numbers.
 */
package dateformat

import java.util.Date

interface DateFormatter {
    fun format(date: Date, format: String): Long
    fun formatString(date: Date, format: String): String
    fun parse(value: String, format: String): Date
}
