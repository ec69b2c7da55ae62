package com.melvoto.diary.Lastest

import diary.html2.DiaryHtmlExporter
import diary.html2.HtmlExporter

internal object FirebaseSyncFactory : (vr.a_2, sr.a_2) -> HtmlExporter {
    override fun invoke(
        scope: vr.a_2,
        parameters: sr.a_2
    ): HtmlExporter {
        // Declared as HtmlExporter, so callers get the interface, not DiaryHtmlExporter.
        return DiaryHtmlExporter(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
