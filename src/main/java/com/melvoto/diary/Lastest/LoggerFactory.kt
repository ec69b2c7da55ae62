package com.melvoto.diary.Lastest

import kotlin.jvm.functions.Function2
import language.DeviceLanguage
import language.DeviceLanguageImpl

/**
 * Provides device language details.
 */
private object LoggerFactory : Function2<vr.a_2, sr.a_2, DeviceLanguage> {
	/**
	 * DeviceLanguageImpl needs no dependencies; a new one is built per invoke.
	 */
	override fun invoke(
		scope: vr.a_2,
		parametersHolder: sr.a_2
	): DeviceLanguage = DeviceLanguageImpl()
}
