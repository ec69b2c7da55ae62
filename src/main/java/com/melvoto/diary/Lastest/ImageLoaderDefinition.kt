/*
 * Koin definition function for the image loader; it needs no other registered dependency.
 */
package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.UI.ImageLoader.ImageLoader
import com.melvoto.diary.Lastest.UI.ImageLoader.ImageLoader2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Binds [ImageLoader2] to the [ImageLoader] abstraction.
 */
internal object ImageLoaderDefinition : (Scope, ParametersHolder) -> ImageLoader {
    /**
     * Scope and parameters are unused, and every invocation builds a new ImageLoader2.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ImageLoader =
        ImageLoader2()
}
