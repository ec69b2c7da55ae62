/*
 * Pairs a Long time with a String key, compared by value.
 */
package app.diary

data class TimeKey(
    val time:Long,
    val key:String
)
