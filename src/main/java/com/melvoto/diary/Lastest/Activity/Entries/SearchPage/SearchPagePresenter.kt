/*
 * Presenter for the search page that forwards keyword searches and paging to a HomeEntriesView
 * processor. The shared EntriesHomePresenter base receives the view, the tags engine and the tag
 * navigator.
 */
package com.melvoto.diary.Lastest.Activity.Entries.SearchPage

import app.home.entries2.HomeEntriesView
import app.navigation2.TagNavigator
import com.melvoto.diary.Lastest.Activity.EntriesSnipet.BaseHomeFragment.EntriesHomePresenter
import com.melvoto.diary.Lastest.Activity.EntriesSnipet.BaseHomeFragment.EntriesHomePresenter.EntriesHomeView
import com.melvoto.diary.Lastest.Modules.TagsEngine

class SearchPagePresenter constructor(
        view: EntriesHomeView,
        val processEntriesSearchPage: HomeEntriesView,
        tagsEngine: TagsEngine,
        openTagsPageWithTagName: TagNavigator
) :
        EntriesHomePresenter(view, processEntriesSearchPage, tagsEngine, openTagsPageWithTagName) {


    val TAG = SearchPagePresenter::class.java.simpleName

    /**
     * Starts a search without showing the loading state, unlike getLoadMore.
     */
    fun getEntryWithSearch(keyword: String) {
        processEntriesSearchPage.getEntriesForSearch(keyword)
    }


    fun getLoadMore() {
        // Loading is shown before every paging request, whatever the processor then does.
        view.showLoading()
        processEntriesSearchPage.getLoadMore()
    }

}
