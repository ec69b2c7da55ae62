package com.melvoto.diary.Lastest

import entry.create.JournalCreator
import entry.create.JournalCreatorImpl

/**
 * JournalCreatorImpl gets four scope lookups, typed by the parameters they fill.
 */
internal object CalendarDaysRepositoryFactory2 : (vr.a_2, sr.a_2) -> JournalCreator {
    override fun invoke(
        scope: vr.a_2,
        parameters: sr.a_2
    ) = JournalCreatorImpl(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
