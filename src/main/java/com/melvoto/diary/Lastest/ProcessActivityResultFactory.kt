/*
 * Builds ProcessActivityResultImpl around the DiaryEntryMapper, which DiaryEntryMapperFactory
 * builds from TagsEngine, so all three must be resolvable.
 */
package com.melvoto.diary.Lastest

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin module type: activityresult.ProcessActivityResult
 */
internal object ProcessActivityResultFactory : Function2<Scope, ParametersHolder, activityresult.ProcessActivityResult> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): activityresult.ProcessActivityResult {
        // The mapper is resolved on every invoke of this definition.
        return activityresult.ProcessActivityResultImpl(
            scope.get<diary.entry.mapping.DiaryEntryMapper>()

        )
    }
}
