package com.melvoto.diary.Lastest

import app.tags3.TagsHomePresenter
import app.tags3.TagsHomeView

/**
 * Fifteen scope lookups, one per TagsHomePresenter parameter, each typed by the position it fills.
 */
internal object ViewModelFactory : (vr.a_2, sr.a_2) -> TagsHomeView {
    override fun invoke(
        scope: vr.a_2,
        parameters: sr.a_2
    ) = TagsHomePresenter(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
