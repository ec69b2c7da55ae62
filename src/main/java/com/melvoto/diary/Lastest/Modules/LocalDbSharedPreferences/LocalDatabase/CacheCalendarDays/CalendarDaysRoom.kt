/*
 * One cached calendar day row, keyed by a string id, with date and updated_time longs.
 */
package com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.CacheCalendarDays

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class CalendarDaysRoom(@PrimaryKey val id: String, val date: Long, val updated_time: Long) {

}
