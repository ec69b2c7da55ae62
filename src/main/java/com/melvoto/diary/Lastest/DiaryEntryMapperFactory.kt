/*
 * Builds the DiaryEntryMapper from the TagsEngine in scope. ProcessActivityResultFactory asks for
 * this mapper, so resolution runs from TagsEngine to mapper to result processor.
 */
package com.melvoto.diary.Lastest

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin module type: diary.entry.mapping.DiaryEntryMapper
 */
internal object DiaryEntryMapperFactory : Function2<Scope, ParametersHolder, diary.entry.mapping.DiaryEntryMapper> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): diary.entry.mapping.DiaryEntryMapper {
        // Fails if TagsEngine has no definition in the scope.
        return diary.entry.mapping.DiaryEntryMapperImpl(
            scope.get<com.melvoto.diary.Lastest.Modules.TagsEngine>()

        )
    }
}
