/*
 * Contract for revoking the app's premium state in one call.
 */
package app.subscription2

interface PremiumInvalidator {
    fun invalidate()
}
