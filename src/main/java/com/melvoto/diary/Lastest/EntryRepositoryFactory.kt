/*
 * Wires the home-entries component by building HomeEntriesImpl from ten scope lookups: the entries
 * query, the daybook cache database, the query fetcher, remote config, time conversion, the
 * home-image and tags-upload databases, image sizing, the tags engine and a page binder. Each of
 * these types must be registered, or resolution stops at the first missing one in the written
 * order.
 */
package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.CacheDaybook.ProcessDaybookEntryDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ProcessHomeImageLocalDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ProcessTagsUploadLocalDatabase
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.GetEntriesFromQuery.GetEntriesFromQuery
import com.melvoto.diary.Lastest.Modules.TagsEngine
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EntryRepositoryFactory : Function2<Scope, ParametersHolder, app.home.entries.HomeEntries> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): app.home.entries.HomeEntries {
        // Several parameter names do not match the types they take; for example, uniqueDate takes
        // a TimeConverter and childView takes a PageBinder. Go by the type when editing.
        return app.home.entries.HomeEntriesImpl(
            getQuery = scope.get<datastore.query.EntriesQuery>(),
            processDaybookEntryDatabase = scope.get<ProcessDaybookEntryDatabase>(),
            getEntriesFromQuery = scope.get<GetEntriesFromQuery>(),
            remoteConfigFirebase = scope.get<app.config.RemoteConfig>(),
            uniqueDate = scope.get<app.time.TimeConverter>(),
            processHomeImageLocalDatabase = scope.get<ProcessHomeImageLocalDatabase>(),
            imageSize = scope.get<app.image.ImageSize>(),
            tagsEngine = scope.get<TagsEngine>(),
            processTagsUploadLocalDatabase = scope.get<ProcessTagsUploadLocalDatabase>(),
            childView = scope.get<pagebinding.PageBinder>())
    }
}
