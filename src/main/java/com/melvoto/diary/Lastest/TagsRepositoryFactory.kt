package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ProcessTagsUploadLocalDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.TagsAppDatabase
import kotlin.jvm.functions.Function2

/**
 * Provides the local database used to process tag uploads.
 */
private object TagsRepositoryFactory : Function2<vr.a_2, sr.a_2, ProcessTagsUploadLocalDatabase> {
    /**
     * Needs TagsAppDatabase, like TagsDaoFactory. A new ProcessTagsUploadLocalDatabase is built on
     * each invoke, with the database taken from scope.
     */
    override fun invoke(
        scope: vr.a_2,
        parametersHolder: sr.a_2
    ): ProcessTagsUploadLocalDatabase = ProcessTagsUploadLocalDatabase(
        tagsAppDatabase = scope.f(
            TagsAppDatabase::class,
            null,
            null
        )
    )
}
