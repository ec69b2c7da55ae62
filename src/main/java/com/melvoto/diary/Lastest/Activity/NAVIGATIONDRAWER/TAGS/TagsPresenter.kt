/*
 * Connects TagsView and the adapter to a TagsList, which owns the tag data and the search state.
 * At construction it registers itself as the list's listener and forwards every change notice to
 * the view. Adapter count and bind calls are answered from the list. A tap becomes a tag name that
 * is passed back to the view, and opening that tag goes through TagNavigator.
 */
package com.melvoto.diary.Lastest.Activity.NAVIGATIONDRAWER.TAGS

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.melvoto.diary.Lastest.UI.ViewHolder.TagViewHolder
import app.zenvorio.TagNavigator
import app.tags2.TagsList

/**
 * initialized in the DI
 */
class TagsPresenter(
    val view: TagsView,
    val getDistinctTagNames: TagsList,
    val openSearchActivity: TagNavigator
) : TagsList.TagsListListener {
    private val TAG = TagsFragment::class.simpleName

    init {
        // Registration happens at construction, before any getAllTags call, so no change notice is
        // missed.
        getDistinctTagNames.setOnListener(this)
    }

    fun getAllTags() {
        getDistinctTagNames.getAllDistinctTags()
    }

    fun getItemCount(): Int {
        return getDistinctTagNames.getItemCount()
    }

    override fun notifyDataSetAddedOn(position: Int) {
        view.notifyDataSetAddedOn(position)
    }

    override fun notifyDataSetChanged() {
        view.notifyDataSetChanged()
    }

    fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast throws ClassCastException for any other holder type; TagsAdapter only creates
        // TagViewHolder.
        val viewHolder = holder as TagViewHolder
        viewHolder.setText(getDistinctTagNames.getTextOnPosition(position))
    }

    fun onClickItem(position: Int) {
        // The name to open comes from getTagNameOnPosition, while rows display getTextOnPosition.
        view.openTag(getDistinctTagNames.getTagNameOnPosition(position))
    }

    fun resetSearch() {
        getDistinctTagNames.resetSearch()
    }

    fun searchTextInTags(text: String) {
        getDistinctTagNames.searchText(text)
    }

    fun startTagActivity(activity: Activity, tagName: String) {
        openSearchActivity.open(activity, tagName)
    }

    /**
     * Callbacks the presenter uses to refresh the list and open a tag; TagsFragment implements
     * them.
     */
    interface TagsView {
        fun notifyDataSetAddedOn(position: Int)
        fun notifyDataSetChanged()
        fun openTag(tagName: String)
    }
}
