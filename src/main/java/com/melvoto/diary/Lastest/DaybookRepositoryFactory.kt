/*
 * Produces the ThrowbackView by building a ThrowbackPresenter from ten scope-resolved
 * collaborators: the throwback repository, a multi-document loader, remote config, the daybook
 * entry cache, a time converter, the home image and tag-upload local stores, image sizing, the
 * tags engine and a page binder.
 */
package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.CacheDaybook.ProcessDaybookEntryDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.HomeImageLocalDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ProcessTagsUploadLocalDatabase
import com.melvoto.diary.Lastest.Modules.TagsEngine
import app.config.RemoteConfig
import org.koin.core.scope.Scope as DiScope
import documents.MultipleDocumentsLoader
import app.image.ImageSize
import pagebinding.PageBinder
import org.koin.core.parameter.ParametersHolder as DiParameters
import diary.throwback.ThrowbackPresenter
import diary.throwback.ThrowbackView
import throwback.ThrowbackRepository
import app.time.TimeConverter

/**
 * The ten arguments are positional and must follow the constructor order, and any unregistered
 * type makes the whole resolution throw.
 */
internal val DaybookRepositoryFactory: (DiScope, DiParameters) -> ThrowbackView = { scope, _ ->
    ThrowbackPresenter(
        scope.get<ThrowbackRepository>(),
        scope.get<MultipleDocumentsLoader>(),
        scope.get<RemoteConfig>(),
        scope.get<ProcessDaybookEntryDatabase>(),
        scope.get<TimeConverter>(),
        scope.get<HomeImageLocalDatabase>(),
        scope.get<ImageSize>(),
        scope.get<TagsEngine>(),
        scope.get<ProcessTagsUploadLocalDatabase>(),
        scope.get<PageBinder>(),
    )
}
