package com.melvoto.diary.Lastest

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.galnora.TemplateFetcher
import app.galnora.TemplateFetcherImpl

/**
 * Builds the template fetcher over the document loader and the user id and
 * reference providers, binding it to the [TemplateFetcher] abstraction.
 */
internal object TemplateFetcherDefinition : (Scope, ParametersHolder) -> TemplateFetcher {
    /**
     * All three arguments are inferred positionally from TemplateFetcherImpl's parameter types, so
     * a signature change alters injection without touching this file.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TemplateFetcher =
        TemplateFetcherImpl(
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
