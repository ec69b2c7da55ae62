/*
 * Supplies the current user's identifier as a nullable String.
 */
package app.auth3

interface UserIdProvider {
    fun getUserId(): String?
}
