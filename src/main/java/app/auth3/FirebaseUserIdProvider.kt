/*
 * Supplies the uid of FirebaseAuth's current user and returns null when currentUser is null, so
 * callers must handle the signed-out case.
 */
package app.auth3

import com.google.firebase.auth.FirebaseAuth

class FirebaseUserIdProvider(val auth: FirebaseAuth) : UserIdProvider {
    private val TAG = FirebaseUserIdProvider::class.simpleName

    override fun getUserId(): String? {
        return if (auth != null && auth.currentUser != null) {
            val user = auth.currentUser
            user?.uid
        } else {
            null
        }
    }
}
