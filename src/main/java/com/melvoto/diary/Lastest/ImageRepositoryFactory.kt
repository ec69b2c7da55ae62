/*
 * Produces a DocumentTagFetcher, not an image type. DocumentTagFetcherImpl receives the scope's
 * TagFetcher first and its ProcessWriteTagsLocalDatabase second, and both are resolved without a
 * qualifier or parameters.
 */
package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ProcessWriteTagsLocalDatabase
import app.documenttags.DocumentTagFetcher
import app.documenttags.DocumentTagFetcherImpl
import quadenor.TagFetcher

object ImageRepositoryFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> DocumentTagFetcher {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): DocumentTagFetcher =
        DocumentTagFetcherImpl(
            scope.get(TagFetcher::class, null, null),
            scope.get(ProcessWriteTagsLocalDatabase::class, null, null)
        )
}
