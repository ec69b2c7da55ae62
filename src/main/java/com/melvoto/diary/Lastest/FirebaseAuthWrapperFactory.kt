/*
 * Wraps the scope's FirebaseAuth in a FirebaseIdTokenFetcher and returns it as an IdTokenFetcher;
 * like FirebaseAuthServiceFactory, it needs FirebaseAuth to be resolvable before it is invoked.
 */
package com.melvoto.diary.Lastest

import com.google.firebase.auth.FirebaseAuth
import app.auth.token.FirebaseIdTokenFetcher
import app.auth.token.IdTokenFetcher

object FirebaseAuthWrapperFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> IdTokenFetcher {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): IdTokenFetcher =
        FirebaseIdTokenFetcher(scope.get(FirebaseAuth::class, null, null))
}
