/*
 * Builds a SharedEntriesPresenter around the EntriesHomeView the caller passes at index 0. It
 * takes the entries processor, tags engine and tag navigator from the Koin scope, and each invoke
 * returns a new presenter.
 */
package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Activity.EntriesSnipet.BaseHomeFragment.EntriesHomePresenter.EntriesHomeView
import com.melvoto.diary.Lastest.Modules.TagsEngine
import app.navigation2.TagNavigator as EntryTagNavigator
import home.entries.HomeEntriesProcessor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.entries.share.SharedEntriesPresenter

internal object HomeFragmentFactory :
        Function2<Scope, ParametersHolder, SharedEntriesPresenter> {
    override fun invoke(
            scope: Scope,
            parameters: ParametersHolder
    ): SharedEntriesPresenter {
      // TagNavigator here is the app.navigation2 type under an alias, not the app.zenvorio
      // TagNavigator that the tags and search factories use.
      return SharedEntriesPresenter(
              view = parameters.elementAt<EntriesHomeView>(0, EntriesHomeView::class),
              processor = scope.get<HomeEntriesProcessor>(),
              tagsEngine = scope.get<TagsEngine>(),
              tagNavigator = scope.get<EntryTagNavigator>()
      )
    }
}
