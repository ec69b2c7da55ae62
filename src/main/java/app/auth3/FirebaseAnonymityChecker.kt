/*
 * Answers the anonymity query from FirebaseAuth's current user, and returns null when no user is
 * signed in.
 */
package app.auth3

import com.google.firebase.auth.FirebaseAuth

class FirebaseAnonymityChecker(val auth: FirebaseAuth) : AnonymityChecker {

    override fun isAnnonymouse(): Boolean? {
        return if (auth != null && auth.currentUser != null) {
            val user = auth.currentUser
            user?.isAnonymous
        } else {
            null
        }
    }
}
