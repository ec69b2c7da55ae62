package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Activity.Entries.SearchPage.SearchPagePresenter
import com.melvoto.diary.Lastest.Activity.EntriesSnipet.BaseHomeFragment.EntriesHomePresenter.EntriesHomeView
import com.melvoto.diary.Lastest.Modules.TagsEngine
import app.navigation2.TagNavigator as EntryTagNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.home.entries2.HomeEntriesView

/**
 * Takes the same EntriesHomeView at index 0 as HomeFragmentFactory, so one view type can be passed
 * to either factory. The processEntriesSearchPage argument is resolved as HomeEntriesView.
 */
internal object SearchPageFactory :
        Function2<Scope, ParametersHolder, SearchPagePresenter> {
    override fun invoke(
            scope: Scope,
            parameters: ParametersHolder
    ): SearchPagePresenter {
      return SearchPagePresenter(
              view = parameters.elementAt<EntriesHomeView>(0, EntriesHomeView::class),
              processEntriesSearchPage = scope.get<HomeEntriesView>(),
              tagsEngine = scope.get<TagsEngine>(),
              openTagsPageWithTagName = scope.get<EntryTagNavigator>()
      )
    }
}
