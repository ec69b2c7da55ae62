/*
 * Koin definition function that maps PicturesDirectoryProvider to
 * ExternalPicturesDirectoryProvider.
 */
package com.melvoto.diary.Lastest

import app.pictures.ExternalPicturesDirectoryProvider
import app.pictures.PicturesDirectoryProvider

/**
 * Provides access to externally visible picture storage locations.
 */
internal object ClockFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, PicturesDirectoryProvider> {
    /**
     * Each call builds a new ExternalPicturesDirectoryProvider. It takes nothing from the scope
     * and ignores the parameters.
     */
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        parametersHolder: org.koin.core.parameter.ParametersHolder
    ): PicturesDirectoryProvider = ExternalPicturesDirectoryProvider()
}
