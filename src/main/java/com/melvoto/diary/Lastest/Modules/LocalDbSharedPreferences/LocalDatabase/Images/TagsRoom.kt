/*
 * Room entity for rows of the tags table, keyed by a string id, with a tag name, a document and a
 * Long updated_time.
 */
package com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tags")
data class TagsRoom(
        @PrimaryKey var id:String,
        @ColumnInfo(name="tag_name") val tag_name:String,
        @ColumnInfo(name="document") val document:String,
        @ColumnInfo(name="updated_time") val updated_time:Long)
