package app.daybook

/**
 * y = mood value
 * x = date
 */
data class GraphData(
    val x: String,
    var y: Float,
    val x_formatted: Long
)
