/*
 * Builds a new SecurityCodePresenter on each invoke from three scope dependencies: a biometric
 * checker, a biometric validator and a shared-preference getter. Definition parameters are
 * ignored, so no view is passed in.
 */
package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.Biometric.ValidateBiometric.BiometricValidator
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.GetDatabaseSharedPreference
import com.melvoto.diary.ui.Activity.SecurityCodeActivity.SecurityCodePresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import security.biometric.BiometricChecker

object SecurityCodeActivityFactory : Function2<Scope, ParametersHolder, SecurityCodePresenter> {

    override fun invoke(scope: Scope, parameterList: ParametersHolder): SecurityCodePresenter {
        // Biometric checking and biometric validation come from two separate types,
        // BiometricChecker and BiometricValidator, and each is resolved on its own.
        return SecurityCodePresenter(
            checkBiometric = scope.get(BiometricChecker::class),
            validateBiometric = scope.get(BiometricValidator::class),
            getDatabaseSharedPreference = scope.get(GetDatabaseSharedPreference::class),
        )
    }
}
