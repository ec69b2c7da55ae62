/*
 * Builds a new LocalDataCleanerImpl for each LocalDataCleaner request, and each of its six
 * arguments needs a Koin definition of the matching type.
 */
package com.melvoto.diary.Lastest

import logout.LocalDataCleaner
import logout.LocalDataCleanerImpl
import org.koin.dsl.module

val ModuleDefinitionAZ3 = module {
    factory<LocalDataCleaner> {
        LocalDataCleanerImpl(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
}
