/*
 * A single entry point that starts a subscription status check.
 */
package billing

interface BillingVerifier {
    fun verifySubscription()
}
