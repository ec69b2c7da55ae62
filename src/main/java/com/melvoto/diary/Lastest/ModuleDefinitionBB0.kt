/*
 * Supplies InsightsPresenter per request, taking its first argument from the caller's parametersOf
 * and one dependency from Koin.
 */
package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Activity.Insights.InsightsPresenter
import org.koin.core.module.Module
import org.koin.dsl.module

val ModuleDefinitionBB0: Module = module {
    factory<InsightsPresenter> { params -> InsightsPresenter(params.component1(), get()) }
}
