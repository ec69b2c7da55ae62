/*
 * Reads tag data from the tags database on the IO dispatcher and reports results to one registered
 * listener on the main thread. Each public call launches a coroutine in a scope bound to one
 * parent job, awaits the background query, then calls either allTagsInLocalDb or noTagsInLocalDb.
 * setOnListener should run before a call, since a null listener means results are dropped.
 */
package com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class TagsNameProcessor(val appDatabase: TagsAppDatabase) {
    private val TAG = TagsNameProcessor::class.simpleName

    // listener
    private var listener: TagsCacheListener? = null

    interface TagsCacheListener {
        fun allTagsInLocalDb(tagsList: ArrayList<String>)
        fun noTagsInLocalDb()
    }

    fun setOnListener(listener: TagsCacheListener) {
        this.listener = listener
    }

    private var parentJob: CompletableJob = Job()
    private val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.Main
    private val scope = CoroutineScope(coroutineContext)
    private val bgContext: CoroutineContext = Dispatchers.IO

    fun getAllTagsNames(): Job = scope.launch(Dispatchers.Main) {
        val allTagsList = async(bgContext) {
            val allTagNames = arrayListOf<String>()
            // Rows whose tag_name is null are skipped.
            appDatabase.tagsRoomDao().getAllDistinctTagNames().forEach {
                it.tag_name?.let { name ->
                    allTagNames.add(name)
                }
            }
            allTagNames
        }.await()

        // An empty list counts as no tags, so noTagsInLocalDb fires instead of passing an empty
        // list.
        allTagsList.takeIf { it.isNotEmpty() }?.let { results ->
            listener?.allTagsInLocalDb(results)
        } ?: run {
            listener?.noTagsInLocalDb()
        }
    }

    fun getAllDocumentesWithTags(name: String): Job =
        scope.launch(Dispatchers.Main) {
            val allTagsList = async(bgContext) {
                val allDocumentNames = arrayListOf<String>()
                appDatabase.tagsRoomDao().getAllDocumentWithTagName(name).forEach {
                    it.document?.let { doc ->
                        allDocumentNames.add(doc)
                    }
                }
                allDocumentNames
            }.await()
            // The list here is never null, so even an empty result goes to allTagsInLocalDb,
            // carrying document names rather than tag names.
            allTagsList?.let { results ->
                listener?.allTagsInLocalDb(results)
            } ?: run {
                listener?.noTagsInLocalDb()
            }
        }
}
