/*
 * Koin definition function that wraps the scope's TagsUploader in TagsUploadHelperImp, exposed as
 * TagsUploadHelper.
 */
package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.WorkManager.TagsUploader.TagsUploadHelper
import com.melvoto.diary.Lastest.Modules.WorkManager.TagsUploader.TagsUploadHelperImp
import com.melvoto.diary.Lastest.Modules.WorkManager.TagsUploader.TagsUploader

/**
 * Provides the helper that uploads tags.
 */
internal object TagsUploaderFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, TagsUploadHelper> {
    /**
     * TagsUploader is the only dependency, resolved by its default definition. The parameters are
     * not read, and a missing definition makes Koin throw.
     */
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        parametersHolder: org.koin.core.parameter.ParametersHolder
    ): TagsUploadHelper = TagsUploadHelperImp(
        tagsUploader = scope.get(
            TagsUploader::class,
            null,
            null
        )
    )
}
