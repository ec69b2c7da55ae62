package com.melvoto.diary.Lastest

import app.database.PagesByDateSource
import app.diary.entries.DiaryEntriesSource
import entries.EntriesFetcher
import entries.EntriesRepository

object PairedServiceFactory : (vr.a_2, sr.a_2) -> EntriesFetcher {
    /**
     * Arguments are positional: the date-pages source goes first and the diary-entries source
     * second, matching EntriesRepository's constructor.
     */
    override fun invoke(scope: vr.a_2, params: sr.a_2): EntriesFetcher =
        EntriesRepository(
            scope.f(PagesByDateSource::class, null, null),
            scope.f(DiaryEntriesSource::class, null, null)
        )
}
