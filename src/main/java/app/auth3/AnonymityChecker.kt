/*
 * Reports whether the current user is anonymous, as a nullable Boolean.
 */
package app.auth3

interface AnonymityChecker {
    fun isAnnonymouse(): Boolean?
}
