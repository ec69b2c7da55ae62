/*
 * Callback contract for reporting whether the signed-in user's email is verified.
 */
package app.auth.emailverification

interface EmailVerification {
    interface Listener {
        fun emailVerified()
        fun emailNotVerified()
    }

    fun setOnListener(listener: Listener)
    fun isVerified(forceReload: Boolean)
}
