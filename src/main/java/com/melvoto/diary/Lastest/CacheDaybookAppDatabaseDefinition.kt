package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.CacheDaybook.CacheDaybookAppDatabase
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the [CacheDaybookAppDatabase] over the Android application; it is
 * registered as a single.
 */
internal object CacheDaybookAppDatabaseDefinition : (Scope, ParametersHolder) -> CacheDaybookAppDatabase {
    /**
     * Registered as a single, so this runs once. Every consumer, including each
     * ProcessDaybookEntryDatabase, shares that one database instance.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): CacheDaybookAppDatabase = CacheDaybookAppDatabase(scope.androidApplication())
}
