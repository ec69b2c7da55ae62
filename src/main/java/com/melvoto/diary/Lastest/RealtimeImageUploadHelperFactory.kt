package com.melvoto.diary.Lastest

import app.upload.UploadSettings
import com.melvoto.diary.Lastest.Modules.WorkManager.RealtimeImage.RealtimeImageUploadHelper
import com.melvoto.diary.Lastest.Modules.WorkManager.RealtimeImage.RealtimeImageUploadHelperImp
import com.melvoto.diary.Lastest.Modules.WorkManager.RealtimeImage.RealtimeImageUploader
import kotlin.jvm.functions.Function2

/**
 * Provides the helper that coordinates real-time image uploads.
 */
private object RealtimeImageUploadHelperFactory : Function2<vr.a_2, sr.a_2, RealtimeImageUploadHelper> {
    /**
     * UploadSettings is fetched before RealtimeImageUploader, in argument order. If the first
     * lookup throws, the uploader is never requested and no helper is built.
     */
    override fun invoke(
        scope: vr.a_2,
        parametersHolder: sr.a_2
    ): RealtimeImageUploadHelper = RealtimeImageUploadHelperImp(
		uploadSettings = scope.f(
			UploadSettings::class,
			null,
			null
		),
		realtimeImageUploader = scope.f(
			RealtimeImageUploader::class,
			null,
			null
		)
	)
}
