/*
 * Writes, deletes and reads tag rows in a TagsAppDatabase, each row linking one tag name to one
 * document. Write and delete methods launch their DAO call on the IO dispatcher and return the
 * Job, so callers can wait on it or cancel it. Read methods query in a background async block,
 * resume on the main dispatcher and hand the result to the listener set through the matching
 * setter. If that listener is unset when the result arrives, the result is dropped.
 */
package com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images

import dateformat.DateFormatter2
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class ProcessWriteTagsLocalDatabase(val appDatabase: TagsAppDatabase) {

    private val TAG = ProcessWriteTagsLocalDatabase::class.simpleName

    // listener
    private var listener : DocumentTagsListener? = null
    private var listenerGetTagRoom : TagRoomListener? = null
    private var listenerTagsNotInListListener : NotInListListener? = null

    /**
     * Parent of every coroutine launched here; it must be declared before scope, because the scope
     * reads it once during initialisation.
     */
    private var parentJob = Job()


    private fun createTagRoom(
        document: String,
        tagName: String,
        dt: Long? = null // document time
    ): TagsRoom {
        // A caller-supplied document time wins; the current time is used only when dt is null.
        val dateTime : Long = dt ?: getGmtCurrentTime()
        val key = getUniqueId(header = document, tail = tagName)

        val customTag = TagsRoom(
            id = key, tag_name = tagName,
            document = document, updated_time = dateTime)

        return customTag
    }

    private val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.Main
    private val scope = CoroutineScope(coroutineContext)
    private val bgContext = Dispatchers.IO


    private fun getGmtCurrentTime(): Long {
        // Parses the formatter's text as a Long, so that text must be all digits or toLong throws.
        return DateFormatter2.getInstance().format(Date()).toLong()
    }

    fun getUniqueId(header : String, tail : String) : String {
        // Document "d1" and tag "work" give "d1-work"; the same pair always yields the same id.
        return (header + "-" + tail)
    }

    fun addTagsToLocalDb(document: String, text: String, dt: Long? = null) : Job {
        return scope.launch(Dispatchers.IO) {
            // create the object
            val tagRoom = createTagRoom (
                document = document,
                tagName = text,
                dt = dt
            )
            // add the object
            appDatabase.tagsRoomDao().insert(tagRoom)

        }
    }



    fun removeTagsFromLocalDb(tagName: String, document: String) : Job {
        return scope.launch (Dispatchers.IO) {
            // delete
            appDatabase.tagsRoomDao().removeTag(tag_name = tagName, document = document)
        }
    }

    fun removeAllTagsWithDocumentId(document: String) : Job {
        return scope.launch (Dispatchers.IO) {
            // delete
            appDatabase.tagsRoomDao().removeAllTagsWithDocument(document = document)

        }
    }

    fun deleteTag(name : String) : Job {
        return scope.launch (Dispatchers.IO) {
            appDatabase.tagsRoomDao().deleteTag(tag = name)

        }
    }

    fun deleteTable() : Job {
        return scope.launch (Dispatchers.IO) {
            // delete the whole table
            appDatabase.tagsRoomDao().deleteTable()

        }
    }

    fun getTagsbyDocument(document: String) : Job {
        return scope.launch (Dispatchers.Main) {
            val tagsRoom: List<TagsRoom>? = async(bgContext) {
                appDatabase.tagsRoomDao().getAllTagsByDocument(document = document)
            }.await()

            // Only a null result reaches noTagsInLocalDbInDocument; an empty list still goes to
            // allTagsInLocalDbInDocument.
            if (tagsRoom != null)
                listener?.allTagsInLocalDbInDocument(tagsRoom = tagsRoom as ArrayList<TagsRoom>)
            else
                listener?.noTagsInLocalDbInDocument()

        }
    }

    // get all tags whose names are not attached to the given document
    fun getAllTagsNotInDocument(document: String) : Job {
        return scope.launch (Dispatchers.Main) {
            val tagsRoom: List<TagsRoom>? = async(bgContext) {
                appDatabase.tagsRoomDao().getAllTagsByDocument(document = document)
            }.await()

            // Holds the names already attached to the document; if the first query returns null,
            // this stays empty and is still passed on.
            val listTags = ArrayList<String>()
            if (tagsRoom != null) {

                for (singleTag in tagsRoom) {
                    listTags.add(singleTag.tag_name)
                }
            }

            // Runs only after the first query has finished, because it needs that query's names as
            // the exclusion list.
            val list: List<CustomTags>? = async(bgContext) {
                appDatabase.tagsRoomDao().getAllTagsNotInList(list = listTags)
            }.await()

            val l = ArrayList<String>()
            if (list != null) {
                for (tag in list) {
                    // Rows whose tag_name is null are skipped.
                    tag.tag_name?.let { l.add(it) }
                }
            }
            // Called even when nothing was found, with an empty list.
            listenerTagsNotInListListener?.allTagsNoInDocumentButInTagsRoom(tags = l)

        }
    }

    // return all the tags with tag.tag_name == name
    fun getTagByTagName(name: String) : Job {
        return scope.launch (Dispatchers.Main) {
            val list: List<TagsRoom>? = async(bgContext) {
                appDatabase.tagsRoomDao().getAllDocumentWithTagName(tag_name = name)
            }.await()

            // A null result calls no listener, so the caller gets no callback at all.
            if (list != null)
                listenerGetTagRoom?.allTagsInLocalDbTagsRoom(list as ArrayList<TagsRoom>)

        }
    }

    interface DocumentTagsListener {
        fun allTagsInLocalDbInDocument(tagsRoom: ArrayList<TagsRoom>)
        fun noTagsInLocalDbInDocument()
    }

    /**
     * Replaces any earlier listener; only the latest one receives results.
     */
    fun setOnListener(listener: DocumentTagsListener) {
        this.listener = listener
    }

    interface TagRoomListener {
        fun allTagsInLocalDbTagsRoom(tags: ArrayList<TagsRoom>)
    }

    fun setOnTagRoomListener(listener: TagRoomListener) {
        this.listenerGetTagRoom = listener
    }

    interface NotInListListener {
        fun allTagsNoInDocumentButInTagsRoom(tags: ArrayList<String>)
    }

    fun setOnTagsNotInListListener(listener: NotInListListener) {
        this.listenerTagsNotInListListener = listener
    }


}
