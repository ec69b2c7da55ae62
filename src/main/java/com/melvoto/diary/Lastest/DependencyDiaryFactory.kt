package com.melvoto.diary.Lastest

import documents.MultipleDocumentsLoader
import documents.MultipleDocumentsLoaderImpl
import document.fetch.DocumentPresenter

object DependencyDiaryFactory : (vr.a_2, sr.a_2) -> MultipleDocumentsLoader {
    /**
     * MultipleDocumentsLoaderImpl takes a single DocumentPresenter and needs no other inputs.
     */
    override fun invoke(scope: vr.a_2, params: sr.a_2): MultipleDocumentsLoader =
        MultipleDocumentsLoaderImpl(
            scope.f(DocumentPresenter::class, null, null)
        )
}
