package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.SpeachToText.SpeechToTextController
import com.melvoto.diary.Lastest.Modules.SpeachToText.SpeechToTextManager
import org.koin.android.ext.koin.androidApplication

/**
 * Provides the speech-to-text controller.
 */
internal object SpeechToTextFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, SpeechToTextController> {
    /**
     * The context argument comes from scope.androidApplication() rather than from scope.get with a class.
     */
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        parametersHolder: org.koin.core.parameter.ParametersHolder
    ): SpeechToTextController = SpeechToTextManager(
        application = scope.androidApplication()
    )
}
