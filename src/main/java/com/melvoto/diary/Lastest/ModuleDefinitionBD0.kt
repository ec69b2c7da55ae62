/*
 * Registers DisplayInAppMessagePresenter as a factory that combines a view supplied by the caller
 * with four dependencies from Koin.
 */
package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Activity.DisplayInAppMessageBottomSheet.DisplayInAppMessagePresenter
import org.koin.core.module.Module
import org.koin.dsl.module

val ModuleDefinitionBD0: Module = module {
    // The explicit type argument ties the first parametersOf value to DisplayView, so callers must
    // pass that view when injecting.
    factory<DisplayInAppMessagePresenter> { params ->
        DisplayInAppMessagePresenter(
            params.component1<DisplayInAppMessagePresenter.DisplayView>(),
            get(),
            get(),
            get(),
            get()
        )
    }
}
