/*
 * Provides one shared Room database for the cached daybook table; invoke builds it lazily under
 * LOCK and returns the same instance afterwards.
 */
package com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.CacheDaybook

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [DaybookEntryRoom::class], version = 5)
abstract class CacheDaybookAppDatabase : RoomDatabase() {

    abstract fun daybookRoom(): DaybookEntryDao

    companion object {
        /**
         * The unlocked read skips locking once the database is built, and the second read inside
         * synchronized stops two racing threads from building two databases.
         */
        operator fun invoke(context: Context) =
            instance ?: synchronized(LOCK) {
                instance
                    ?: buildDatabase(
                        context
                    ).also { instance = it }
            }

        /**
         * A version change without a migration drops and recreates the table, so cached rows are
         * lost.
         */
        private fun buildDatabase(context: Context) = Room.databaseBuilder(
            context,
            CacheDaybookAppDatabase::class.java,
            "cache-daybook-entry.db"
        ).fallbackToDestructiveMigration().build()

        @Volatile
        private var instance: CacheDaybookAppDatabase? = null
        private val LOCK = Any()
    }
}
