/*
 * Results come back through the listener's four callbacks, not a return value, so the listener
 * should be attached before verifying.
 */
package app.billing.verify

import com.android.billingclient.api.PurchaseHistoryRecord

interface PurchaseVerifier {
    interface PurchaseVerifierListener {
        fun sucessfullyPremium()
        fun noValidPurchasesFoundFailedValidatingBillingToken()
        fun failedNetworkError()
        fun failedAuthenticationError()
    }

    fun setOnListener(listener: PurchaseVerifierListener)
    fun verifyHistoryOfPurchases(skuType: String, historyList: MutableList<PurchaseHistoryRecord>?)
}
