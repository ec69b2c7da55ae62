/*
 * Builds LandingPagePresenter on demand from a first parameter passed by the caller plus three
 * dependencies resolved by Koin.
 */
package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Activity.Entries.LandingPage.LandingPagePresenter
import org.koin.dsl.module

val ModuleDefinitionBC = module {
    factory<LandingPagePresenter> { params ->
        LandingPagePresenter(params.component1(), get(), get(), get())
    }
}
