/*
 * Koin definition that wraps the cache database in the daybook entry processor, so callers receive
 * the processor and not the database.
 */
package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.CacheDaybook.CacheDaybookAppDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.CacheDaybook.ProcessDaybookEntryDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the [ProcessDaybookEntryDatabase] over the shared
 * [CacheDaybookAppDatabase].
 */
internal object ProcessDaybookEntryDatabaseDefinition : (Scope, ParametersHolder) -> ProcessDaybookEntryDatabase {
    /**
     * The database is looked up on each call, so whether processors share one database depends on
     * how CacheDaybookAppDatabase is registered; caller parameters are ignored.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ProcessDaybookEntryDatabase = ProcessDaybookEntryDatabase(scope.get<CacheDaybookAppDatabase>())
}
