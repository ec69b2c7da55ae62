/*
 * Returns a fresh IsDocumentExistsImp as the IsDocumentExists binding. The constructor takes no
 * arguments, so this factory resolves nothing from the scope and ignores its parameters.
 */
package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.IsDocumentExists.IsDocumentExists
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.IsDocumentExists.IsDocumentExistsImp

object IsDocumentExistsFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> IsDocumentExists {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): IsDocumentExists =
        IsDocumentExistsImp()
}
