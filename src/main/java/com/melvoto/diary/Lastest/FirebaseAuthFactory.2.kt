/*
 * Exposes the default FirebaseAuth instance through the scope.
 */
package com.melvoto.diary.Lastest

import com.google.firebase.auth.FirebaseAuth
import org.koin.core.scope.Scope as DiScope
import org.koin.core.parameter.ParametersHolder as DiParameters

/**
 * getInstance() returns the shared default-app instance rather than a new object per call.
 */
internal val FirebaseAuthInstanceFactory: (DiScope, DiParameters) -> FirebaseAuth = { scope, _ ->
    FirebaseAuth.getInstance()
}
