/*
 * Registers a Koin factory that returns a new SharedPreferencesStore, built from the Android
 * context, whenever a KeyValueStore is requested.
 */
package com.melvoto.diary.Lastest

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import app.storage.KeyValueStore
import app.storage.SharedPreferencesStore

val ModuleDefinitionAZ: Module = module {
    factory<KeyValueStore> { SharedPreferencesStore(androidContext()) }
}
