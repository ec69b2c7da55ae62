package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.Print.PrintHtml.PrintHtmlSource
import entries.EntriesFetcher
import diary.html2.HtmlExporter
import kotlin.jvm.functions.Function2
import printing.DiaryPrinter
import printing.PrintServiceImpl

/**
 * Provides diary printing support using fetched entries and HTML export dependencies.
 */
private object PrintServiceFactory : Function2<vr.a_2, sr.a_2, DiaryPrinter> {
    /**
     * Builds a PrintServiceImpl. PrintHtmlSource is requested with null here, unlike
     * PrintDiaryEntriesFactory, which passes a value derived from "firestore_print_html".
     */
    override fun invoke(
        factory: vr.a_2,
        params: sr.a_2
    ): DiaryPrinter = PrintServiceImpl(
        entriesFetcher = factory.f(EntriesFetcher::class, null, null),
        htmlExporter = factory.f(HtmlExporter::class, null, null),
        printHtmlSource = factory.f(PrintHtmlSource::class, null, null)
    )
}
