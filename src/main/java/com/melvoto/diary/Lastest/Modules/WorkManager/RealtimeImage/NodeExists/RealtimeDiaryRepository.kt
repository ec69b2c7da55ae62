/*
 * Contract for reading a user's diary page and writing its image lists, keyed by user ID and page
 * ID.
 */
package com.melvoto.diary.Lastest.Modules.WorkManager.RealtimeImage.NodeExists

import com.melvoto.diary.Models.DiaryEntry

interface RealtimeDiaryRepository {
    fun saveImages(userId: String, pageId: String, images: ArrayList<String>, imagesPath: ArrayList<String>)
    /**
     * The implementation above returns true exactly when getDiary finds an entry.
     */
    suspend fun isNodeExists(userId: String, pageId: String): Boolean
    suspend fun getDiary(userId: String, pageId: String): DiaryEntry?
}
