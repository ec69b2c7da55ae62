/*
 * Koin definition function that builds ProcessTagsUploadLocalDatabase over the scope's
 * TagsAppDatabase, the same dependency TagsDaoFactory passes to CacheTagsLocalDatabase.
 */
package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ProcessTagsUploadLocalDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.TagsAppDatabase

/**
 * Provides the local database used to process tag uploads.
 */
internal object TagsRepositoryFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ProcessTagsUploadLocalDatabase> {
    /**
     * Whether both wrappers share one TagsAppDatabase depends on how that type is registered. Here
     * it is simply resolved on each call.
     */
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        parametersHolder: org.koin.core.parameter.ParametersHolder
    ): ProcessTagsUploadLocalDatabase = ProcessTagsUploadLocalDatabase(
        appDatabase = scope.get(
            TagsAppDatabase::class,
            null,
            null
        )
    )
}
