/*
 * Koin definition that hands out the tags engine through its getInstance factory and not through a
 * constructor.
 */
package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.TagsNameProcessor
import com.melvoto.diary.Lastest.Modules.TagsEngine
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tags.TagsSource

/**
 * Obtains the [TagsEngine] through [TagsEngine.getInstance] over the
 * registered [TagsSource] and [TagsNameProcessor].
 */
internal object TagsEngineDefinition : (Scope, ParametersHolder) -> TagsEngine {
    /**
     * The source and the name processor are resolved on every lookup before getInstance is called,
     * and caller parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TagsEngine =
        TagsEngine.getInstance(
            scope.get<TagsSource>(),
            scope.get<TagsNameProcessor>(),
        )
}
