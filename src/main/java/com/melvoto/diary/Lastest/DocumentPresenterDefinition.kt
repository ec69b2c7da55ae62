package com.melvoto.diary.Lastest

import app.auth3.UserIdProvider
import app.config.RemoteConfig
import document.fetch.DocumentLoader
import document.fetch.DocumentPresenter
import document.fetch.DocumentPresenterImpl
import app.firestore3.ReferenceProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the document presenter from the user id and reference providers,
 * the [DocumentLoader] and the remote config.
 */
internal object DocumentPresenterDefinition : (Scope, ParametersHolder) -> DocumentPresenter {
    /**
     * Arguments are positional, each pinned to an explicit type, so any reordering of
     * DocumentPresenterImpl's parameters must be mirrored here. An unbound type fails on first
     * request.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DocumentPresenter =
        DocumentPresenterImpl(
            scope.get<UserIdProvider>(),
            scope.get<ReferenceProvider>(),
            scope.get<DocumentLoader>(),
            scope.get<RemoteConfig>(),
        )
}
