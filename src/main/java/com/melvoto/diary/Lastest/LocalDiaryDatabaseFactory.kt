package com.melvoto.diary.Lastest

import com.melvoto.diary.Model.LocalDb.LocalImageDatabase

object LocalDiaryDatabaseFactory : (vr.a_2, sr.a_2) -> LocalImageDatabase {
    override fun invoke(scope: vr.a_2, params: sr.a_2): LocalImageDatabase {
        // LocalImageDatabase is built from this context value rather than from other interfaces.
        val context = hr.b_2.a(scope)
        return LocalImageDatabase(context)
    }
}
