/*
 * Creates a MultipleDocumentsLoaderImpl that wraps the DocumentPresenter resolved from the Koin
 * scope and exposes it through the MultipleDocumentsLoader interface; no qualifier or parameters
 * are used for the lookup.
 */
package com.melvoto.diary.Lastest

import documents.MultipleDocumentsLoader
import documents.MultipleDocumentsLoaderImpl
import document.fetch.DocumentPresenter

object DependencyDiaryFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> MultipleDocumentsLoader {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): MultipleDocumentsLoader =
        MultipleDocumentsLoaderImpl(
            scope.get(DocumentPresenter::class, null, null)
        )
}
