package com.melvoto.diary.Lastest

import galdemex.cache.GaldeMexCache
import galdemex.cache.GaldeMexCacheManager

/**
 * GaldeMexCacheManager is built from three scope lookups, each typed by its parameter.
 */
internal object FrequencyFactory : (vr.a_2, sr.a_2) -> GaldeMexCache {
    override fun invoke(
        scope: vr.a_2,
        parameters: sr.a_2
    ) = GaldeMexCacheManager(
        scope.get(),
        scope.get(),
        scope.get()
    )
}
