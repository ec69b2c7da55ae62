/*
 * Verification contract: register a listener, then call verify with SKU type, purchase token and
 * SKU id; one callback reports the outcome.
 */
package app.billing3

interface BillingVerifier {

    interface BillingVerifierListener{
        fun failedAuthenticationError()
        fun failedNetworkError()
        fun sucessfullyPremium()
        fun purchaseExpiredOrNotValidFailedValidatingBillingToken()
        fun purchaseExpiredFailedValidatingBillingToken()
    }

    fun setOnListener(listener: BillingVerifierListener)
    fun verify(sku_type: String, purchase_token: String, skuId: String)
}
