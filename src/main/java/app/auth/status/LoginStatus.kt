package app.auth.status

/**
 * Login state is delivered through the listener instead of being returned.
 */
interface LoginStatus {
    interface LoginStatusListener { // USED to share the UPDATE
        fun loggedIn()
        fun loggedOut()
    }

    fun isUserLoggedIn()
    fun setOnListener(listener: LoginStatusListener) // set the listener
}
