package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ProcessWriteTagsLocalDatabase
import app.documenttags.DocumentTagFetcher
import app.documenttags.DocumentTagFetcherImpl
import quadenor.TagFetcher

object ImageRepositoryFactory : (vr.a_2, sr.a_2) -> DocumentTagFetcher {
    /**
     * The tag fetcher precedes the local tags writer, matching DocumentTagFetcherImpl's
     * constructor. Callers see only the DocumentTagFetcher interface.
     */
    override fun invoke(scope: vr.a_2, params: sr.a_2): DocumentTagFetcher =
        DocumentTagFetcherImpl(
            scope.f(TagFetcher::class, null, null),
            scope.f(ProcessWriteTagsLocalDatabase::class, null, null)
        )
}
