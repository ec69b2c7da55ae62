package com.melvoto.diary.Lastest

import app.auth.status.FirebaseLoginStatus
import app.auth.status.LoginStatus
import com.google.firebase.auth.FirebaseAuth
import kotlin.jvm.functions.Function2

/**
 * Provides login status backed by Firebase Authentication.
 */
private object FirebaseAuthFactory2 : Function2<vr.a_2, sr.a_2, LoginStatus> {
    /**
     * A new FirebaseLoginStatus wraps the FirebaseAuth fetched from scope on each invoke.
     */
    override fun invoke(
        scope: vr.a_2,
        parametersHolder: sr.a_2
    ): LoginStatus = FirebaseLoginStatus(
        firebaseAuth = scope.f(
            FirebaseAuth::class,
            null,
            null
        )
    )
}
