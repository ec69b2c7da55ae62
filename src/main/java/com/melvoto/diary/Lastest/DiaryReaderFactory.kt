/*
 * Koin definition function that builds FirestoreEntryUpdater from the UserIdProvider and the
 * ReferenceProvider in the same scope.
 */
package com.melvoto.diary.Lastest

import app.auth3.UserIdProvider
import app.firestore.EntryUpdater
import app.firestore.FirestoreEntryUpdater
import app.firestore3.ReferenceProvider

/**
 * Provides the Firestore entry updater.
 */
internal object DiaryReaderFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, EntryUpdater> {
	override fun invoke(
		scope: org.koin.core.scope.Scope,
		parametersHolder: org.koin.core.parameter.ParametersHolder
	): EntryUpdater {
		// UserIdProvider is resolved before ReferenceProvider. If either has no definition, Koin
		// throws and no updater is built.
		return FirestoreEntryUpdater(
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
