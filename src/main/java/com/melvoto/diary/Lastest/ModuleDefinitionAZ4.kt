/*
 * Exposes FirebaseStorage to Koin, with the factory asking for the default instance on each
 * resolution.
 */
package com.melvoto.diary.Lastest

import com.google.firebase.storage.FirebaseStorage
import org.koin.core.module.Module
import org.koin.dsl.module

val ModuleDefinitionAZ4: Module = module {
    factory<FirebaseStorage> { FirebaseStorage.getInstance() }
}
