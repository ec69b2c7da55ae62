/*
 * Defines the contract for a billing component and the callbacks it reports to. A caller registers
 * a BillingListener, opens a connection with the product ids, and then queries prices, checks past
 * purchases, starts a purchase or has a token validated, and calls destroy at the end. None of
 * these methods returns a value. Every outcome arrives later through one of the listener's
 * callbacks.
 */
package com.melvoto.diary.Lastest.Modules.Billing.GoogleInAppBilling

import android.app.Activity
import android.content.Context

interface InAppBilling {

    // adding listeners
    fun setOnListener(listener: BillingListener)

    // establish connection
    fun establishConnection(
        context: Context,
        oneTimePurchaseProductId: String?,
        listOfSkuIdsForSubscriptions: ArrayList<String>,
        skuType: String,
        feature_type: String
    )

    // collect data for purchases
    fun fetchProducts(context: Context)

    // verify if item is already purchased
    fun isItemAlreadyPurchased()

    // launch purchase flow
    fun launchPurchaseFlow(activity: Activity, skuId: String)

    // validate with backend
    fun validateWithBackend(purchase_Token: String, skuId: String)

    // destroy api references
    fun destroy()

    /**
     * Receives every outcome asynchronously. sucessfullyPremium is the success path, while each
     * FailedValidatingBillingToken method names a different way that a validation or restore ended
     * without premium.
     */
    interface BillingListener {
        fun sucessfullyPremium()
        fun skuDetailsIsNull()
        fun inAppBillingSupported()
        fun inAppBillingNotSupported()
        fun billingServiceNotConnected()

        fun failedValidatingBillingToken(message: String)
        fun networkErrorFailedValidatingBillingToken()
        fun purchaseExpiredFailedValidatingBillingToken()
        fun validatingErrorFailedValidatingBillingToken()
        fun purchaseExpiredOrNotValidFailedValidatingBillingToken()

        // The price callbacks carry the product id, so one listener can show prices for several
        // products. Micros amounts are the store's integer form: 1990000 micros equals 1.99 in the
        // product's currency.
        fun setIntroductaryPrice(
            skuId: String,
            introductoryPrice: String,
            regularPrice: String,
            introductoryPriceAmountMicros: Long,
            introductoryPriceCycles: Long,
            period: String
        )

        fun setInAppPurchasePrice(
            skuId: String,
            regularPrice: String
        )

        fun setSubscriptionPrice(
            skuId: String,
            priceAmountMicros: Long,
            price: String,
            subscriptionPeriod: String
        )

        fun setSubscriptionTrialPeriod(
            skuId: String,
            time: String
        )

        fun setSubscriptionTrialPeriodEndDate(
            skuId: String,
            date: String
        )

        // The implementation calls removeProgress before forwarding most final results, so the
        // progress shown for a purchase or restore ends when its outcome is reported.
        fun showProgress()
        fun removeProgress()
        fun noValidPurchasesFoundFailedValidatingBillingToken()
        fun noRecordsFoundFailedValidatingBillingToken()
    }
}
