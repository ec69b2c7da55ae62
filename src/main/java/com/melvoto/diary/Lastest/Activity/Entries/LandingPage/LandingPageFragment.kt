/*
 * Binds the landing page list to a LandingPagePresenter injected with this fragment as its view.
 * It sends the first load, paging and forced cache or server reloads straight to that presenter.
 */
package com.melvoto.diary.Lastest.Activity.Entries.LandingPage

import com.melvoto.diary.Lastest.Activity.EntriesSnipet.BaseHomeFragment.BaseEntriesListFragment
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class LandingPageFragment : BaseEntriesListFragment() {
    val presenter : LandingPagePresenter by inject { parametersOf(this) }

    /**
     * Reading presenter here resolves the lazy injection as soon as the fragment is built.
     */
    init {
        presenterBase = presenter
        validateTags()
    }

    override fun forceEntriesFromCache() {
        presenter.forceFromCache()
    }

    override fun forceEntriesFromServer() {
        presenter.forceFromServer()
    }

    override fun loadMore() {
        presenter.getEntries()
    }

    override fun onViewCreated() {
        presenter.getEntries()
    }
}
