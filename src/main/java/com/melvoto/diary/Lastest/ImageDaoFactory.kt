package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ImageAppDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ImageDao

object ImageDaoFactory : (vr.a_2, sr.a_2) -> ImageDao {
    /**
     * ImageDao wraps ImageAppDatabase and is returned as the concrete ImageDao type, not an
     * interface.
     */
    override fun invoke(scope: vr.a_2, params: sr.a_2): ImageDao =
        ImageDao(
            scope.f(ImageAppDatabase::class, null, null)
        )
}
