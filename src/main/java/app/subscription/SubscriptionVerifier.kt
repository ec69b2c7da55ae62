/*
 * Contract for checking a subscription's state and telling a listener when a hold applies or is
 * removed.
 */
package app.subscription

interface SubscriptionVerifier {
    fun verify()
    fun onDestroy()
    fun setOnListener(listener: VerifierListener)
    fun removeSubscriptionVerify()
    fun verifyHoldForSubscription()

    interface VerifierListener {
        fun subsciptioHoldOnSKUID(skuID: String)
        fun removeHold()
    }
}
