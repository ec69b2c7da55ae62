/*
 * Builds a SearchActivityPresenter from the SearchView2 at index 0 and four scoped services: a tag
 * navigator, the tags engine, an entries API and an entries query. Each invoke returns a new
 * presenter.
 */
package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Activity.Search.SearchActivityPresenter
import com.melvoto.diary.Lastest.Activity.Search.SearchActivityPresenter.SearchView2
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.GetEntries.GetEntriesApi
import com.melvoto.diary.Lastest.Modules.TagsEngine
import app.zenvorio.TagNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import datastore.query.EntriesQuery

internal object SearchActivityFactory :
        Function2<Scope, ParametersHolder, SearchActivityPresenter> {
    /**
     * The TagNavigator is the app.zenvorio type, as in NavigationTagsFactory, while
     * HomeFragmentFactory requests an unrelated type with the same simple name.
     */
    override fun invoke(
            scope: Scope,
            parameters: ParametersHolder
    ): SearchActivityPresenter =
            SearchActivityPresenter(
                    view = parameters.elementAt<SearchView2>(0, SearchView2::class),
                    openSearchActivity = scope.get<TagNavigator>(),
                    tagsEngine = scope.get<TagsEngine>(),
                    getEntries = scope.get<GetEntriesApi>(),
                    getQuery = scope.get<EntriesQuery>()
            )
}
