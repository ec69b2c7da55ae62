/*
 * Supplies the HtmlExporter as a DiaryHtmlExporter built from three scope lookups, each typed by
 * the constructor parameter it fills, so the scope provides every argument.
 */
package com.melvoto.diary.Lastest

import diary.html2.DiaryHtmlExporter
import diary.html2.HtmlExporter

internal object FirebaseSyncFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> HtmlExporter {
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        parameters: org.koin.core.parameter.ParametersHolder
    ): HtmlExporter {
        return DiaryHtmlExporter(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
