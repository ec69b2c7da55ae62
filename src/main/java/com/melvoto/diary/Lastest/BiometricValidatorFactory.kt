/*
 * Koin definition function that maps the BiometricValidator contract to BiometricValidatorImpl.
 */
package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.Biometric.ValidateBiometric.BiometricValidator
import com.melvoto.diary.Lastest.Modules.Biometric.ValidateBiometric.BiometricValidatorImpl

/**
 * Provides the biometric validator.
 */
internal object BiometricValidatorFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, BiometricValidator> {
    /**
     * Each call builds a new BiometricValidatorImpl. Nothing is resolved from the scope and the
     * parameters are not read.
     */
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        parametersHolder: org.koin.core.parameter.ParametersHolder
    ): BiometricValidator = BiometricValidatorImpl()
}
