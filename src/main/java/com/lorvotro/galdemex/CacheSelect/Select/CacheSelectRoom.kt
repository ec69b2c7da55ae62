/*
 * Room entity for one cached name within a category, keyed by a caller-built id, so inserting a
 * row with an existing id replaces it under the DAO's REPLACE strategy.
 */
package com.lorvotro.galdemex.CacheSelect.Select

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = CacheSelectContract.TABLE_CACHE_SELECT)
data class CacheSelectRoom(
    @NonNull
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = CacheSelectContract.COLUMN_CACHE_SELECT_ID) val id: String,
    @ColumnInfo(name = CacheSelectContract.COLUMN_CACHE_SELECT_CATEGORY) val category: String,
    @ColumnInfo(name = CacheSelectContract.COLUMN_CACHE_SELECT_NAME) val name: String,
    @ColumnInfo(name = CacheSelectContract.COLUMN_CACHE_SELECT_UPDATED_TIME) val updated_time: Long,
)
