/*
 * Presenter for the tags page that forwards tag lookups, paging and tag, emoji or delete edits to
 * a TagsHomeView processor. As that processor's TagsListener, it passes the edit results back to a
 * TagsView. viewTags is the same object the base class receives as its view, so list updates and
 * tag-edit callbacks reach one screen. The init block registers the listener once the constructor
 * properties exist.
 */
package com.melvoto.diary.Lastest.Activity.Entries.TagsPage

import app.navigation2.TagNavigator
import app.tags3.TagsHomeView
import com.melvoto.diary.Lastest.Activity.EntriesSnipet.BaseHomeFragment.EntriesHomePresenter
import com.melvoto.diary.Lastest.Activity.EntriesSnipet.BaseHomeFragment.EntriesHomePresenter.EntriesHomeView
import com.melvoto.diary.Lastest.Modules.TagsEngine

class TagsPagePresenter constructor(val viewTags: TagsView,
                                     val processEntriesTagsPage: TagsHomeView,
                                     tagsEngine: TagsEngine,
                                     openTagsPageWithTagName: TagNavigator) :
        EntriesHomePresenter(viewTags, processEntriesTagsPage, tagsEngine, openTagsPageWithTagName),
        TagsHomeView.TagsListener {


    /**
     * Shows loading before the request and hands the processor's Boolean result back to the
     * caller.
     */
    fun getEntryWithTagName(list: ArrayList<String>): Boolean {
        view.showLoading()
        return processEntriesTagsPage.getEntries(list)
    }

    fun getLoadMore() {
        view.showLoading()
        processEntriesTagsPage.getLoadMore()
    }

    fun renameTag(name: String) {
        processEntriesTagsPage.renameTag(name)
    }

    fun getEmoji(name: String): String? {
        return processEntriesTagsPage.getEmoji(name)
    }

    fun renameEmoji(emoji: String) {
        processEntriesTagsPage.renameEmoji(emoji)
    }

    fun deleteTag() {
        processEntriesTagsPage.deleteTag()
    }

    /**
     * Each listener callback below passes the processor's values to the matching TagsView method
     * unchanged.
     */
    override fun tagRenamedSucessfully(newTagName: String) {
        viewTags.tagRenamedSucessfully(newTagName)
    }

    override fun emojiRenamedSucessfully(tagName: String, emoji: String) {
        viewTags.emojiRenamedSucessfully(tagName, emoji)
    }

    override fun failedEditTags(message: String) {
        viewTags.showFailedEditTags(message)
    }

    override fun close() {
        viewTags.close()
    }

    override fun showProgress() {
        viewTags.showProgress()
    }

    val TAG = TagsPagePresenter::class.java.simpleName

    interface TagsView : EntriesHomeView {
        fun tagRenamedSucessfully(newTagName: String)
        fun showProgress()
        fun close()
        fun emojiRenamedSucessfully(tagName: String, emoji: String)
        fun showFailedEditTags(message: String)
    }


    /**
     * Runs after the constructor properties are set, so processEntriesTagsPage is already
     * available here.
     */
    init {
        processEntriesTagsPage.setOnEntriesTagsListener(this)
    }


}
