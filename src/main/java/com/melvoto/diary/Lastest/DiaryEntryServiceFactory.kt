package com.melvoto.diary.Lastest

import app.cleanup.Clearable
import app.reset.AppDataResetter
import app.reset.AppResetter
import com.melvoto.diary.Lastest.Modules.TagsEngine
import com.melvoto.diary.Model.AppPreferences
import com.melvoto.diary.Model.DiaryModel
import com.melvoto.diary.Model.LocalDb.LocalDatabase
import com.melvoto.diary.Model.Security.PasscodeClearer
import kotlin.jvm.functions.Function2
import logout.LocalDataCleaner

/**
 * Provides app resetter to clean up preferences, tags, local storage, and clearable modules.
 */
private object DiaryEntryServiceFactory : Function2<vr.a_2, sr.a_2, AppResetter> {
    /**
     * All seven dependencies are fetched in the order written before AppDataResetter is built. If
     * one lookup throws, no resetter is returned. LocalDatabase and DiaryModel are the types that
     * LocalDbModelFactory and DiaryModelFactory build in this package.
     */
    override fun invoke(
        scope: vr.a_2,
        parametersHolder: sr.a_2
    ): AppResetter = AppDataResetter(
        tagsEngine = scope.f(
            TagsEngine::class,
            null,
            null
        ),
        appPreferences = scope.f(
            AppPreferences::class,
            null,
            null
        ),
        passcodeClearer = scope.f(
            PasscodeClearer::class,
            null,
            null
        ),
        localDatabase = scope.f(
            LocalDatabase::class,
            null,
            null
        ),
        diaryModel = scope.f(
            DiaryModel::class,
            null,
            null
        ),
        clearable = scope.f(
            Clearable::class,
            null,
            null
        ),
        localDataCleaner = scope.f(
            LocalDataCleaner::class,
            null,
            null
        )
    )
}
