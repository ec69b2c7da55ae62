/*
 * Provides one lazily built Room database of TagsRoom rows, returned by invoke. Double-checked
 * locking on LOCK means racing first calls share a single instance.
 */
package com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = [
        TagsRoom::class
    ], version = 2, exportSchema = false
)
abstract class TagsAppDatabase : RoomDatabase() {
    abstract fun tagsRoomDao(): TagsRoomDao

    companion object {
        @Volatile
        private var instance: TagsAppDatabase? = null
        private val LOCK = Any()

        operator fun invoke(context: Context) = instance
            ?: synchronized(LOCK) {
                instance
                    ?: buildDatabase(context).also { instance = it }
            }

        /**
         * Version changes drop and rebuild the tables. Unlike the image database, main-thread
         * queries are not allowed, so callers must query off the main thread.
         */
        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(
                context,
                TagsAppDatabase::class.java,
                "cache-daybook-tags.db"
            ).fallbackToDestructiveMigration().build()
    }
}
