/*
 * Axis formatter that looks up each value in a map the caller fills, giving an empty label for
 * unmapped values.
 */
package com.melvoto.diary.Lastest.Activity.Insights

import com.github.mikephil.charting.formatter.ValueFormatter

class MapValueFormatter : ValueFormatter() {
    var map = HashMap<Float, String>()
    override fun getFormattedValue(value: Float): String = if (map.containsKey(value)) {
        map[value]!!
    } else {
        ""
    }
}
