/*
 * Builds a JournalCreatorImpl for Koin, filling each of its four constructor arguments with a
 * scope.get() whose type Kotlin infers from that parameter.
 */
package com.melvoto.diary.Lastest

import entry.create.JournalCreator
import entry.create.JournalCreatorImpl

internal object CalendarDaysRepositoryFactory2 : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> JournalCreator {
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        parameters: org.koin.core.parameter.ParametersHolder
    ) = JournalCreatorImpl(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
