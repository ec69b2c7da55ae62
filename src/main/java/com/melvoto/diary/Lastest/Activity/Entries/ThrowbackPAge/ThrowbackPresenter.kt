/*
 * Presenter for the throwback page that asks a throwback processor for entries by date. As that
 * processor's ThrowbackListener, it turns each outcome into a ThrowbackView call. Registration
 * happens in init, so callbacks can reach this presenter as soon as it is built.
 */
package com.melvoto.diary.Lastest.Activity.Entries.ThrowbackPAge

import app.navigation2.TagNavigator
import diary.throwback.ThrowbackView as ThrowbackEntries
import com.melvoto.diary.Lastest.Activity.EntriesSnipet.BaseHomeFragment.EntriesHomePresenter
import com.melvoto.diary.Lastest.Activity.EntriesSnipet.BaseHomeFragment.EntriesHomePresenter.EntriesHomeView
import com.melvoto.diary.Lastest.Modules.TagsEngine

class ThrowbackPresenter constructor(

        private val viewThrowback: ThrowbackView,
        private val processEntriesThrowbackPage: ThrowbackEntries,
        tagsEngine: TagsEngine,
        openTagsPageWithTagName: TagNavigator
) : EntriesHomePresenter(viewThrowback, processEntriesThrowbackPage, tagsEngine, openTagsPageWithTagName),
        ThrowbackEntries.ThrowbackListener {

    interface ThrowbackView : EntriesHomeView {
        fun noInternetConnection()
        fun failedFetchingthrowback()
        fun noThrowbackFound(message: String?)
    }

    init {
        processEntriesThrowbackPage.setOnThrowbackListener(this)
    }

    fun loadMore() {
        processEntriesThrowbackPage.getLoadMore()
    }

    fun fetchEntries(date: String?) {
        // The top layout is removed before every date request, and a null date is passed on
        // unchanged.
        removeTopLayout()
        processEntriesThrowbackPage.getEntries(date)
    }

    override fun failedFetchingThrowback() {
        viewThrowback.failedFetchingthrowback()
    }

    override fun noInternetConnection() {
        viewThrowback.noInternetConnection()
    }

    override fun noThrowbackFound(message: String?) {
        viewThrowback.noThrowbackFound(message)
    }

    /**
     * This success callback is the only one handled inside the base presenter, through
     * setThrowback, instead of being forwarded to viewThrowback.
     */
    override fun hasEntries() {
        setThrowback()
    }

}
