/*
 * Each DocumentCreator request builds a new DocumentStore from two resolved dependencies.
 */
package com.melvoto.diary.Lastest

import app.firestore2.DocumentCreator
import app.firestore2.DocumentStore
import org.koin.dsl.ModuleDeclaration

val loginDefinition: ModuleDeclaration = {
    factory<DocumentCreator> { DocumentStore(get(), get()) }
}
