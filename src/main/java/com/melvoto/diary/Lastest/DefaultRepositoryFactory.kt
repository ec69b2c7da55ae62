/*
 * Koin definition function that maps the BiometricChecker contract to BiometricCheckerImpl.
 */
package com.melvoto.diary.Lastest

import security.biometric.BiometricChecker
import security.biometric.BiometricCheckerImpl

/**
 * Provides the biometric capability checker.
 */
internal object DefaultRepositoryFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, BiometricChecker> {
	/**
	 * Each call builds a new BiometricCheckerImpl, with nothing taken from the scope or the
	 * parameters.
	 */
	override fun invoke(
        scope: org.koin.core.scope.Scope,
        parametersHolder: org.koin.core.parameter.ParametersHolder
    ): BiometricChecker = BiometricCheckerImpl()
}
