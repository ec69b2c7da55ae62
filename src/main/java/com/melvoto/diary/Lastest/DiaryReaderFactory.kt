package com.melvoto.diary.Lastest

import app.auth3.UserIdProvider
import app.firestore.EntryUpdater
import app.firestore.FirestoreEntryUpdater
import app.firestore3.ReferenceProvider
import kotlin.jvm.functions.Function2

/**
 * Provides the Firestore entry updater.
 */
private object DiaryReaderFactory : Function2<vr.a_2, sr.a_2, EntryUpdater> {
	override fun invoke(
		scope: vr.a_2,
		parametersHolder: sr.a_2
	): EntryUpdater {
		// Takes the same two dependencies as DiaryWriterFactory. Only the constructed class and
		// the returned interface, EntryUpdater, differ.
		return FirestoreEntryUpdater(
			userIdProvider = scope.f(
				UserIdProvider::class,
				null,
				null
			),
			referenceProvider = scope.f(
				ReferenceProvider::class,
				null,
				null
			)
		)
	}
}
