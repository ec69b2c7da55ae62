/*
 * Fetches the signed-in Firebase user's ID token and hands it to the registered listener, or
 * reports failure.
 */
package app.auth2

import com.google.firebase.auth.FirebaseAuth

class FirebaseTokenProvider(val auth: FirebaseAuth): TokenProvider {

    private var listener: TokenProvider.TokenListener? = null

    override fun get() {
        val currentUser = auth.currentUser

        if (currentUser != null) {

            // Passing false asks Firebase not to force a token refresh; the listener is read when
            // the task completes, not when it starts.
            currentUser.getIdToken(false)
                .addOnCompleteListener {
                    if (
                        it.isSuccessful &&
                        it.result != null
                    ) {

                        listener?.result(it.result!!.token!!)

                    } else {

                        listener?.failed()

                    }
                }

        } else listener?.failed()
    }

    override fun setOnListener(listener: TokenProvider.TokenListener) {
        this.listener = listener
    }
}
