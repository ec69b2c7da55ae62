/*
 * Each UserEntryHandler request builds a new UserEntryCreator from three dependencies resolved by
 * type.
 */
package com.melvoto.diary.Lastest

import app.entry.UserEntryCreator
import app.entry.UserEntryHandler
import org.koin.dsl.ModuleDeclaration

val syncStatusDefinition: ModuleDeclaration = {
    factory<UserEntryHandler> { UserEntryCreator(get(), get(), get()) }
}
