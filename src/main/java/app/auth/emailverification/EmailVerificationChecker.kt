/*
 * Reports through one registered listener whether the current Firebase user's email is verified,
 * optionally reloading the user from the server first. isVerified reads the user's provider
 * entries and passes them to parseProviderData, which calls the listener for each entry whose
 * provider id contains "password". When no user is signed in, nothing is reported.
 */
package app.auth.emailverification

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.UserInfo

class EmailVerificationChecker(private val firebaseAuth: FirebaseAuth) : EmailVerification {

    /**
     * setOnListener has to be called before isVerified, because results are dropped by the safe
     * calls while this is null.
     */
    private var listener: EmailVerification.Listener? = null

    private val TAG = EmailVerificationChecker::class.simpleName

    private fun parseProviderData(providers: List<UserInfo>) {
        for (provider in providers) {
            val providerId = provider.providerId

            // A callback fires once per matching entry, so an account without a password provider
            // gets no callback at all.
            if (providerId.contains("password")) {

                val user = firebaseAuth.currentUser!!

                if (user.isEmailVerified) {
                    listener?.emailVerified()
                } else {
                    listener?.emailNotVerified()
                }
            }
        }
    }

    override fun isVerified(forceReload: Boolean) {

        if (firebaseAuth.currentUser != null) {

            if (!forceReload) {
                val user = firebaseAuth.currentUser!!
                val providers = user.providerData
                this.parseProviderData(providers)
            } else {
                val user = firebaseAuth.currentUser!!
                // On this path the listener is only called when the reload succeeds; otherwise
                // nothing is reported.
                user.reload().addOnCompleteListener(
                    { task ->
                        if (task.isSuccessful) {
                            // The user is read again after the asynchronous reload, since the
                            // sign-in state may have changed while it was pending.
                            if (firebaseAuth.currentUser != null) {
                                val user_ = firebaseAuth.currentUser!!
                                val providers_ = user_.providerData
                                this.parseProviderData(providers_)
                            }
                        }
                    }

                )
            }
        }
    }

    override fun setOnListener(listener: EmailVerification.Listener) {
        this.listener = listener
    }
}
