package com.melvoto.diary.Lastest

import app.document.DocumentDeleter
import app.document.DocumentDeleterImpl

/**
 * Three positional lookups; reordering DocumentDeleterImpl parameters changes which types are
 * requested.
 */
internal object EntryRepositoryFactory2 : (vr.a_2, sr.a_2) -> DocumentDeleter {
    override fun invoke(
        scope: vr.a_2,
        parameters: sr.a_2
    ) = DocumentDeleterImpl(
        scope.get(),
        scope.get(),
        scope.get()
    )
}
