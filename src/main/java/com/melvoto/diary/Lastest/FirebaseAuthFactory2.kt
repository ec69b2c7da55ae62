/*
 * Koin definition function that wraps the scope's FirebaseAuth in FirebaseLoginStatus.
 */
package com.melvoto.diary.Lastest

import app.auth.status.FirebaseLoginStatus
import app.auth.status.LoginStatus
import com.google.firebase.auth.FirebaseAuth

/**
 * Provides login status backed by Firebase Authentication.
 */
internal object FirebaseAuthFactory2 : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, LoginStatus> {
    /**
     * FirebaseAuth is resolved from the container rather than created here. Koin throws if it has
     * no definition.
     */
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        parametersHolder: org.koin.core.parameter.ParametersHolder
    ): LoginStatus = FirebaseLoginStatus(
        auth = scope.get(
            FirebaseAuth::class,
            null,
            null
        )
    )
}
