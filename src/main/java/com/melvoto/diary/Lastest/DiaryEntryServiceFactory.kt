/*
 * Koin definition function that assembles AppDataResetter from seven dependencies resolved out of
 * the same scope: tags engine, preferences, passcode clearer, local database, diary model, a
 * Clearable and the local data cleaner. Each one is looked up by its default definition, with no
 * qualifier and no parameters.
 */
package com.melvoto.diary.Lastest

import app.cleanup.Clearable
import app.reset.AppDataResetter
import app.reset.AppResetter
import com.melvoto.diary.Lastest.Modules.TagsEngine
import com.melvoto.diary.Model.AppPreferences
import com.melvoto.diary.Model.DiaryModel
import com.melvoto.diary.Model.LocalDb.LocalDatabase
import com.melvoto.diary.Model.Security.PasscodeClearer
import logout.LocalDataCleaner

/**
 * Provides app resetter to clean up preferences, tags, local storage, and clearable modules.
 */
internal object DiaryEntryServiceFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, AppResetter> {
    /**
     * The arguments are evaluated in the order written, from TagsEngine to LocalDataCleaner. If
     * one has no definition, Koin throws and the later ones are never requested. DiaryModel is the
     * value passed as cacheImageDirectory.
     */
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        parametersHolder: org.koin.core.parameter.ParametersHolder
    ): AppResetter = AppDataResetter(
        tagsEngine = scope.get(
            TagsEngine::class,
            null,
            null
        ),
        sharedPreferences = scope.get(
            AppPreferences::class,
            null,
            null
        ),
        removeSecurity = scope.get(
            PasscodeClearer::class,
            null,
            null
        ),
        databaseLocal = scope.get(
            LocalDatabase::class,
            null,
            null
        ),
        cacheImageDirectory = scope.get(
            DiaryModel::class,
            null,
            null
        ),
        clearDetailsOnLogout = scope.get(
            Clearable::class,
            null,
            null
        ),
        clearAllDatabase = scope.get(
            LocalDataCleaner::class,
            null,
            null
        )
    )
}
