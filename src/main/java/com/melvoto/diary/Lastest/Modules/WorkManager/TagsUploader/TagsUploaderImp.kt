/*
 * Uploads the signed-in user's locally queued tags. uploadTags reads the pending rows from the
 * Room tags table and checks whether the first row's document still exists remotely. It then
 * either deletes the local tags for that document or passes them to the tag-creation client.
 * requestCreateTags turns that client's success and failure listener callbacks into a suspending
 * Boolean result.
 */
package com.melvoto.diary.Lastest.Modules.WorkManager.TagsUploader

import android.content.Context
import app.auth3.FirebaseUserIdProvider
import app.firestore3.ReferenceProvider
import app.tags.TagsCreator
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.IsDocumentExists.IsDocumentExists
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.TagsRoom
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.TagsAppDatabase
import com.melvoto.diary.Lastest.Modules.TagsEngine
import com.melvoto.diary.Lastest.Modules.WorkManager.TaskAwaiter
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class TagsUploaderImp(
    val context: Context,
    val appDatabase: TagsAppDatabase,
    private val datastoreReference: ReferenceProvider,
    private val isDocumentExists: IsDocumentExists,
    val tagsEngine: TagsEngine,
    private val createNewTagsRestApi: TagsCreator
) : TaskAwaiter(), TagsUploader {

    private val TAG = TagsUploaderImp::class.simpleName
    var map: HashMap<String, Any> = HashMap<String, Any>()
    var wordIdMap: HashMap<String, String> = HashMap<String, String>()

    override suspend fun getListOfTagsToUpload(): List<TagsRoom>? {
        return coroutineScope {
            async {
                appDatabase.tagsRoomDao().getTagsToUpload()
            }.await()
        }
    }

    override fun getUserId(): String? {
        val auth = FirebaseAuth.getInstance()
        return FirebaseUserIdProvider(auth).getUserId()
    }

    /**
     * Returns false when there is no user id, when nothing is queued, or when the existence check
     * gives null. Returns true after the local tags of a missing document are removed.
     */
    override suspend fun uploadTags(): Boolean {
        val userId: String? = getUserId()
        if (userId == null) {
            return false
        }
        val tags = getListOfTagsToUpload()
        if (tags == null || tags.isEmpty()) {
            return false
        }
        // The first queued row's document stands for the whole batch, and every tag in the list is
        // sent with it.
        val doc = tags.first().document
        val isExisting = isDocumentExists.isDocumentExists(userId, doc, datastoreReference)
        if (isExisting == null) {
            return false
        }

        // Tags pointing at a document that no longer exists are dropped locally
        if (false == isExisting) {
            appDatabase.tagsRoomDao().removeAllTagsWithDocument(doc)
            return true
        }
        return requestCreateTags(tags, doc)
    }

    /**
     * Suspends until the listener reports back, then resumes with true on success and false on
     * failure.
     */
    private suspend fun requestCreateTags(
        tags: List<TagsRoom>,
        doc: String
    ): Boolean = suspendCoroutine { continuation ->

        val listOfTags = ArrayList<TagUploadItem>()

        // Only tag_name is carried into each upload item.
        tags.forEach { listOfTags.add(TagUploadItem(it.tag_name)) }

        createNewTagsRestApi.setOnListener(
            object : TagsCreator.CreateTagsListener {
                override fun sucessfullyCreateNewTags() {
                    continuation.resume(true)
                }

                override fun failedCreateNewTags() {
                    continuation.resume(false)
                }
            }
        )

        // Runs after the listener is registered, so a callback fired during create still reaches
        // the continuation.
        createNewTagsRestApi.create(listOfTags, doc)
    }
}
