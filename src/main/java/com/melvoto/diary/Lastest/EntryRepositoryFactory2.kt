/*
 * Provides the DocumentDeleter by building DocumentDeleterImpl from three scope lookups; a missing
 * definition for any of those types fails the whole creation.
 */
package com.melvoto.diary.Lastest

import app.document.DocumentDeleter
import app.document.DocumentDeleterImpl

internal object EntryRepositoryFactory2 : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> DocumentDeleter {
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        parameters: org.koin.core.parameter.ParametersHolder
    ) = DocumentDeleterImpl(
        scope.get(),
        scope.get(),
        scope.get()
    )
}
