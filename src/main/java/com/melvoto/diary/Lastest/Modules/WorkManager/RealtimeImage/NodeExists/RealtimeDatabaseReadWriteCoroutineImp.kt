package com.melvoto.diary.Lastest.Modules.WorkManager.RealtimeImage.NodeExists

import com.melvoto.diary.Lastest.Modules.WorkManager.QueryReader
import com.melvoto.diary.Models.DiaryEntry
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase

/**
 * Imp of [RealtimeDiaryRepository].
 */
class RealtimeDatabaseReadWriteCoroutineImp(
    val firebaseDatabase: FirebaseDatabase
) : QueryReader(), RealtimeDiaryRepository {

    private val TAG = RealtimeDatabaseReadWriteCoroutineImp::class.simpleName

    /**
     * Retrieves the reference to the Diary node in the Firebase Realtime Database.
     *
     * @param userId The ID of the user.
     * @param pageId The ID of the Diary page.
     * @return The DatabaseReference to the Diary node.
     */
    private fun getDiaryReference(userId: String, pageId: String): DatabaseReference {
        // Path is Diary_Pages/<userId>/<pageId>; every read and write in this class goes through
        // it.
        val DIARY_NODE = "Diary_Pages"
        val diaryReference =
            firebaseDatabase.reference.child(DIARY_NODE).child(userId)
                .child(pageId)
        return diaryReference
    }

    /**
     * Retrieves the diary entry for a given user and page ID.
     *
     * @param userId The ID of the user.
     * @param pageId The ID of the diary page.
     * @return The diary entry if it exists, null otherwise.
     */
    override suspend fun getDiary(userId: String, pageId: String): DiaryEntry? {
        val diaryReference = getDiaryReference(userId, pageId)
        return diaryReference.readValue(type = DiaryEntry::class.java)
    }

    /**
     * Exists only when readValue yields a non-null DiaryEntry, so the whole entry is read just to
     * test presence.
     */
    override suspend fun isNodeExists(userId: String, pageId: String): Boolean {
        return (getDiary(userId, pageId) != null)
    }

    override fun saveImages(
        userId: String,
        pageId: String,
        images: ArrayList<String>,
        imagesPath: ArrayList<String>
    ) {
        val diaryReference = getDiaryReference(userId, pageId)
        // Two separate writes, neither awaited, so one can land without the other; each replaces
        // the whole child list.
        diaryReference.child("images").setValue(images)
        diaryReference.child("imagesPath").setValue(imagesPath)
    }
}

/** The name the Koin factory and the worker give [RealtimeDatabaseReadWriteCoroutineImp]. */
typealias RealtimeDiaryRepositoryImp = RealtimeDatabaseReadWriteCoroutineImp
