/*
 * Koin definition that supplies ImageSize.
 */
package com.melvoto.diary.Lastest

import app.image.ImageSize
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ImageSizeDefinition : (Scope, ParametersHolder) -> ImageSize {
    /**
     * Each call returns a new ImageSize, built without dependencies.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ImageSize = ImageSize()
}
