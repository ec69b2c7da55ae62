/*
 * Builds and launches the FirebaseUI AuthUI sign-in screen, filling in terms and privacy links
 * from one remote config, the onboarding message from another, and four identity providers. A
 * stored flag, set through setPasswordManager, turns Smart Lock off on every later launch.
 */
package app.auth

import android.app.Activity
import app.config.RemoteConfig
import com.melvoto.diary.Model.AppPreferences
import com.melvoto.diary.R
import com.firebase.ui.auth.AuthUI

class AuthScreenImpl(
        private val remoteConfig: com.melvoto.diary.Model.Firebase.RemoteConfig,
        private val sharedPreferences: AppPreferences,
        private val remoteConfigFirebase: RemoteConfig
) : AuthScreen {

    private val TAG = AuthScreenImpl::class.simpleName

    /**
     * Request code given to startActivityForResult; the calling activity must match it in its
     * result handler to recognise the sign-in result.
     */
    private val RC_SIGN_IN = 1001

    fun getListOfProviders(): List<AuthUI.IdpConfig> {
        val list = listOf(
                AuthUI.IdpConfig.GoogleBuilder().build(),
                AuthUI.IdpConfig.FacebookBuilder().build(),
                AuthUI.IdpConfig.EmailBuilder().build(),
                AuthUI.IdpConfig.AppleBuilder().build()
        )
        return list
    }

    override fun setPasswordManager() {
        sharedPreferences.setUsedPasswordManager()
    }

    override fun showAuth(
            activity: Activity,
            onBoardingLoginPage: Boolean
    ) {
        val message = activity.getString(R.string.skip_login_confirmation_message_auth_screen)

        val signinIntentBuilder = AuthUI.getInstance().createSignInIntentBuilder()
                .setTosUrl(remoteConfig.appTermsOfUse())
                .setPrivacyPolicyUrl(remoteConfig.appPrivacyPolicyUrl())
                .setLogo(R.mipmap.ic_launcher)
                .setSkipLoginMessage(message)
                .setLoginOnBoaringMessage(remoteConfigFirebase.getOnBoardingLoginMessage())
                .setOnBoardingLoginPage(onBoardingLoginPage)
                .setAvailableProviders(getListOfProviders())

        // Once the flag is set, Smart Lock is disabled; otherwise the builder's default is kept.
        if (sharedPreferences.isUsedPasswordManager) signinIntentBuilder.setIsSmartLockEnabled(false)

        activity.startActivityForResult(signinIntentBuilder.build(), RC_SIGN_IN)
    }
}
