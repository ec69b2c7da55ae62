/*
 * Reports how the current user signed in. It returns "anonymously" when the injected anonymity
 * check says so. Otherwise it returns the first recognized provider ID among the signed-in user's
 * linked profiles, which can be Facebook, Google, email/password or "apple.com". It returns null
 * when none of these applies.
 */
package auth

import app.auth3.AnonymityChecker
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider

class FirebaseAuthProvider(val firebaseAuth: FirebaseAuth, val isAnnonymous: AnonymityChecker) : AuthProvider {
    private val TAG = FirebaseAuthProvider::class.simpleName

    private fun getLoginProviderType(): String? {
        val user = firebaseAuth.currentUser
        if (user != null) {
            if (user.providerData != null) {
                // Iterate all the providers until the first match.
                for (profile in user.providerData) {
                    when (profile.providerId) {
                        // Facebook specific.
                        FacebookAuthProvider.PROVIDER_ID -> return profile.providerId

                        // Google specific.
                        GoogleAuthProvider.PROVIDER_ID -> return profile.providerId

                        // Password provider.
                        EmailAuthProvider.PROVIDER_ID -> return profile.providerId

                        "apple.com" -> return profile.providerId
                    }
                }
            }
        }
        // This is reached when there is no current user or when no profile ID matches.
        return null
    }

    override fun getAuthenticationProvider(): String? {
        // The check returns a nullable Boolean, and null is treated like false, so the provider
        // lookup runs.
        val annonymouse = isAnnonymous.isAnnonymouse()
        return if (annonymouse != null && annonymouse == true) {
            "anonymously"
        } else {
            getLoginProviderType()
        }
    }
}
