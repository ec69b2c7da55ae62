package com.melvoto.diary.Lastest

import com.google.firebase.auth.FirebaseAuth
import di.DiScope
import parameters.DiParameters

/**
 * Returns Firebase's shared default instance, so every call yields the same object.
 */
internal val FirebaseAuthFactory: (DiScope, DiParameters) -> FirebaseAuth = { scope, _ ->
    FirebaseAuth.getInstance()
}
