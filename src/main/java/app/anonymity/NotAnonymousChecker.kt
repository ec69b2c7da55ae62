/*
 * Defines a yes-or-no check that the current user is not anonymous.
 */
package app.anonymity

interface NotAnonymousChecker {
    fun notAnnonymous(): Boolean
}
