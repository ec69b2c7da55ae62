/*
 * Room database for the CalendarDaysRoom table in cache-calendar-daybook.db, shared as one lazily
 * built instance through invoke(context). Because the builder uses destructive fallback, a version
 * bump without a migration wipes the cached rows.
 */
package com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.CacheCalendarDays

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = arrayOf(CalendarDaysRoom::class), version = 1)
abstract class CalendarDaysAppDatabase : RoomDatabase() {

    //now we declare what's in the database:
    // Room implements this

    abstract fun diaryEntryRoomDao(): DiaryEntryRoomDao

    companion object {
        private fun buildDatabase(context: Context): CalendarDaysAppDatabase {
            return Room.databaseBuilder(
                context,
                CalendarDaysAppDatabase::class.java,
                "cache-calendar-daybook.db"
            ).fallbackToDestructiveMigration().build()
        }

        @Volatile
        private var instance: CalendarDaysAppDatabase? = null
        private val LOCK = Any()

        operator fun invoke(context: Context): CalendarDaysAppDatabase {
            // The volatile read skips locking once the instance is built, and the second check
            // under LOCK stops two racing threads from each building a database.
            return instance ?: kotlin.synchronized(LOCK) {
                instance ?: buildDatabase(
                    context
                ).also { instance = it }
            }
        }
    }
}
