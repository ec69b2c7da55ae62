/*
 * Pairs a document identifier string with a Long date value.
 */
package app.diary

data class GTagReference(
    val document:String,
    val date:Long
)
