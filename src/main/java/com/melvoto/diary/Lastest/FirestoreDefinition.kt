/*
 * Each ReferenceProvider request builds a new FirestoreReferences around one dependency resolved
 * from Koin.
 */
package com.melvoto.diary.Lastest

import app.firestore3.FirestoreReferences
import app.firestore3.ReferenceProvider
import org.koin.dsl.ModuleDeclaration

val firestoreDefinition: ModuleDeclaration = {
    factory<ReferenceProvider> { FirestoreReferences(get()) }
}
