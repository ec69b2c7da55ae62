package com.melvoto.diary.Lastest

import app.config.RemoteConfig
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.GetEntries.GetEntriesApi
import com.melvoto.diary.Lastest.Modules.Print.PrintDiaryEntriesMigration_1.PrintDiaryEntriesMigrationUseCase
import com.melvoto.diary.Lastest.Modules.Print.PrintHtml.PrintHtmlSource
import datastore.query.EntriesQuery
import diary.html.HtmlRenderer
import printing.DiaryPrinter
import org.koin.core.qualifier.named

/**
 * Provides the migration-based diary printing use case.
 */
internal object PrintDiaryEntriesFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, DiaryPrinter> {
    /**
     * PrintHtmlSource is the only dependency here requested with a non-null second argument,
     * named("firestore_print_html"). PrintServiceFactory requests the same type with null. The
     * five lookups run in the order written.
     */
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        parametersHolder: org.koin.core.parameter.ParametersHolder
    ): DiaryPrinter = PrintDiaryEntriesMigrationUseCase(
        htmlRenderer = scope.get(
            HtmlRenderer::class,
            null,
            null
        ),
        printHtmlSource = scope.get(
            PrintHtmlSource::class,
            named("firestore_print_html"),
            null
        ),
        getDiaryEntries = scope.get(
            GetEntriesApi::class,
            null,
            null
        ),
        entriesQuery = scope.get(
            EntriesQuery::class,
            null,
            null
        ),
        remoteConfig = scope.get(
            RemoteConfig::class,
            null,
            null
        )
    )
}
