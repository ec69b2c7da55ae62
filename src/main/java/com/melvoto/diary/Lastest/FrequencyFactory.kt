package com.melvoto.diary.Lastest

import galdemex.cache.GaldeMexCache
import galdemex.cache.GaldeMexCacheManager

/**
 * GaldeMexCacheManager is built from three scope lookups, each typed by its parameter.
 */
internal object FrequencyFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> GaldeMexCache {
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        parameters: org.koin.core.parameter.ParametersHolder
    ) = GaldeMexCacheManager(
        scope.get(),
        scope.get(),
        scope.get()
    )
}
