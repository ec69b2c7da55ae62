/*
 * Koin definition function that maps DeviceLanguage to DeviceLanguageImpl.
 */
package com.melvoto.diary.Lastest

import language.DeviceLanguage
import language.DeviceLanguageImpl

/**
 * Provides device language details.
 */
internal object LoggerFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, DeviceLanguage> {
	/**
	 * No dependencies or parameters are used, and each call builds a new DeviceLanguageImpl.
	 */
	override fun invoke(
		scope: org.koin.core.scope.Scope,
		parametersHolder: org.koin.core.parameter.ParametersHolder
	): DeviceLanguage = DeviceLanguageImpl()
}
