package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.SpeachToText.SpeechToTextController
import com.melvoto.diary.Lastest.Modules.SpeachToText.SpeechToTextManager
import hr.b_2
import kotlin.jvm.functions.Function2

/**
 * Provides the speech-to-text controller.
 */
private object SpeechToTextFactory : Function2<vr.a_2, sr.a_2, SpeechToTextController> {
    /**
     * The context argument comes from b_2.a(scope) rather than from scope.f with a class.
     */
    override fun invoke(
        scope: vr.a_2,
        parametersHolder: sr.a_2
    ): SpeechToTextController = SpeechToTextManager(
        context = b_2.a(scope)
    )
}
