package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.IsDocumentExists.IsDocumentExists
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.IsDocumentExists.IsDocumentExistsImp

/**
 * IsDocumentExistsImp takes no constructor arguments, so every call returns a fresh
 * IsDocumentExists instance.
 */
object IsDocumentExistsFactory : (vr.a_2, sr.a_2) -> IsDocumentExists {
    override fun invoke(scope: vr.a_2, params: sr.a_2): IsDocumentExists =
        IsDocumentExistsImp()
}
