/*
 * Declares the named date format patterns an implementation must supply.
 */
package date.pattern

interface DatePatterns {
    val yearly: String
    val daily: String
    val startOfDay: String
    val endOfDay: String
    val firestoreFormat: String
}
