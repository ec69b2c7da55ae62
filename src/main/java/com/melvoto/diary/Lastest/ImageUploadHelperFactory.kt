/*
 * Builds the image-upload helper from a NotAnonymousChecker and an ImageUploadRepository, both
 * taken from the scope. ImageUploaderFactory in this package returns that repository type, so the
 * two factories form a chain of lookups.
 */
package com.melvoto.diary.Lastest

import app.anonymity.NotAnonymousChecker
import com.melvoto.diary.Lastest.Modules.ImageUploader.ImageUploadHelper.ImageUploadHelper
import com.melvoto.diary.Lastest.Modules.ImageUploader.ImageUploadHelper.ImageUploadHelperImpl
import com.melvoto.diary.Lastest.Modules.ImageUploader.ImageUploadRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ImageUploadHelperFactory : (Scope, ParametersHolder) -> ImageUploadHelper {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ImageUploadHelper {
        return ImageUploadHelperImpl(
            notAnonymousChecker=scope.get<NotAnonymousChecker>(),
            imageUploadRepository=scope.get<ImageUploadRepository>())
    }
}
