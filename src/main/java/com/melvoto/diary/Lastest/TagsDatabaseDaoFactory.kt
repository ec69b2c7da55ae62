/*
 * Gives Koin the TagsNameProcessor, built directly on the TagsAppDatabase resolved from scope.
 */
package com.melvoto.diary.Lastest

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin module type: TagsNameProcessor
 */
internal object TagsDatabaseDaoFactory : Function2<Scope, ParametersHolder, com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.TagsNameProcessor> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.TagsNameProcessor {
        // The binding type and the built type are the same class, so callers get TagsNameProcessor
        // itself. A missing TagsAppDatabase definition fails this resolution.
        return com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.TagsNameProcessor(
            scope.get<com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.TagsAppDatabase>()

        )
    }
}
