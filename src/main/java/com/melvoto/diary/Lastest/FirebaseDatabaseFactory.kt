/*
 * Hands Koin the FirebaseDatabase of the default Firebase app instead of resolving anything from
 * the scope.
 */
package com.melvoto.diary.Lastest

import com.google.firebase.database.FirebaseDatabase

internal object FirebaseDatabaseFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> FirebaseDatabase {
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): FirebaseDatabase {
        return FirebaseDatabase.getInstance()
    }
}
