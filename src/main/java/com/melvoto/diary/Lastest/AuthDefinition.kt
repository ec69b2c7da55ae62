/*
 * Each AuthProvider request builds a new FirebaseAuthProvider, with both arguments resolved from
 * Koin.
 */
package com.melvoto.diary.Lastest

import auth.AuthProvider
import auth.FirebaseAuthProvider
import org.koin.dsl.ModuleDeclaration

val authDefinition: ModuleDeclaration = {
    factory<AuthProvider> { FirebaseAuthProvider(get(), get()) }
}
