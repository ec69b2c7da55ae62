/*
 * Each DocumentLoader request builds a new GetDocumentImp with three resolved arguments, so
 * callers must ask for DocumentLoader, not GetDocumentImp.
 */
package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.GetDocument.GetDocumentImp
import document.fetch.DocumentLoader
import org.koin.dsl.ModuleDeclaration

val getDocumentDefinition: ModuleDeclaration = {
    factory<DocumentLoader> { GetDocumentImp(get(), get(), get()) }
}
