package com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

// This table will be used to store the Image to Document
@Entity(tableName = "CAPTUREIMAGE", indices = [Index(value = ["Image_path"], unique = true)])
data class ImageRoom(
    @PrimaryKey @ColumnInfo(name = "Image_path") val image_path: String,
    @ColumnInfo(name = "Document") val document: String,
    @ColumnInfo(name = "Updated_Time") val updated_time: Long,
)
