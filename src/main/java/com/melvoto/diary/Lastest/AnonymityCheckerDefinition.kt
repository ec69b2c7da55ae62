package com.melvoto.diary.Lastest

import app.auth3.AnonymityChecker
import app.auth3.FirebaseAnonymityChecker
import com.google.firebase.auth.FirebaseAuth
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the anonymity checker over [FirebaseAuth], binding it to the
 * [AnonymityChecker] abstraction.
 */
internal object AnonymityCheckerDefinition : (Scope, ParametersHolder) -> AnonymityChecker {
    /**
     * Resolves FirebaseAuth from the container on each lookup. No instance is held here between
     * lookups.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AnonymityChecker =
        FirebaseAnonymityChecker(scope.get<FirebaseAuth>())
}
