/*
 * Builds TagsUploaderImp for Koin from the registered Android Context plus five scope lookups
 * typed by its remaining constructor parameters.
 */
package com.melvoto.diary.Lastest

import org.koin.android.ext.koin.androidContext
import com.melvoto.diary.Lastest.Modules.WorkManager.TagsUploader.TagsUploader
import com.melvoto.diary.Lastest.Modules.WorkManager.TagsUploader.TagsUploaderImp

/**
 * Only the first argument comes via androidContext(); the other five resolve through scope.get().
 */
internal object TagsUploaderFactory2 : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> TagsUploader {
    /**
     * Koin must be started with androidContext() before this runs, and each of the five remaining
     * parameter types needs a definition the scope can reach.
     */
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        parameters: org.koin.core.parameter.ParametersHolder
    ) = TagsUploaderImp(
        scope.androidContext(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
