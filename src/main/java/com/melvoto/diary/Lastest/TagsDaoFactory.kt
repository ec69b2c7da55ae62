/*
 * Koin definition function that builds CacheTagsLocalDatabase over the TagsAppDatabase from the
 * scope. TagsRepositoryFactory builds ProcessTagsUploadLocalDatabase over the same type.
 */
package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.CacheTagsLocalDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.TagsAppDatabase

/**
 * Provides the local database for cached tags.
 */
internal object TagsDaoFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, CacheTagsLocalDatabase> {
    /**
     * The default TagsAppDatabase definition is requested with no qualifier or parameters, and
     * Koin throws if none exists.
     */
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        parametersHolder: org.koin.core.parameter.ParametersHolder
    ): CacheTagsLocalDatabase = CacheTagsLocalDatabase(
        appDatabase = scope.get(
            TagsAppDatabase::class,
            null,
            null
        )
    )
}
