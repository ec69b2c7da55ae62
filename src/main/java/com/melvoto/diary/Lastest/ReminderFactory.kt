/*
 * Supplies the HtmlRenderer as a DiaryHtmlRenderer whose three arguments come from scope lookups,
 * each resolving the type declared at its constructor position.
 */
package com.melvoto.diary.Lastest

import diary.html.DiaryHtmlRenderer
import diary.html.HtmlRenderer

internal object ReminderFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> HtmlRenderer {
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        parameters: org.koin.core.parameter.ParametersHolder
    ): HtmlRenderer {
        return DiaryHtmlRenderer(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
