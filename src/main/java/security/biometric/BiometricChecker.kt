/*
 * Asks whether biometric authentication can be used in a given Context.
 */
package security.biometric

import android.content.Context

interface BiometricChecker {
    fun isActivate(context: Context): Boolean
}
