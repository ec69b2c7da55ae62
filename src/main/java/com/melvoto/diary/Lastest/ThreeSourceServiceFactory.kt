/*
 * Creates the ThrowbackRepository as ThrowbackRepositoryImpl, handing it a NetworkStatusChecker, a
 * TokenRequest and the RemoteConfig interface in that constructor order. Each is resolved from the
 * Koin scope by type, and call-site parameters are ignored.
 */
package com.melvoto.diary.Lastest

import app.config.RemoteConfig
import app.network.NetworkStatusChecker
import throwback.ThrowbackRepository
import throwback.ThrowbackRepositoryImpl
import app.tokenrequest.TokenRequest

object ThreeSourceServiceFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> ThrowbackRepository {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): ThrowbackRepository =
        ThrowbackRepositoryImpl(
            scope.get(NetworkStatusChecker::class, null, null),
            scope.get(TokenRequest::class, null, null),
            scope.get(RemoteConfig::class, null, null)
        )
}
