/*
 * Assembles the home-entries presenter behind HomeEntriesView from twelve scope-resolved
 * dependencies: network and non-anonymous checks, the local daybook entry cache, a search engine,
 * document loading, remote config, time conversion, the local image and tag-upload stores, image
 * sizing, the tags engine and a page binder.
 */
package com.melvoto.diary.Lastest

import app.anonymity.NotAnonymousChecker
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.CacheDaybook.ProcessDaybookEntryDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.HomeImageLocalDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ProcessTagsUploadLocalDatabase
import com.melvoto.diary.Lastest.Modules.TagsEngine
import app.config.RemoteConfig
import org.koin.core.scope.Scope as DiScope
import documents.MultipleDocumentsLoader
import app.home.entries2.HomeEntriesPresenter
import app.home.entries2.HomeEntriesView
import app.image.ImageSize
import app.network.NetworkStatusChecker
import pagebinding.PageBinder
import org.koin.core.parameter.ParametersHolder as DiParameters
import app.search.SearchEngine
import app.time.TimeConverter

/**
 * The two checkers lead the argument list and the rest follow the presenter's positional order, so
 * adding a dependency means inserting its scope.get at the matching position.
 */
internal val DaybookStoreFactory: (DiScope, DiParameters) -> HomeEntriesView = { scope, _ ->
    HomeEntriesPresenter(
        scope.get<NetworkStatusChecker>(),
        scope.get<NotAnonymousChecker>(),
        scope.get<ProcessDaybookEntryDatabase>(),
        scope.get<SearchEngine>(),
        scope.get<MultipleDocumentsLoader>(),
        scope.get<RemoteConfig>(),
        scope.get<TimeConverter>(),
        scope.get<HomeImageLocalDatabase>(),
        scope.get<ImageSize>(),
        scope.get<TagsEngine>(),
        scope.get<ProcessTagsUploadLocalDatabase>(),
        scope.get<PageBinder>(),
    )
}
