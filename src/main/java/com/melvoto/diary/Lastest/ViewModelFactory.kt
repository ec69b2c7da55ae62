/*
 * Constructs the TagsHomeView as a TagsHomePresenter from fifteen scope lookups, one per
 * constructor parameter, each resolving the type declared at its position.
 */
package com.melvoto.diary.Lastest

import app.tags3.TagsHomePresenter
import app.tags3.TagsHomeView

internal object ViewModelFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> TagsHomeView {
    /**
     * Adding or removing a presenter constructor parameter means adding or removing a scope.get()
     * here to match.
     */
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        parameters: org.koin.core.parameter.ParametersHolder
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
