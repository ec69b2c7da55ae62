/*
 * Fetches the current Firebase user's ID token and hands it to one registered listener, passing
 * null when no user is signed in, the task fails or the result is null. setOnListener has to be
 * called before fetchIdToken, or the result is dropped. A failed task is logged to Crashlytics
 * before the null callback.
 */
package app.auth.token

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics

class FirebaseIdTokenFetcher(
    private val firebaseAuth: FirebaseAuth
) : IdTokenFetcher {

    private var listener: IdTokenFetcher.IdTokenListener? = null

    private val TAG = FirebaseIdTokenFetcher::class.simpleName

    private fun log(message: String) {
        FirebaseCrashlytics.getInstance().log(message)
    }

    private fun logException(e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    override fun setOnListener(listener: IdTokenFetcher.IdTokenListener) {
        this.listener = listener
    }

    // Request for IdToken
    override fun fetchIdToken() {
        val user = firebaseAuth?.currentUser
        if (user != null) {
            // With forceRefresh set to false, Firebase returns the cached token and only fetches a
            // new one once it has expired.
            user.getIdToken(false).addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    if (task.result != null) {
                        if (listener != null) {
                            listener!!.idToken(task.result!!.token!!)
                        }
                        // Returning here skips the null callback below, so only a successful,
                        // non-null result avoids falling through to idToken(null).
                        return@addOnCompleteListener
                    }
                } else {
                    val exception = task.exception
                    if (exception != null) {

                        log("GetIdToken Failed fetching token ")
                        logException(exception)
                    }
                }
                if (listener != null) {
                    listener!!.idToken(null)
                }
            }
        } else {
            if (listener != null) {
                listener!!.idToken(null)
            }
        }
    }
}
