package com.melvoto.diary.Lastest

import app.diary.entries.DiaryEntriesSource
import app.diary.entries.FirebaseEntriesSource
import kotlin.jvm.functions.Function2

/**
 * Provides the Firebase-backed source of diary entries.
 */
private object NoArgServiceFactory2 : Function2<vr.a_2, sr.a_2, DiaryEntriesSource> {
    /**
     * FirebaseEntriesSource takes no constructor arguments, so nothing is fetched from scope.
     */
    override fun invoke(
        scope: vr.a_2,
        parametersHolder: sr.a_2
    ): DiaryEntriesSource = FirebaseEntriesSource()
}
