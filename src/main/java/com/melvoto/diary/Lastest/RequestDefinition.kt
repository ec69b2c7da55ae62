/*
 * Each InsightsPresenter request builds a new DaybookInsightsPresenter from five dependencies
 * resolved by type.
 */
package com.melvoto.diary.Lastest

import app.daybook.DaybookInsightsPresenter
import app.daybook.InsightsPresenter
import org.koin.dsl.ModuleDeclaration

val requestDefinition: ModuleDeclaration = {
    factory<InsightsPresenter> { DaybookInsightsPresenter(get(), get(), get(), get(), get()) }
}
