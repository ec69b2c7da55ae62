/*
 * Value formatter for mood levels. Exactly 1 through 5 each give a fixed emoji string, and any
 * other value, including fractions such as 2.5, gives an empty label.
 */
package com.melvoto.diary.Lastest.Activity.Insights

import com.github.mikephil.charting.formatter.ValueFormatter

class MoodEmojiFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        if (value == 1f) {
            return "\ud83d\ude1e"
        }
        if (value == 2f) {
            return "\ud83d\ude41"
        }
        if (value == 3f) {
            return "\ud83d\ude10"
        }
        if (value == 4f) {
            return "\ud83d\ude42"
        }
        return if (value == 5f) {
            "\ud83d\ude06"
        } else ""
    }
}
