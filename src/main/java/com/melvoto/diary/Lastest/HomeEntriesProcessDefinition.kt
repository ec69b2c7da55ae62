package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.ProcessEntriesHome.EntriesHomeAdapter
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.ProcessEntriesHome.HomeEntriesProcess
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.CacheDaybook.ProcessDaybookEntryDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ProcessHomeImageLocalDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ProcessTagsUploadLocalDatabase
import com.melvoto.diary.Lastest.Modules.TagsEngine
import app.config.RemoteConfig
import app.image.ImageSize
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pagebinding.PageBinder
import app.time.TimeConverter

/**
 * Builds the home entries process from the entry cache, date, image, tag and
 * page-binding collaborators and the remote config.
 */
internal object HomeEntriesProcessDefinition : (Scope, ParametersHolder) -> HomeEntriesProcess {
    /**
     * All eight dependencies are resolved on every lookup. uniqueDate receives a
     * TimeConverter. The entry cache, TagsEngine and ImageSize come
     * from factories, so each adapter gets new instances. The underlying CacheDaybookAppDatabase
     * remains the one shared single.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): HomeEntriesProcess =
        EntriesHomeAdapter(
            processDaybookEntryDatabase = scope.get<ProcessDaybookEntryDatabase>(),
            uniqueDate = scope.get<TimeConverter>(),
            processHomeImageLocalDatabase = scope.get<ProcessHomeImageLocalDatabase>(),
            imageSize = scope.get<ImageSize>(),
            tagsEngine = scope.get<TagsEngine>(),
            processTagsUploadLocalDatabase = scope.get<ProcessTagsUploadLocalDatabase>(),
            childView = scope.get<PageBinder>(),
            remoteConfigFirebase = scope.get<RemoteConfig>(),
        )
}
