/*
 * Maps the integer codes 0, 1 and 2 to entry modes, and getByValue returns null for any other
 * code.
 */
package com.melvoto.diary.Lastest.Activity.Write

enum class EntryMode(val value: Int) {
    NEW(0), EDIT(1), CALENDAR(2);

    companion object {
        fun getByValue(value: Int): EntryMode? = entries.find { it.value == value }
    }
}
