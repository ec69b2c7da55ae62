/*
 * Icon resource id and parseable color string for one mood row.
 */
package app.mood

data class MoodViewData(
    var icon: Int,
    var color: String)
