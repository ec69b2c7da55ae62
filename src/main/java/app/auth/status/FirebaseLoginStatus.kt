/*
 * Reports login state by callback: isUserLoggedIn reads the Firebase current user and calls
 * loggedIn or loggedOut on the attached listener.
 */
package app.auth.status

import android.util.Log
import com.google.firebase.auth.FirebaseAuth

class FirebaseLoginStatus(val auth: FirebaseAuth) : LoginStatus {
    private val TAG = FirebaseLoginStatus::class.qualifiedName
    var listener: LoginStatus.LoginStatusListener? = null

    override fun isUserLoggedIn() {
        // Without a listener the result is dropped and only an error is logged.
        if (listener != null) {
            if (auth.currentUser != null) {
                listener!!.loggedIn()
            } else {
                listener!!.loggedOut()
            }
        } else {
            Log.e(TAG, "Listener not attached")
        }
    }

    override fun setOnListener(listener: LoginStatus.LoginStatusListener) {
        this.listener = listener
    }
}
