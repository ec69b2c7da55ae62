package com.melvoto.diary.Lastest

import app.config.RemoteConfig
import app.network.NetworkStatusChecker
import throwback.ThrowbackRepository
import throwback.ThrowbackRepositoryImpl
import app.tokenrequest.TokenRequest

object ThreeSourceServiceFactory : (vr.a_2, sr.a_2) -> ThrowbackRepository {
    /**
     * ThrowbackRepositoryImpl receives the network checker, token request and remote config in
     * that order. These are positional arguments, so their order must match its constructor.
     */
    override fun invoke(scope: vr.a_2, params: sr.a_2): ThrowbackRepository =
        ThrowbackRepositoryImpl(
            scope.f(NetworkStatusChecker::class, null, null),
            scope.f(TokenRequest::class, null, null),
            scope.f(RemoteConfig::class, null, null)
        )
}
