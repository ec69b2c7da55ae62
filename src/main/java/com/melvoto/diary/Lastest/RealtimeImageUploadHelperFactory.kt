package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.WorkManager.RealtimeImage.RealtimeImageUploadHelper.RealtimeImageUploadHelper
import com.melvoto.diary.Lastest.Modules.WorkManager.RealtimeImage.RealtimeImageUploadHelper.RealtimeImageUploadHelperImp
import com.melvoto.diary.Lastest.Modules.WorkManager.RealtimeImage.RealtimeImageUploader
import app.anonymity.NotAnonymousChecker

/**
 * Provides the helper that coordinates real-time image uploads.
 */
internal object RealtimeImageUploadHelperFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, RealtimeImageUploadHelper> {
    /**
     * NotAnonymousChecker is fetched before RealtimeImageUploader, in argument order. If the first
     * lookup throws, the uploader is never requested and no helper is built.
     */
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        parametersHolder: org.koin.core.parameter.ParametersHolder
    ): RealtimeImageUploadHelper = RealtimeImageUploadHelperImp(
		validateUserNotAnnonymous = scope.get(
			NotAnonymousChecker::class,
			null,
			null
		),
		realtimeImageUploader = scope.get(
			RealtimeImageUploader::class,
			null,
			null
		)
	)
}
