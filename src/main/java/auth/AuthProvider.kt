/*
 * Declares a way to report how the current user authenticated.
 */
package auth

interface AuthProvider {
    fun getAuthenticationProvider(): String?
}
