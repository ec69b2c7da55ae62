/*
 * Contract for a searchable list of tag names shown by position, whose implementations report
 * changes through TagsListListener.
 */
package app.tags2

interface TagsList {

    interface TagsListListener {
        fun notifyDataSetChanged()

        fun notifyDataSetAddedOn(position: Int)

    }

    fun setOnListener(listener: TagsListListener)
    fun getAllDistinctTags()

    fun getItemCount(): Int

    fun getTagNameOnPosition(flatPosition: Int): String

    fun getTextOnPosition(position: Int): String

    // search
    fun searchText(text: String)

    fun resetSearch()

}
