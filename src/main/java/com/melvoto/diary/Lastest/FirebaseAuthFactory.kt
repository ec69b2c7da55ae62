/*
 * Supplies the app's TokenProvider as a FirebaseTokenProvider that wraps the FirebaseAuth instance
 * resolved from the scope, so a FirebaseAuth definition must exist before this can resolve.
 */
package com.melvoto.diary.Lastest

import app.auth2.FirebaseTokenProvider
import app.auth2.TokenProvider
import com.google.firebase.auth.FirebaseAuth
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FirebaseAuthFactory : (Scope, ParametersHolder) -> TokenProvider {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TokenProvider {
        return FirebaseTokenProvider(auth=scope.get<FirebaseAuth>())
    }
}
