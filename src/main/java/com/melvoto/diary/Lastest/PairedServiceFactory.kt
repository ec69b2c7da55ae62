/*
 * Combines two data sources into an EntriesFetcher. EntriesRepository receives the
 * PagesByDateSource, the type DatabaseBackedServiceFactory returns, first and the
 * DiaryEntriesSource second, and both are looked up by type from the Koin scope.
 */
package com.melvoto.diary.Lastest

import app.database.PagesByDateSource
import app.diary.entries.DiaryEntriesSource
import entries.EntriesFetcher
import entries.EntriesRepository

object PairedServiceFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> EntriesFetcher {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): EntriesFetcher =
        EntriesRepository(
            scope.get(PagesByDateSource::class, null, null),
            scope.get(DiaryEntriesSource::class, null, null)
        )
}
