/*
 * Holds tag data in memory: id-to-name and name-to-id maps, an emoji per name, a sorted list of
 * names, and the tag ids recently attached to each document. Construction registers the engine as
 * a listener on the tag source and on the local name cache, then starts a fetch. The tags callback
 * swaps in the maps and asks the cache for all names. The cache's reply is merged with the mapped
 * names, sorted, and announced by a local TAGS_UPDATED broadcast. The failed callback falls back
 * to loading the cached names alone.
 */
package com.melvoto.diary.Lastest.Modules

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.melvoto.diary.Application
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.TagsNameProcessor
import tags.TagsSource

class TagsEngine(var getTags: TagsSource, cacheTagsDaybook: TagsNameProcessor) : TagsSource.TagsListener, TagsNameProcessor.TagsCacheListener {
    internal val TAG = TagsEngine::class.java.simpleName

    private val INTENT_KEY = "TAGS_UPDATED"

    companion object {
        @Volatile
        private var INSTANCE: TagsEngine? = null

        /**
         * The volatile read skips the lock once an engine exists, and from then on the arguments
         * of later calls are ignored.
         */
        fun getInstance(getTags: TagsSource, cacheTagsDaybook: TagsNameProcessor): TagsEngine = INSTANCE ?: synchronized(this) {
            val engine = INSTANCE ?: TagsEngine(getTags, cacheTagsDaybook)
            INSTANCE = engine
            engine
        }
    }

    private var wordInMap = HashMap<String, String>()
    private var tagIdInMap = HashMap<String, String>()
    private var listOfTags = ArrayList<String>()
    private var emoji = HashMap<String, String>()
    private val tagsAddedRecently = HashMap<String, ArrayList<String>>()
    private var cacheTagsDatabook: TagsNameProcessor = cacheTagsDaybook

    /**
     * Creates the document's list on first use and does not filter duplicates, so adding the same
     * id twice keeps two entries.
     */
    private fun addTagsForDocument(documentId: String, tagId: String) {
        var tagIds: ArrayList<String>? = tagsAddedRecently[documentId]
        if (tagIds == null) {
            tagIds = ArrayList()
        }
        tagIds.add(tagId)

        tagsAddedRecently[documentId] = tagIds
    }

    /**
     * Any return value is ignored, because the list is rebuilt when the cache calls
     * allTagsInLocalDb or noTagsInLocalDb.
     */
    private fun updateListOfTags() {
        cacheTagsDatabook.getAllTagsNames()
    }

    /**
     * Merges the cached names with every key of tagIdInMap without duplicates, then sorts. For
     * example, a cache of [b, a] and map keys {a, c} give [a, b, c]. This is the only place in
     * this class that sends the broadcast.
     */
    private fun uploadListOfTagsAfter(listOfTags: ArrayList<String>) {
        this.listOfTags.clear()
        this.listOfTags.addAll(listOfTags)
        for (entry in tagIdInMap) {
            val tagName: String = entry.key
            val tagId: String = entry.value
            if (!this.listOfTags.contains(tagName)) this.listOfTags.add(tagName)
        }
        this.listOfTags.sort()
        notifyDataSetChanged()
    }

    /**
     * Adds a tag name locally to the list (in memory only).
     */
    fun addLocalTag(name: String) {
        // Neither the maps nor the broadcast change here, so the next cache reload drops this name
        // unless the cache or tagIdInMap also holds it.
        if (!this.listOfTags.contains(name)) {
            this.listOfTags.add(name)
            this.listOfTags.sort()
        }
    }

    fun addNewTag(documentId: String, tagId: String, tagName: String, emoji: String?, doesNeedToAddTagToCheckList: Boolean) {
        // Both directions of the mapping are recorded, but listOfTags is not updated until the
        // next reload.
        this.tagIdInMap[tagName] = tagId
        wordInMap[tagId] = tagName

        if (emoji != null) {
            this.emoji[tagName] = emoji
        }

        if (doesNeedToAddTagToCheckList) {
            addTagsForDocument(documentId, tagId)
        }
    }

    override fun allTagsInLocalDb(list: ArrayList<String>) {
        uploadListOfTagsAfter(list)
    }

    fun clearTags() {
        wordInMap.clear()
        tagIdInMap.clear()
        listOfTags.clear()
        emoji.clear()
        tagsAddedRecently.clear()
    }

    fun deleteEntry(documentId: String) {
        tagsAddedRecently.remove(documentId)
    }

    fun emojiForTag(name: String): String {
        return emoji[name] ?: "\uD83C\uDFF7\uFE0F"
    }

    override fun failed() {
        updateListOfTags()
    }

    internal fun fetchTags() {
        getTags.getTags()
    }

    /**
     * Returns the live list rather than a copy, so its contents change when names are reloaded.
     */
    fun getAllTagNames(): ArrayList<String> {
        return listOfTags
    }

    /**
     * Returns the map of tag names to their emoji.
     */
    fun getAllTagNamesWithEmoji(): Map<String, String> = emoji

    fun getAllTags(): Map<String, String> = wordInMap

    fun getTagKeyFromName(name: String): String? {
        return tagIdInMap[name]
    }

    internal fun getTagNameFromKey(key: String): String? {
        return wordInMap[key]
    }

    fun getTagsForDocument(documentId: String): List<String> {
        val tags: ArrayList<String>? = tagsAddedRecently[documentId]
        return tags ?: emptyList()
    }

    override fun noTagsInLocalDb() {
        uploadListOfTagsAfter(arrayListOf())
    }

    fun notifyDataSetChanged() {
        val intent = Intent(INTENT_KEY)
        LocalBroadcastManager.getInstance(Application.getContext()).sendBroadcast(intent)
    }

    fun refreshLocalTags() {
        updateListOfTags()
    }

    /**
     * Removes a tag by name from the local cache.
     */
    fun removeTag(name: String) {
        // An unknown name leaves the maps alone but still triggers a reload, and any emoji entry
        // and document links stay in place.
        val tagKeyFromName: String? = getTagKeyFromName(name)
        if (tagKeyFromName != null) {
            wordInMap.remove(tagKeyFromName)
            tagIdInMap.remove(name)
        }
        updateListOfTags()
    }

    fun removeTagsForDocument(documentId: String, tagIds: List<String>) {
        // Does nothing for a document with no recorded list, and removes only the first occurrence
        // of each id.
        val tags: ArrayList<String>? = tagsAddedRecently[documentId]
        tags?.let {
            for (tagId in tagIds) {
                it.remove(tagId)
            }
            tagsAddedRecently[documentId] = it
        }
    }

    /**
     * Renames an existing tag in the local cache.
     */
    fun renameTag(name: String, id: String) {
        // Drops the reverse entry for the old name so it no longer resolves to the id; an emoji
        // keyed by the old name is not moved.
        val oldName: String? = wordInMap[id]
        if (oldName != null) {
            tagIdInMap.remove(oldName)
        }
        tagIdInMap[name] = id
        wordInMap[id] = name
        updateListOfTags()
    }

    /**
     * Keeps the given maps themselves rather than copies, so later edits here, such as those from
     * addNewTag or renameTag, write into the caller's maps.
     */
    override fun tags(wordInMap: HashMap<String, String>, tagIdInMap: HashMap<String, String>, emojiInMap: HashMap<String, String>) {
        this.wordInMap = wordInMap
        this.tagIdInMap = tagIdInMap
        this.emoji = emojiInMap
        updateListOfTags()
    }

    /**
     * Updates the emoji for a tag locally.
     */
    fun updateEmojiForTag(name: String, emoji: String) {
        this.emoji[name] = emoji
    }

    /**
     * Runs after the property initialisers above, so every map exists before fetchTags can trigger
     * callbacks.
     */
    init {
        getTags.setOnListener(this)
        cacheTagsDatabook.setOnListener(this)
        fetchTags()
    }
}
