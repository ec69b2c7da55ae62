package com.melvoto.diary.Lastest

import app.config.RemoteConfig
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.GetEntries.GetEntriesApi
import com.melvoto.diary.Lastest.Modules.Print.PrintDiaryEntriesMigration_1.PrintDiaryEntriesMigrationUseCase
import com.melvoto.diary.Lastest.Modules.Print.PrintHtml.PrintHtmlSource
import datastore.query.EntriesQuery
import diary.html.HtmlRenderer
import kotlin.jvm.functions.Function2
import printing.DiaryPrinter
import tr.b_2

/**
 * Provides the migration-based diary printing use case.
 */
private object PrintDiaryEntriesFactory : Function2<vr.a_2, sr.a_2, DiaryPrinter> {
    /**
     * PrintHtmlSource is the only dependency here requested with a non-null second argument,
     * b_2.b("firestore_print_html"). PrintServiceFactory requests the same type with null. The
     * five lookups run in the order written.
     */
    override fun invoke(
        scope: vr.a_2,
        parametersHolder: sr.a_2
    ): DiaryPrinter = PrintDiaryEntriesMigrationUseCase(
        htmlRenderer = scope.f(
            HtmlRenderer::class,
            null,
            null
        ),
        printHtmlSource = scope.f(
            PrintHtmlSource::class,
            b_2.b("firestore_print_html"),
            null
        ),
        getDiaryEntries = scope.f(
            GetEntriesApi::class,
            null,
            null
        ),
        entriesQuery = scope.f(
            EntriesQuery::class,
            null,
            null
        ),
        remoteConfig = scope.f(
            RemoteConfig::class,
            null,
            null
        )
    )
}
