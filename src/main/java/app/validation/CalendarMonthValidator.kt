/*
 * Accepts exactly four digits whose first digit is 0–1 and third is 0–3, so 1231 passes and 2031
 * fails.
 */
package app.validation

class CalendarMonthValidator {
    fun isCalendarMonthValid(value: String): Boolean {
        val res = Regex("^[0-1][0-9][0-3][0-9]$").matches(value)
        return res
    }
}
