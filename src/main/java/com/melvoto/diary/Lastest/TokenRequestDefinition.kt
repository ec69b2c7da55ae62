/*
 * Koin definition that builds the token request presenter from an ID-token fetcher and a network
 * request, exposed as TokenRequest.
 */
package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.NetworkRequest.NetworkRequest
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.auth.token.IdTokenFetcher
import app.tokenrequest.TokenRequest
import app.tokenrequest.TokenRequestPresenter

/**
 * A stateless object, used directly as the definition function.
 */
internal object TokenRequestDefinition : (Scope, ParametersHolder) -> TokenRequest {
    /**
     * The fetcher is passed first and the network request second, and either lookup throws if its
     * type is unregistered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TokenRequest =
        TokenRequestPresenter(
            scope.get<IdTokenFetcher>(),
            scope.get<NetworkRequest>(),
        )
}
