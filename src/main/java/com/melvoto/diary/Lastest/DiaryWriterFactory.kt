/*
 * Koin definition function that builds DiaryDocumentStore as the DiaryCreator. It takes the same
 * two dependencies, UserIdProvider and ReferenceProvider, that DiaryReaderFactory passes to
 * FirestoreEntryUpdater.
 */
package com.melvoto.diary.Lastest

import app.auth3.UserIdProvider
import app.firestore2.DiaryCreator
import app.firestore2.DiaryDocumentStore
import app.firestore3.ReferenceProvider

/**
 * Provides the data writer responsible for persisting diary entries to storage.
 */
internal object DiaryWriterFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, DiaryCreator> {
	override fun invoke(
		scope: org.koin.core.scope.Scope,
		parametersHolder: org.koin.core.parameter.ParametersHolder
	): DiaryCreator {
		// Both lookups use default definitions, with UserIdProvider requested first, and
		// parametersHolder is never read.
		return DiaryDocumentStore(
			getUserId = scope.get(
				UserIdProvider::class,
				null,
				null
			),
			datastoreReferences = scope.get(
				ReferenceProvider::class,
				null,
				null
			)
		)
	}
}
