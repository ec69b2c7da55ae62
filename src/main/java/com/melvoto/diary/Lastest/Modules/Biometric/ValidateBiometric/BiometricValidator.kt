/*
 * Contract for running a biometric check on a FragmentActivity and telling a registered listener
 * when it succeeds.
 */
package com.melvoto.diary.Lastest.Modules.Biometric.ValidateBiometric

import androidx.fragment.app.FragmentActivity

interface BiometricValidator {

    interface ValidationListener {
        fun verifiedBiometricSucessfully();
    }

    fun setOnListener(validationListener: ValidationListener)

    fun verify(fragmentActivity: FragmentActivity);
}
