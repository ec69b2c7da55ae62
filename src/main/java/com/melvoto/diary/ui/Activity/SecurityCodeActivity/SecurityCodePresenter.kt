package com.melvoto.diary.ui.Activity.SecurityCodeActivity

import androidx.fragment.app.FragmentActivity
import com.melvoto.diary.Lastest.Modules.Biometric.ValidateBiometric.BiometricValidator
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.GetDatabaseSharedPreference
import security.biometric.BiometricChecker

/**
 * -------------- presenter class of SecurityCodePresenter ---------
 */
class SecurityCodePresenter(private val checkBiometric: BiometricChecker,
                            private val validateBiometric: BiometricValidator,
                            private val getDatabaseSharedPreference: GetDatabaseSharedPreference) : BiometricValidator.ValidationListener {
    private var view: View2? = null

    init {
        validateBiometric.setOnListener(this)
    }

    /*
    * --------------- validate biometric --------------
    * */
    private fun validateBiometric(userActivity: FragmentActivity) {
        validateBiometric.verify(userActivity)
    }

    /*
    * Public method to do validation biometric then code
    * @params (Context) context: going to pass in biometric
    * @return (Boolean) check if using biometric for this journal
    * */
    fun isValidBiometric(context: FragmentActivity): Boolean {
        // Needs both device support and the journal's stored preference. The preference is not
        // read when the device cannot activate biometric.
        return if (checkBiometric.isActivate(context) && getDatabaseSharedPreference.isBiometric()) {
            validateBiometric(context)
            // True means the prompt was started, not passed. Unlock comes later through
            // verifiedBiometricSucessfully.
            true
        } else {
            // False means no prompt was shown, and unlock is never called from here.
            false
        }
    }

    fun setOnListener(view: View2) {
        this.view = view
    }

    override fun verifiedBiometricSucessfully() {
        view?.unlock()
    }

    interface View2 {
        /*
        * display the layouts when successful)
        * */
        fun unlock()
    }
}
