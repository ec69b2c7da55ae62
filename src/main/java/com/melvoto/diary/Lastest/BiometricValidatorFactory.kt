package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.Biometric.ValidateBiometric.BiometricValidator
import com.melvoto.diary.Lastest.Modules.Biometric.ValidateBiometric.BiometricValidatorImpl
import kotlin.jvm.functions.Function2

/**
 * Provides the biometric validator.
 */
private object BiometricValidatorFactory : Function2<vr.a_2, sr.a_2, BiometricValidator> {
    /**
     * Takes nothing from scope; a new BiometricValidatorImpl is created on each invoke.
     */
    override fun invoke(
        scope: vr.a_2,
        parametersHolder: sr.a_2
    ): BiometricValidator = BiometricValidatorImpl()
}
