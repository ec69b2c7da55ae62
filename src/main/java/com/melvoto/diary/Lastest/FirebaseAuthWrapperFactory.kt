package com.melvoto.diary.Lastest

import com.google.firebase.auth.FirebaseAuth
import app.auth.token.FirebaseIdTokenFetcher
import app.auth.token.IdTokenFetcher

object FirebaseAuthWrapperFactory : (vr.a_2, sr.a_2) -> IdTokenFetcher {
    /**
     * FirebaseAuthServiceFactory builds UserIdProvider from the same FirebaseAuth type, and this
     * factory builds IdTokenFetcher from it.
     */
    override fun invoke(scope: vr.a_2, params: sr.a_2): IdTokenFetcher =
        FirebaseIdTokenFetcher(scope.f(FirebaseAuth::class, null, null))
}
