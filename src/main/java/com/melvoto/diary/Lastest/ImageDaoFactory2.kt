package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.HomeImageLocalDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ImageAppDatabase
import kotlin.jvm.functions.Function2

/**
 * Provides local database operations for cached home screen images.
 */
private object ImageDaoFactory2 : Function2<vr.a_2, sr.a_2, HomeImageLocalDatabase> {
    /**
     * Builds a new HomeImageLocalDatabase on each invoke. Its ImageAppDatabase comes from scope
     * and is a different type from the TagsAppDatabase the tag factories use.
     */
    override fun invoke(
        scope: vr.a_2,
        parametersHolder: sr.a_2
    ): HomeImageLocalDatabase = HomeImageLocalDatabase(
        imageAppDatabase = scope.f(
            ImageAppDatabase::class,
            null,
            null
        )
    )
}
