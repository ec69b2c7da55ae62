/*
 * Reports biometrics as active only when BiometricManager.canAuthenticate() returns
 * BIOMETRIC_SUCCESS, and any other status, such as no hardware or nothing enrolled, gives false.
 */
package security.biometric

import android.content.Context
import androidx.biometric.BiometricManager

class BiometricCheckerImpl : BiometricChecker {
    private val TAG = BiometricCheckerImpl::class.simpleName

    override fun isActivate(context: Context): Boolean {
        val biometricManager: BiometricManager = BiometricManager.from(context)
        return biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
    }
}
