/*
 * Room database holding the select and frequency cache tables, reached through one lazily built,
 * process-wide instance. Callers obtain it with CacheGaldeMexAppDatabase(context) and then fetch a
 * DAO from it.
 */
package com.lorvotro.galdemex.CacheSelect

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.lorvotro.galdemex.CacheSelect.Frequency.CacheFrequencyRoom
import com.lorvotro.galdemex.CacheSelect.Frequency.CacheFrequencyRoomDao
import com.lorvotro.galdemex.CacheSelect.Select.CacheSelectDao
import com.lorvotro.galdemex.CacheSelect.Select.CacheSelectRoom

/**
 * Any change to these entities needs a version bump, and with destructive fallback a bump without
 * a migration empties both tables.
 */
@Database(
    entities = arrayOf(
        CacheSelectRoom::class,
        CacheFrequencyRoom::class),
    version = 3,
    exportSchema = false
)


abstract class CacheGaldeMexAppDatabase : RoomDatabase() {
    abstract fun cacheSelectRoomDao() : CacheSelectDao
    abstract fun cacheFrequencyRoomDao() : CacheFrequencyRoomDao

    companion object
    {
        // Volatile lets a thread reading instance outside the lock see a fully published
        // reference.
        @Volatile
        private var instance: CacheGaldeMexAppDatabase? = null

        private val LOCK = Any()

        private fun buildDatabase(context: Context) : com.lorvotro.galdemex.CacheSelect.CacheGaldeMexAppDatabase {
            return Room.databaseBuilder(
                context,
                com.lorvotro.galdemex.CacheSelect.CacheGaldeMexAppDatabase::class.java,
                "cache-guided-journal.db"
            )
                .fallbackToDestructiveMigration()
                .build()
        }

        // Double-checked locking: the outer check skips the lock once built, the inner one stops
        // two threads building twice; only the first caller's context is used.
        operator fun invoke(context: Context): com.lorvotro.galdemex.CacheSelect.CacheGaldeMexAppDatabase {
            return instance ?: synchronized(LOCK) {
                instance ?: buildDatabase(context).also { instance = it }
            }
        }
    }
}
