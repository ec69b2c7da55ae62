/*
 * Builds the TagsCreator as a TagsCreatorImpl whose four arguments Koin resolves from the scope by
 * each parameter's type.
 */
package com.melvoto.diary.Lastest

import app.tags.TagsCreator
import app.tags.TagsCreatorImpl

internal object DiaryRepositoryFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> TagsCreator {
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        parameters: org.koin.core.parameter.ParametersHolder
    ) = TagsCreatorImpl(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
