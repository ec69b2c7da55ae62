/*
 * Koin definition function that builds HomeImageLocalDatabase on top of the ImageAppDatabase
 * resolved from the same scope.
 */
package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.HomeImageLocalDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ImageAppDatabase

/**
 * Provides local database operations for cached home screen images.
 */
internal object ImageDaoFactory2 : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, HomeImageLocalDatabase> {
    /**
     * Only the default ImageAppDatabase definition is looked up. If it is missing, Koin throws and
     * no HomeImageLocalDatabase is constructed.
     */
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        parametersHolder: org.koin.core.parameter.ParametersHolder
    ): HomeImageLocalDatabase = HomeImageLocalDatabase(
        appDatabase = scope.get(
            ImageAppDatabase::class,
            null,
            null
        )
    )
}
