/*
 * Contract for deriving two long values from a Date.
 */
package app.time

import java.util.Date

interface TimeConverter {
    fun getTimeInSeconds(date: Date): Long
    fun getValue(date: Date): Long
}
