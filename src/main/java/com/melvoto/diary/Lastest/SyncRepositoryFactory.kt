/*
 * Builds the tag fetcher, TagFetcherImpl, from a user-ID provider, a document loader and a
 * ReferenceProvider. Each is resolved from the scope in that order, and the result is exposed as
 * TagFetcher.
 */
package com.melvoto.diary.Lastest

import app.firestore3.ReferenceProvider
import document.fetch.DocumentLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import quadenor.TagFetcher
import quadenor.TagFetcherImpl

internal object SyncRepositoryFactory : (Scope, ParametersHolder) -> TagFetcher{
    override fun invoke(scope: Scope, parameters: ParametersHolder): TagFetcher {
        return TagFetcherImpl(
            getUser=scope.get<app.auth3.UserIdProvider>(),
            getDocument=scope.get<DocumentLoader>(),
            datastoreReferences=scope.get<ReferenceProvider>()
        )
    }

}
