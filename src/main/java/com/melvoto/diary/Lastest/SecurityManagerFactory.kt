package com.melvoto.diary.Lastest

import com.melvoto.diary.Model.Security.PasscodeClearer

object SecurityManagerFactory : (vr.a_2, sr.a_2) -> PasscodeClearer {
    override fun invoke(scope: vr.a_2, params: sr.a_2): PasscodeClearer {
        // PasscodeClearer needs only the context value, obtained the same way as in
        // LocalDiaryDatabaseFactory.
        val context = hr.b_2.a(scope)
        return PasscodeClearer(context)
    }
}
