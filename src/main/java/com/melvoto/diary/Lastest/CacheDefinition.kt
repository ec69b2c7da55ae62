/*
 * Each EntryDeleter request builds a new DiaryEntryDeleter, and each of its six arguments needs
 * its own Koin definition to resolve.
 */
package com.melvoto.diary.Lastest

import app.deletion.DiaryEntryDeleter
import app.deletion.EntryDeleter
import org.koin.dsl.ModuleDeclaration

val cacheDefinition: ModuleDeclaration = {
    factory<EntryDeleter> { DiaryEntryDeleter(get(), get(), get(), get(), get(), get()) }
}
