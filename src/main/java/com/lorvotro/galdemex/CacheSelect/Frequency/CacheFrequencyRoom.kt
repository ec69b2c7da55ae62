package com.lorvotro.galdemex.CacheSelect.Frequency

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id (the frequency id) is the primary key; saving it again replaces the row.
 */
@Entity(tableName = "cache_frequency")
data class CacheFrequencyRoom(
    @PrimaryKey @ColumnInfo( name = "id" ) val id: String,
    @ColumnInfo( name = "guide_id" ) val guide_id: String,
    @ColumnInfo(name = "updated_time") val updated_time: Long
)
