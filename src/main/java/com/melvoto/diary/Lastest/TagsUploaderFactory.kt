package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.WorkManager.TagsUploader.TagsUploadHelper
import com.melvoto.diary.Lastest.Modules.WorkManager.TagsUploader.TagsUploadHelperImp
import com.melvoto.diary.Lastest.Modules.WorkManager.TagsUploader.TagsUploader
import kotlin.jvm.functions.Function2

/**
 * Provides the helper that uploads tags.
 */
private object TagsUploaderFactory : Function2<vr.a_2, sr.a_2, TagsUploadHelper> {
    /**
     * The TagsUploader comes from scope and is wrapped in a new TagsUploadHelperImp, returned only
     * through the TagsUploadHelper interface.
     */
    override fun invoke(
        scope: vr.a_2,
        parametersHolder: sr.a_2
    ): TagsUploadHelper = TagsUploadHelperImp(
        tagsUploader = scope.f(
            TagsUploader::class,
            null,
            null
        )
    )
}
