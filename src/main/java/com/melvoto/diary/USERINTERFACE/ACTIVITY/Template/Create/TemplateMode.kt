/*
 * Numbers the template screen's two modes so a mode can travel as an Int; getByValue returns null
 * for unknown numbers, e.g. 2.
 */
package com.melvoto.diary.USERINTERFACE.ACTIVITY.Template.Create

enum class TemplateMode(
    val value: Int
) {
    NEW(0),
    EDIT(1);

    companion object {
        private val values = TemplateMode.values()

        fun getByValue(value: Int): TemplateMode? {
            values.forEach { mode ->
                if (mode.value == value) {
                    return mode
                }
            }
            return null
        }
    }
}
