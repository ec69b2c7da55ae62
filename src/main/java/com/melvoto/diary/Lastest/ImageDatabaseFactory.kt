/*
 * Builds ImageAppDatabase by calling its invoke operator with the Android context registered in
 * Koin. ImageUploaderFactory looks up this same type, and both fail if no Android context was
 * registered.
 */
package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ImageAppDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * DI factory for the image database.
 */
internal object ImageDatabaseFactory : Function2<Scope, ParametersHolder, ImageAppDatabase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ImageAppDatabase {
        return ImageAppDatabase.invoke(scope.androidContext())
    }
}
