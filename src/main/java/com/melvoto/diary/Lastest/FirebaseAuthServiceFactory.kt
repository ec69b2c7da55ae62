package com.melvoto.diary.Lastest

import app.auth3.FirebaseUserIdProvider
import app.auth3.UserIdProvider
import com.google.firebase.auth.FirebaseAuth

object FirebaseAuthServiceFactory : (vr.a_2, sr.a_2) -> UserIdProvider {
    /**
     * Three other factories here request UserIdProvider.
     */
    override fun invoke(scope: vr.a_2, params: sr.a_2): UserIdProvider =
        FirebaseUserIdProvider(scope.f(FirebaseAuth::class, null, null))
}
