package com.melvoto.diary.Lastest

import app.auth3.UserIdProvider
import app.firestore2.DiaryCreator
import app.firestore2.DiaryDocumentStore
import app.firestore3.ReferenceProvider
import kotlin.jvm.functions.Function2

/**
 * Provides the data writer responsible for persisting diary entries to storage.
 */
private object DiaryWriterFactory : Function2<vr.a_2, sr.a_2, DiaryCreator> {
	override fun invoke(
		scope: vr.a_2,
		parametersHolder: sr.a_2
	): DiaryCreator {
		// Uses the same UserIdProvider and ReferenceProvider dependencies as DiaryReaderFactory,
		// which builds FirestoreEntryUpdater instead.
		return DiaryDocumentStore(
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
