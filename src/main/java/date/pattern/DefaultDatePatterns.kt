/*
 * Digits in a date pattern are literal, so startOfDay and endOfDay give the first and last
 * 17-digit firestoreFormat values of a day.
 */
package date.pattern

class DefaultDatePatterns: DatePatterns {
    override val yearly: String
        get() = "yyyyMM"
    override val daily: String
        get() = "yyyyMMdd"
    override val startOfDay: String
        get() = "yyyyMMdd000000000"
    override val endOfDay: String
        get() = "yyyyMMdd235959999"
    override val firestoreFormat: String
        get() = "yyyyMMddHHmmssSSS"
}
