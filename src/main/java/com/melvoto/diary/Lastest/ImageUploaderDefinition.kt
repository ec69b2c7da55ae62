/*
 * Koin definition that builds the image uploader implementation from four dependencies resolved
 * from the scope.
 */
package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.ImageUploader.UploadImageToPath.ImageUploader
import com.melvoto.diary.Lastest.Modules.ImageUploader.UploadImageToPath.ImageUploaderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ImageUploaderDefinition : (Scope, ParametersHolder) -> ImageUploader {
    /**
     * Each untyped get() takes its type from the matching ImageUploaderImpl constructor parameter,
     * so what is resolved follows that constructor's signature.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ImageUploader =
        ImageUploaderImpl(scope.get(), scope.get(), scope.get(), scope.get())
}
