/*
 * Asks for an ID token asynchronously and receives it, or null, through a listener.
 */
package app.auth.token

interface IdTokenFetcher {
    fun fetchIdToken()
    fun setOnListener(listener: IdTokenListener)

    interface IdTokenListener {
        fun idToken(idToken: String?)
    }
}
