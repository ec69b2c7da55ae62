/*
 * Constructs an ImageDao directly around the ImageAppDatabase resolved from the scope, so each
 * invocation yields a new ImageDao object over whichever ImageAppDatabase the scope returns.
 */
package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ImageAppDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ImageDao

object ImageDaoFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> ImageDao {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): ImageDao =
        ImageDao(
            scope.get(ImageAppDatabase::class, null, null)
        )
}
