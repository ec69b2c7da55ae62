/*
 * Contract for launching sign-in and recording password-manager use.
 */
package app.auth

import android.app.Activity

interface AuthScreen {
    fun setPasswordManager()
    fun showAuth(activity: Activity, onBoardingLoginPage: Boolean)
}
