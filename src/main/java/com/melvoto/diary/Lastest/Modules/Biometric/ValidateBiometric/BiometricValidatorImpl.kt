/*
 * Shows the androidx BiometricPrompt over the given activity and passes only a successful
 * authentication on to the listener set through setOnListener. Each verify call builds a new
 * prompt with a callback bound to that activity, and the callback methods run on the activity's
 * main executor. Errors and rejected attempts are shown as short toasts instead of reaching the
 * listener. If no listener has been set, a success is silently dropped.
 */
package com.melvoto.diary.Lastest.Modules.Biometric.ValidateBiometric

import android.widget.Toast
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.melvoto.diary.R

class BiometricValidatorImpl : BiometricValidator {
    private val TAG: String? = BiometricValidatorImpl::class.simpleName
    /**
     * Stays null until setOnListener is called, and the callback only calls it through ?.
     */
    private var listener: BiometricValidator.ValidationListener? = null

    override fun setOnListener(validationListener: BiometricValidator.ValidationListener) {
        listener = validationListener
    }

    override fun verify(fragmentActivity: FragmentActivity) {
        // The main executor keeps the callback on the UI thread, where the toasts are created.
        val executor = ContextCompat.getMainExecutor(fragmentActivity)

        val biometricPrompt = BiometricPrompt(
            fragmentActivity,
            executor,
            BiometricAuthCallback(fragmentActivity)
        )

        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(fragmentActivity.getString(R.string.unlock_using_biometric))
            .setSubtitle(fragmentActivity.getString(R.string.unlock_using_your_biometric_credential))
            .setNegativeButtonText(fragmentActivity.getString(R.string.use_passcode))
            .build()

        biometricPrompt.authenticate(promptInfo)
    }

    /**
     * It is an inner class so it can reach the outer listener field, and it keeps the activity for
     * the toast context and strings.
     */
    inner class BiometricAuthCallback(
        private val fragmentActivity: FragmentActivity
    ) : BiometricPrompt.AuthenticationCallback() {

        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            super.onAuthenticationError(errorCode, errString)

            // Choosing the passcode button is not reported as an error
            if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) return

            // Shows the localized error label followed by the system's message, joined by ": ".
            Toast.makeText(
                fragmentActivity,
                fragmentActivity.getString(R.string.error) + ": " + errString,
                Toast.LENGTH_SHORT
            ).show()
        }

        override fun onAuthenticationSucceeded(
            result: BiometricPrompt.AuthenticationResult
        ) {
            super.onAuthenticationSucceeded(result)
            listener?.verifiedBiometricSucessfully()
        }

        /**
         * Called when a biometric is rejected while the prompt stays open for a retry, so it only
         * shows a toast and never calls the listener.
         */
        override fun onAuthenticationFailed() {
            super.onAuthenticationFailed()
            Toast.makeText(
                fragmentActivity,
                fragmentActivity.getString(R.string.failed),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

}
