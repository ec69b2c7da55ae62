/*
 * Walks a purchase history list until one record verifies as premium. verifyHistoryOfPurchases
 * stores the list and type, then sends each record's token and first product to the
 * BillingVerifier, whose callbacks return here because the constructor registers this object as
 * its listener. An expired or invalid result pulls the next record, and an empty or null list ends
 * with the no-valid-purchases callback. Success, network and authentication errors stop the walk
 * and go straight to the listener.
 */
package app.billing.verify

import app.billing3.BillingVerifier
import app.billing3.BillingVerifier.BillingVerifierListener
import com.android.billingclient.api.PurchaseHistoryRecord

class HistoryPurchaseVerifier(val validateBillingToken: BillingVerifier) : PurchaseVerifier,
    BillingVerifierListener {
    private val TAG = HistoryPurchaseVerifier::class.simpleName
    /**
     * Holds the records still to check, stored by reference, so removing each record as it is sent
     * also empties the caller's list.
     */
    private var historyList: MutableList<PurchaseHistoryRecord>? = null
    private var sku_type = "subs"

    init {
        validateBillingToken.setOnListener(this)
    }

    private var listener: PurchaseVerifier.PurchaseVerifierListener? = null

    private fun failedValidation() {
        listener?.noValidPurchasesFoundFailedValidatingBillingToken()
    }

    // Validates the history records one by one, consuming the first record on each call
    private fun validateRecords() {
        if (historyList != null) {
            if (historyList!!.size > 0) {
                val getFirstItem = historyList!![0]

                historyList!!.removeAt(0)

                val purchaseToken = getFirstItem.purchaseToken
                val skus = getFirstItem.products
                val sku = skus.first()

                validateToken(purchaseToken, sku)
            } else {
                failedValidation()
            }
        } else {
            failedValidation()
        }
    }

    private fun validateToken(purchaseToken: String, sku: String) {
        validateBillingToken.verify(sku_type, purchaseToken, sku)
    }

    override fun failedAuthenticationError() {
        listener?.failedAuthenticationError()
    }

    override fun failedNetworkError() {
        listener?.failedNetworkError()
    }

    /**
     * Both expired and invalid results land here, so either one moves on to the next record.
     */
    fun failedValidatingBillingToken() {
        validateRecords()
    }

    override fun purchaseExpiredFailedValidatingBillingToken() {
        failedValidatingBillingToken()
    }

    override fun purchaseExpiredOrNotValidFailedValidatingBillingToken() {
        failedValidatingBillingToken()
    }

    override fun setOnListener(listener: PurchaseVerifier.PurchaseVerifierListener) {
        this.listener = listener
    }

    override fun sucessfullyPremium() {
        this.listener?.sucessfullyPremium()
    }

    override fun verifyHistoryOfPurchases(
        sku_type: String, historyList: MutableList<PurchaseHistoryRecord>?
    ) {
        this.sku_type = sku_type
        this.historyList = historyList
        validateRecords()
    }
}
