package com.melvoto.diary.Lastest.Activity.Entries.SearchPage

import com.melvoto.diary.Lastest.Activity.EntriesSnipet.BaseHomeFragment.BaseEntriesListFragment
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * Entries list of the search screen; entries load for the keyword the activity hands over.
 */
class SearchHomeFragment : BaseEntriesListFragment() {
    val presenter: SearchPagePresenter by inject { parametersOf(this) }

    init {
        presenterBase = presenter
    }

    fun setKeyword(keyword: String) {
        presenter.getEntryWithSearch(keyword)
    }

    override fun forceEntriesFromCache() {
    }

    override fun forceEntriesFromServer() {
    }

    override fun loadMore() {
        presenter.getLoadMore()
    }

    override fun onViewCreated() {
    }
}
