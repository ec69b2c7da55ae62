/*
 * Koin definition function that builds a RegexInputValidator around the RemoteConfig resolved from
 * the same scope.
 */
package com.melvoto.diary.Lastest

import app.config.RemoteConfig
import app.validation.InputValidator
import app.validation.RegexInputValidator

/**
 * Provides the input validator backed by remote configuration.
 */
internal object CipherServiceFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, InputValidator> {
	override fun invoke(scope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder): InputValidator {
		// RemoteConfig is looked up with no qualifier and no parameters. If it has no default
		// definition, Koin throws and no validator is built.
		return RegexInputValidator(
			remoteConfigFirebase = scope.get(
				RemoteConfig::class,
				null,
				null
			)
		)
	}
}
