/*
 * Provides a new TemplatePresenter per request, taking its first argument from the caller's
 * parametersOf and the second from Koin.
 */
package com.melvoto.diary.Lastest

import com.melvoto.diary.USERINTERFACE.ACTIVITY.BOTTOMSHEET.TemplatePresenter
import org.koin.core.module.Module
import org.koin.dsl.module

val ModuleDefinitionBA: Module = module {
    factory<TemplatePresenter> { params -> TemplatePresenter(params.component1(), get()) }
}
