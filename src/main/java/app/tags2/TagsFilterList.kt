/*
 * Keeps a list of unique tag names and a filtered view holding those that contain the current
 * search text, and reports changes to an optional listener. Tags come either from the engine
 * through getAllDistinctTags or from local-database callbacks through allTagsInLocalDb. Both paths
 * pass each tag through checkToAddToList, so duplicates are skipped and new matches are reported
 * one at a time. Positions given to the getters index the filtered list.
 */
package app.tags2

import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.TagsNameProcessor.TagsCacheListener
import com.melvoto.diary.Lastest.Modules.TagsEngine

class TagsFilterList constructor(
        private val tagsEngine: TagsEngine) : TagsList, TagsCacheListener {
    override fun noTagsInLocalDb() {

    }

    private val TAG = TagsFilterList::class.simpleName


    var listOfTags: ArrayList<String> = ArrayList()
    var listOfTagsFiltered: ArrayList<String> = ArrayList()
    /**
     * Acts as the duplicate guard for listOfTags and is cleared together with both lists.
     */
    var isTagAlreadyAdded: HashMap<String, Boolean> = HashMap()

    /**
     * Appends to whatever is already loaded without clearing it, so only unseen tags are added.
     */
    override fun allTagsInLocalDb(allTags: ArrayList<String>) {
        for (tag in allTags) {
            this.checkToAddToList(tag)
        }
    }

    // adds the tag to the list, and to the filtered list when it matches the current search,
    // unless it was already added
    private fun checkToAddToList(tag: String) {
        if (!isTagAlreadyAdded.containsKey(tag)) {
            isTagAlreadyAdded[tag] = true
            listOfTags.add(tag)
            // The match is case-sensitive, and an empty search text matches every tag; for
            // example, "" is contained in "work".
            if (tag.contains(currentSearchText)) {
                listOfTagsFiltered.add(tag)
                // The new tag is always last, so with three filtered tags it is reported at
                // position 2.
                listener?.notifyDataSetAddedOn(listOfTagsFiltered.size - 1)
            }
        }
    }

    private var currentSearchText: String = ""

    var listener: TagsList.TagsListListener? = null

    override fun setOnListener(listener: TagsList.TagsListListener) {
        this.listener = listener
    }

    override fun getAllDistinctTags() {
        listOfTags.clear()
        listOfTagsFiltered.clear()
        isTagAlreadyAdded.clear()
        // The listener sees the cleared state first, then each matching tag arrives through
        // notifyDataSetAddedOn.
        listener?.notifyDataSetChanged()
        for (tag in tagsEngine.getAllTagNames()) {
            checkToAddToList(tag)
        }
    }

    override fun getItemCount(): Int = listOfTagsFiltered.size

    /**
     * The position must be in 0 until getItemCount(), or the list lookup throws.
     */
    override fun getTagNameOnPosition(flatPosition: Int): String = listOfTagsFiltered[flatPosition]


    override fun getTextOnPosition(position: Int): String {
        val tag = listOfTagsFiltered[position]
        var emoji = tagsEngine.emojiForTag(tag)
        return "$emoji $tag"
    }


    /**
     * Rebuilds the filter from the full list; for example, "home" keeps "home" and "homework" but
     * drops "gym".
     */
    override fun searchText(text: String) {
        currentSearchText = text
        listOfTagsFiltered.clear()
        for (tag in listOfTags) {
            if (tag.contains(text)) {
                listOfTagsFiltered.add(tag)
            }
        }
        listener?.notifyDataSetChanged()
    }

    /**
     * Restores every tag in the order it was first added.
     */
    override fun resetSearch() {
        currentSearchText = ""
        listOfTagsFiltered.clear()
        listOfTagsFiltered.addAll(listOfTags)
        listener?.notifyDataSetChanged()
    }
}
