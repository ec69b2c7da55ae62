/*
 * Creates a HandWritingValidationPresenter on each request, combining a caller-supplied value with
 * three dependencies resolved by Koin.
 */
package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Activity.GaldeMex.AnswerFragments.HandWritingValidation.HandWritingValidationPresenter
import org.koin.core.module.Module
import org.koin.dsl.module

val ModuleDefinitionBA0: Module =
    module {
        // component1 takes the first value passed to parametersOf, so injecting without parameters
        // fails, and that value must match the presenter's first constructor parameter.
        factory<HandWritingValidationPresenter> { params ->
            HandWritingValidationPresenter(
                params.component1(),
                get(),
                get(),
                get(),
            )
        }
    }
