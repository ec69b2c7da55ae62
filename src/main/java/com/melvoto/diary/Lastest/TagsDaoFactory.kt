package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.CacheTagsLocalDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.TagsAppDatabase
import kotlin.jvm.functions.Function2

/**
 * Provides the local database for cached tags.
 */
private object TagsDaoFactory : Function2<vr.a_2, sr.a_2, CacheTagsLocalDatabase> {
    /**
     * Wraps a TagsAppDatabase from scope. TagsRepositoryFactory wraps the same type in
     * ProcessTagsUploadLocalDatabase, so both depend on it.
     */
    override fun invoke(
        scope: vr.a_2,
        parametersHolder: sr.a_2
    ): CacheTagsLocalDatabase = CacheTagsLocalDatabase(
        tagsAppDatabase = scope.f(
            TagsAppDatabase::class,
            null,
            null
        )
    )
}
