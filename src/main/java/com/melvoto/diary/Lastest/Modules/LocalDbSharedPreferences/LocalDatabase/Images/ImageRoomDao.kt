/*
 * Declares Room queries over the CAPTUREIMAGE table, which is keyed by image path: inserts,
 * lookups ordered by Updated_Time ascending, and deletions by path, by document or of all rows.
 */
package com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ImageRoomDao {
    /**
     * A row whose Image_path already exists replaces the stored row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg imageRoom: ImageRoom)

    @Query(value = "DELETE FROM CAPTUREIMAGE")
    fun deleteTable()

    /**
     * Returns the single oldest row by Updated_Time, or null when the table is empty.
     */
    @Query(value = "SELECT * from CAPTUREIMAGE ORDER BY Updated_Time ASC LIMIT 1")
    fun getImageToUpload(): ImageRoom?

    @Query("SELECT * FROM CAPTUREIMAGE WHERE `Document` = :document ORDER BY Updated_Time ASC ")
    fun getAllImagesByDocument(document: String): List<ImageRoom>

    @Query(value = "DELETE FROM CAPTUREIMAGE WHERE Image_path = :imagePath")
    fun removeImage(imagePath: String)

    @Query(value = "DELETE FROM CAPTUREIMAGE WHERE `Document` = :document")
    fun removeAllImagesWithDocument(document: String)

    @Query(value = "SELECT * from CAPTUREIMAGE")
    fun getAll(): List<ImageRoom>
}
