package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ImageRepository

/**
 * Single dependency, resolved from the scope by its parameter type.
 */
internal object ImageCacheFactory : (vr.a_2, sr.a_2) -> ImageRepository {
    override fun invoke(
        scope: vr.a_2,
        parameters: sr.a_2
    ) = ImageRepository(
        scope.get()
    )
}
