/*
 * Hands Koin the Firestore client by calling FirebaseFirestore.getInstance(), which returns the
 * default instance for the default FirebaseApp instead of building a new client.
 */
package com.melvoto.diary.Lastest

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin module type: com.google.firebase.firestore.FirebaseFirestore
 */
internal object FirestoreInstanceFactory : Function2<Scope, ParametersHolder, com.google.firebase.firestore.FirebaseFirestore> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): com.google.firebase.firestore.FirebaseFirestore {
        // The default FirebaseApp must be initialized before this is first resolved.
        return com.google.firebase.firestore.FirebaseFirestore.getInstance()
    }
}
