package com.melvoto.diary.Lastest

import home.entries.HomeEntriesProcessor
import home.entries.HomeEntriesProcessorImpl

/**
 * Nine scope lookups, matched to HomeEntriesProcessorImpl parameters by position and type.
 */
internal object DaybookFactory : (vr.a_2, sr.a_2) -> HomeEntriesProcessor {
    override fun invoke(
        scope: vr.a_2,
        parameters: sr.a_2
    ) = HomeEntriesProcessorImpl(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
