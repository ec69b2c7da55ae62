/*
 * Supplies an ImageAdder by building an ImageAdderImpl from the scope's ImageCompressor and
 * PermissionChecker definitions. Each call to invoke creates a new adder, and both dependencies
 * must be registered in the scope or resolution fails.
 */
package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.Image.AddImages.ImageAdder
import com.melvoto.diary.Lastest.Modules.Image.AddImages.ImageAdderImpl
import com.melvoto.diary.Lastest.Modules.Image.Compressor.ImageCompressor
import com.melvoto.diary.Lastest.Modules.Permission.PermissionChecker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddImagesFactory : (Scope, ParametersHolder) -> ImageAdder {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ImageAdder {
        return ImageAdderImpl(
                imageCompressor=scope.get<ImageCompressor>(),
                permissionChecker=scope.get<PermissionChecker>()
        )
    }
}
