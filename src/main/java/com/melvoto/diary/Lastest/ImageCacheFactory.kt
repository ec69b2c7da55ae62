/*
 * Builds an ImageRepository from one scope lookup typed by its single constructor parameter; Koin
 * fails the creation if that type has no definition.
 */
package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ImageRepository

internal object ImageCacheFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> ImageRepository {
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        parameters: org.koin.core.parameter.ParametersHolder
    ) = ImageRepository(
        scope.get()
    )
}
