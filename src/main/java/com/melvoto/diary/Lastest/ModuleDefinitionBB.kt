/*
 * Registers ForegroundBackgroundListenerPresenter as a factory whose eleven constructor arguments
 * all come from Koin, so each caller receives a separate presenter.
 */
package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.ForegroundBackgroundListener.ForegroundBackgroundListenerPresenter
import org.koin.core.module.Module
import org.koin.dsl.module

val ModuleDefinitionBB: Module =
    module {
        // Each get() resolves by the parameter type at its position, and a missing definition for
        // any one of them fails the whole resolution.
        factory<ForegroundBackgroundListenerPresenter> {
            ForegroundBackgroundListenerPresenter(
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
            )
        }
    }
