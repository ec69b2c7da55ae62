/*
 * Declares one connectivity check, isOnline, returning a plain boolean.
 */
package app.network

interface NetworkStatusChecker {
    fun isOnline(): Boolean
}
