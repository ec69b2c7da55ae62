/*
 * Koin definition function that builds PrintServiceImpl as a DiaryPrinter from an entries fetcher,
 * an HTML exporter and a PrintHtmlSource, each resolved from the same scope.
 */
package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.Print.PrintHtml.PrintHtmlSource
import entries.EntriesFetcher
import diary.html2.HtmlExporter
import printing.DiaryPrinter
import printing.PrintServiceImpl

/**
 * Provides diary printing support using fetched entries and HTML export dependencies.
 */
internal object PrintServiceFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, DiaryPrinter> {
    /**
     * The scope parameter is named factory here. Its three lookups run in the order written, and a
     * missing definition makes Koin throw before PrintServiceImpl exists.
     */
    override fun invoke(
        factory: org.koin.core.scope.Scope,
        params: org.koin.core.parameter.ParametersHolder
    ): DiaryPrinter = PrintServiceImpl(
        entriesFetcher = factory.get(EntriesFetcher::class, null, null),
        htmlExporter = factory.get(HtmlExporter::class, null, null),
        printHtmlSource = factory.get(PrintHtmlSource::class, null, null)
    )
}
