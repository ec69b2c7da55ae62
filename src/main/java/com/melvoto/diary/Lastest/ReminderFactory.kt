package com.melvoto.diary.Lastest

import diary.html.DiaryHtmlRenderer
import diary.html.HtmlRenderer

internal object ReminderFactory : (vr.a_2, sr.a_2) -> HtmlRenderer {
    override fun invoke(
        scope: vr.a_2,
        parameters: sr.a_2
    ): HtmlRenderer {
        // Return type exposes only HtmlRenderer; the three arguments are scope lookups.
        return DiaryHtmlRenderer(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
