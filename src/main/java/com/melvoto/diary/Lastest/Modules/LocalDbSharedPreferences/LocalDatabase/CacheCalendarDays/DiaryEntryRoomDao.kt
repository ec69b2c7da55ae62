/*
 * Room queries over CalendarDaysRoom that read all rows, read a date range, insert and delete. The
 * range query includes both date ends, keeps only rows with updated_time strictly below
 * updateDate, and sorts by date ascending.
 */
package com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.CacheCalendarDays

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface DiaryEntryRoomDao {

    @Query("select * from CalendarDaysRoom")
    fun getAll(): List<CalendarDaysRoom>

    // load yearly diary for calendar
    @Query("select * from CalendarDaysRoom where date between :startDate and :endDate and  updated_time < :updateDate  ORDER BY date ASC")
    fun loadAllDiaryBetweenDates(startDate: Long, endDate: Long, updateDate: Long): List<CalendarDaysRoom>

    // insert
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg diaryEntryRoom: CalendarDaysRoom)

    /**
     * Returns how many rows were deleted, which is 0 when no row has that id.
     */
    @Query("DELETE FROM CalendarDaysRoom WHERE id = :id")
    fun deleteDiary(id: String): Int

    //delete all diary Entries:
    @Query("DELETE FROM CalendarDaysRoom")
    fun deleteTable()

}
