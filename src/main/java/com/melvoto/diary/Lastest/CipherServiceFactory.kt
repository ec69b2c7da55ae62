package com.melvoto.diary.Lastest

import app.config.RemoteConfig
import app.validation.InputValidator
import app.validation.RegexInputValidator
import kotlin.jvm.functions.Function2

/**
 * Provides the input validator backed by remote configuration.
 */
private object CipherServiceFactory : Function2<vr.a_2, sr.a_2, InputValidator> {
	/**
	 * Each invoke builds a new RegexInputValidator around the RemoteConfig fetched from scope.
	 */
	override fun invoke(scope: vr.a_2, parametersHolder: sr.a_2): InputValidator {
		return RegexInputValidator(
			remoteConfig = scope.f(
				RemoteConfig::class,
				null,
				null
			)
		)
	}
}
