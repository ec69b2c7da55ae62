/*
 * Maps one cached daybook entry to a row of document_entry, keyed by a caller-supplied string id
 * rather than a generated one.
 */
package com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.CacheDaybook

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "document_entry")
data class DaybookEntryRoom(
    @PrimaryKey(autoGenerate = false) val id: String,
    val date: Long,
    val updated_time: Long,
    @ColumnInfo(name = "title") var title: String? = "",
    @ColumnInfo(name = "content") var content: String? = ""
)
