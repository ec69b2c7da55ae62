/*
 * Registers FirebaseRemoteConfig by its concrete type, and getInstance() returns the default app's
 * shared instance, so every injection gets the same object.
 */
package com.melvoto.diary.Lastest

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.koin.dsl.ModuleDeclaration

val remoteConfigDefinition: ModuleDeclaration = {
    factory { FirebaseRemoteConfig.getInstance() }
}
