package com.melvoto.diary.Lastest

import app.pictures.ExternalPicturesDirectoryProvider
import app.pictures.PicturesDirectoryProvider
import kotlin.jvm.functions.Function2

/**
 * Provides access to externally visible picture storage locations.
 */
private object ClockFactory : Function2<vr.a_2, sr.a_2, PicturesDirectoryProvider> {
    /**
     * ExternalPicturesDirectoryProvider takes no arguments, so nothing is fetched from scope.
     */
    override fun invoke(
        scope: vr.a_2,
        parametersHolder: sr.a_2
    ): PicturesDirectoryProvider = ExternalPicturesDirectoryProvider()
}
