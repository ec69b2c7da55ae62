/*
 * Presenter for the landing page that passes loading requests to a HomeEntries processor. It shows
 * the view's loading state only when the processor's call returns true.
 */
package com.melvoto.diary.Lastest.Activity.Entries.LandingPage

import app.home.entries.HomeEntries
import app.navigation2.TagNavigator
import com.melvoto.diary.Lastest.Activity.EntriesSnipet.BaseHomeFragment.EntriesHomePresenter
import com.melvoto.diary.Lastest.Activity.EntriesSnipet.BaseHomeFragment.EntriesHomePresenter.EntriesHomeView
import com.melvoto.diary.Lastest.Modules.TagsEngine

class LandingPagePresenter constructor(view: EntriesHomeView,
                                       private val processEntriesHomeLandingPage: HomeEntries,
                                       tagsEngine: TagsEngine,
                                       openTagsPageWithTagName: TagNavigator) :
        EntriesHomePresenter(view, processEntriesHomeLandingPage, tagsEngine, openTagsPageWithTagName) {

    /**
     * This one method serves both the first load and paging. A false result leaves the view
     * without a loading indicator.
     */
    fun getEntries() {
        if (processEntriesHomeLandingPage.getEntries()) {
            view.showLoading()
        }
    }

    /**
     * Unlike the other two requests, the switch to cache never shows the loading state.
     */
    fun forceFromCache() {
        processEntriesHomeLandingPage.forceOffline()
    }

    fun forceFromServer() {
        if (processEntriesHomeLandingPage.forceEntriesFromServer())
            view.showLoading()
    }

}
