/*
 * Data holder pairing a name with an optional color and selection flag.
 */
package app.daybook

/**
 * Both optional fields default to null, and only selected is mutable.
 */
data class CompareInsights (val name: String, val color: Int?=null, var selected: Boolean?=null)
