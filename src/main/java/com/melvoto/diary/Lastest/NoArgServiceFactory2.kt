/*
 * Koin definition function that maps DiaryEntriesSource to FirebaseEntriesSource.
 */
package com.melvoto.diary.Lastest

import app.diary.entries.DiaryEntriesSource
import app.diary.entries.FirebaseEntriesSource

/**
 * Provides the Firebase-backed source of diary entries.
 */
internal object NoArgServiceFactory2 : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, DiaryEntriesSource> {
    /**
     * FirebaseEntriesSource takes no constructor arguments, so nothing is resolved from the scope.
     */
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        parametersHolder: org.koin.core.parameter.ParametersHolder
    ): DiaryEntriesSource = FirebaseEntriesSource()
}
