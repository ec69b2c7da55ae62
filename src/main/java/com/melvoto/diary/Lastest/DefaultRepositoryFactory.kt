package com.melvoto.diary.Lastest

import kotlin.jvm.functions.Function2
import security.biometric.BiometricChecker
import security.biometric.BiometricCheckerImpl

/**
 * Provides the biometric capability checker.
 */
private object DefaultRepositoryFactory : Function2<vr.a_2, sr.a_2, BiometricChecker> {
	/**
	 * BiometricCheckerImpl takes no arguments; a new one is returned on each invoke.
	 */
	override fun invoke(
        scope: vr.a_2,
        parametersHolder: sr.a_2
    ): BiometricChecker = BiometricCheckerImpl()
}
