package com.melvoto.diary.Lastest

import app.auth3.UserIdProvider
import app.document.DocumentDeleter
import entrydelete.EntryDeleter
import entrydelete.UserEntryDeleter
import app.firestore3.ReferenceProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the entry deleter over the signed-in identity ([UserIdProvider]), the
 * references ([ReferenceProvider]) and the [DocumentDeleter].
 */
internal object EntryDeleterDefinition : (Scope, ParametersHolder) -> EntryDeleter {
    /**
     * Types are inferred from UserEntryDeleter's parameters. The named arguments keep the three
     * dependencies in place if the constructor order changes.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): EntryDeleter =
        UserEntryDeleter(
            getUserId = scope.get(),
            datastoreReferences = scope.get(),
            deleteEntry = scope.get(),
        )
}
