/*
 * Adapts the FirebaseAuth instance from the Koin scope into a UserIdProvider through
 * FirebaseUserIdProvider, so callers that ask for UserIdProvider receive that implementation.
 */
package com.melvoto.diary.Lastest

import app.auth3.FirebaseUserIdProvider
import app.auth3.UserIdProvider
import com.google.firebase.auth.FirebaseAuth

object FirebaseAuthServiceFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> UserIdProvider {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): UserIdProvider =
        FirebaseUserIdProvider(scope.get(FirebaseAuth::class, null, null))
}
