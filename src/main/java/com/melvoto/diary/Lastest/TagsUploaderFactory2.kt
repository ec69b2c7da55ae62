package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.WorkManager.TagsUploader.TagsUploader
import com.melvoto.diary.Lastest.Modules.WorkManager.TagsUploader.TagsUploaderImp

/**
 * Only the first argument comes via hr.b_2.a; the other five resolve through scope.get().
 */
internal object TagsUploaderFactory2 : (vr.a_2, sr.a_2) -> TagsUploader {
    override fun invoke(
        scope: vr.a_2,
        parameters: sr.a_2
    ) = TagsUploaderImp(
        hr.b_2.a(scope),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
