/*
 * Supplies a new AuthScreenImpl for each AuthScreen request, filling its three constructor
 * arguments from Koin.
 */
package com.melvoto.diary.Lastest

import app.auth.AuthScreen
import app.auth.AuthScreenImpl
import org.koin.core.module.Module
import org.koin.dsl.module

val ModuleDefinitionAZ1: Module = module {
    factory<AuthScreen> { AuthScreenImpl(get(), get(), get()) }
}
