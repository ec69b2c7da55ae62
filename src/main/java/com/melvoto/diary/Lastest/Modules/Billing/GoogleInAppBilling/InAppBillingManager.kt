/*
 * Implements InAppBilling on Play's BillingClient and turns the client's asynchronous callbacks
 * into BillingListener events. establishConnection builds the client, and SetupListener then marks
 * the service connected and loads product details into mapOfSkuDetails and the price parser, whose
 * results come back through the PriceListener overrides. A purchase launched from cached details
 * returns in onPurchasesUpdated, and each purchase token goes to the BillingVerifier. A restore
 * queries in-app history first and subscription history second, and reports that nothing was found
 * only after both types have been tried.
 */
package com.melvoto.diary.Lastest.Modules.Billing.GoogleInAppBilling

import android.app.Activity
import android.content.Context
import app.billing.SkuPriceParser
import app.billing.verify.PurchaseVerifier
import app.billing3.BillingVerifier
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

class InAppBillingManager(
    val processSkuDetails: SkuPriceParser,
    val validateBillingToken: BillingVerifier,
    val restorePurchases: PurchaseVerifier
) :
    InAppBilling,
    PurchasesUpdatedListener, PurchaseHistoryResponseListener,
    SkuPriceParser.PriceListener,
    BillingVerifier.BillingVerifierListener,
    PurchaseVerifier.PurchaseVerifierListener {

    private val TAG = InAppBillingManager::class.simpleName
    private var oneTimePurchaseProductId: String? = null
    /**
     * Subscription product ids. fetchProducts queries them only when the list is non-empty.
     */
    private var listOfSkuIds: ArrayList<String> = ArrayList()
    private var sku_type: String? = null
    /**
     * Caches SkuDetails by product id and is filled by both queries in fetchProducts.
     * launchPurchaseFlow can only start a purchase for an id that is present here.
     */
    private val mapOfSkuDetails: HashMap<String, SkuDetails> = HashMap()

    private var feature_type: String? = null

    /**
     * Records which history type the current restore step queried. onPurchaseHistoryResponse and
     * findRestorePurchaseForSubscription read it to decide whether to move from INAPP to SUBS or
     * to stop.
     */
    private var restore_purcase_type: String = BillingClient.SkuType.INAPP
    /**
     * Holds the type of the last launched product, which validateWithBackend sends to the
     * verifier. It defaults to SUBS, so a token validated before any launch in this instance is
     * treated as a subscription.
     */
    private var launchFlowPurchaseType: String = BillingClient.SkuType.SUBS
    /**
     * Written only by SetupListener. validateBillingService checks it before any purchase or
     * restore uses the client.
     */
    private var billingServiceConnected = false

    // init listeners
    init {
        // Each collaborator reports back to this instance from the start. Its events reach the UI
        // only after setOnListener runs, because every forward uses a safe call on listener.
        processSkuDetails.setOnListener(this)
        validateBillingToken.setOnListener(this)
        restorePurchases.setOnListener(this)
    }

    // billing client
    lateinit var billingClient: BillingClient

    // listeners
    internal var listener: InAppBilling.BillingListener? = null
    override fun setOnListener(listener: InAppBilling.BillingListener) {
        this.listener = listener
    }

    // Setting BillingClient
    override fun establishConnection(
        context: Context,
        oneTimePurchaseProductId: String?,
        listOfSkuIdsForSubscriptions: ArrayList<String>,
        skuType: String,
        feature_type: String
    ) {

        // These values are read later by fetchProducts, which runs from the setup callback once
        // the connection is up.
        this.oneTimePurchaseProductId = oneTimePurchaseProductId
        this.listOfSkuIds = listOfSkuIdsForSubscriptions
        this.feature_type = feature_type
        this.sku_type = skuType

        // The client delivers purchase results to onPurchasesUpdated because this instance is set
        // as its PurchasesUpdatedListener.
        billingClient = BillingClient
            .newBuilder(context)
            .enablePendingPurchases()
            .setListener(this)
            .build()

        // The connection is made asynchronously, so nothing is fetched here. SetupListener calls
        // fetchProducts once setup succeeds.
        billingClient.startConnection(SetupListener(feature_type, this, context))
    }

    //region fetchProducts
    override fun fetchProducts(context: Context) {
        if (listOfSkuIds.size > 0) {
            val params = SkuDetailsParams.newBuilder()
            params.setSkusList(listOfSkuIds)
                .setType(BillingClient.SkuType.SUBS)
            // Only a non-null list is used. Each entry is cached by its id and then parsed, and
            // the parser answers through the PriceListener overrides below. A null list leaves the
            // cache unchanged and sends no price events.
            billingClient.querySkuDetailsAsync(
                params.build()
            ) { billingResult, skuDetailsList ->
                if (skuDetailsList != null) {
                    for (value in skuDetailsList) {
                        mapOfSkuDetails[value.sku] = value
                        processSkuDetails.parseResult(context, value)
                    }
                }
            }
        }
        // The one-time product is queried on its own as INAPP, because the list above is queried
        // as SUBS. The two queries may finish in either order and share the same map.
        if (oneTimePurchaseProductId != null) {
            val params = SkuDetailsParams.newBuilder()
            val skuListToFetch = ArrayList<String>()
            skuListToFetch.add(oneTimePurchaseProductId!!)
            params.setSkusList(skuListToFetch)
                .setType(BillingClient.SkuType.INAPP)
            billingClient.querySkuDetailsAsync(
                params.build()
            ) { billingResult, skuDetailsList ->
                if (skuDetailsList != null) {
                    for (value in skuDetailsList) {
                        mapOfSkuDetails[value.sku] = value
                        processSkuDetails.parseResult(context, value)
                    }
                }
            }
        }
    }
    //endregion

    //region isItemAlreadyPurchased
    override fun isItemAlreadyPurchased() {
        // A restore starts with in-app history. Subscription history is tried later, either from
        // onPurchaseHistoryResponse or when the verifier finds no valid purchase.
        if (validateBillingService()) {
            findAndRestoreAnyPurchases(BillingClient.SkuType.INAPP)
        }
    }

    private fun findAndRestoreAnyPurchases(restore_purcase_type: String) {
        // The type is stored before querying because the history callback does not carry the type
        // and reads it from this field instead.
        this.restore_purcase_type = restore_purcase_type
        billingClient.queryPurchaseHistoryAsync(
            restore_purcase_type,
            this
        )
    }
    //endregion

    //region launchPurchaseFlow
    override fun launchPurchaseFlow(activity: Activity, skuId: String) {
        // When the service is disconnected, validateBillingService has already reported
        // billingServiceNotConnected, so nothing else is sent.
        if (validateBillingService()) {
            if (mapOfSkuDetails.containsKey(skuId)) {
                val skuDetails = mapOfSkuDetails[skuId]
                if (skuDetails != null) {
                    // The launched type is remembered so that the later token validation in
                    // validateWithBackend uses the same type.
                    launchFlowPurchaseType = skuDetails.type
                    val flowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetails)
                        .build()
                    billingClient.launchBillingFlow(activity, flowParams)
                    return
                }
            }
            // Reached when the id was never fetched or its cached value is null.
            this.listener?.skuDetailsIsNull()
        }
    }
    //endregion

    //region override onPurchasesUpdated
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        // A success with a list validates every purchase in turn. Cancellation and every other
        // code only clear the progress indicator, without a more specific event.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
            purchases != null
        ) {
            for (purchase in purchases) {
                validatePurchaes(purchase)
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            this.listener?.removeProgress()
        } else {
            // Handle any other error codes.
            this.listener?.removeProgress()
        }
    }
    //endregion

    //region onPurchaseHistoryResponse
    override fun onPurchaseHistoryResponse(
        billingResult: BillingResult,
        purchases: List<PurchaseHistoryRecord>?
    ) {
        // A null history and an empty history are handled the same way. After INAPP the search
        // moves on to SUBS, and after SUBS it ends with noRecordsFound.
        if (purchases != null) {
            if (purchases.isNotEmpty()) {
                // toMutableList passes a new mutable list, the type the verifier accepts.
                restorePurchases.verifyHistoryOfPurchases(restore_purcase_type, purchases.toMutableList())
            } else {
                if (restore_purcase_type == BillingClient.SkuType.SUBS) {
                    this.listener?.noRecordsFoundFailedValidatingBillingToken()
                } else {
                    findRestorePurchaseForSubscription()
                }
            }
        } else {
            if (restore_purcase_type == BillingClient.SkuType.SUBS) {
                this.listener?.noRecordsFoundFailedValidatingBillingToken()
            } else {
                findRestorePurchaseForSubscription()
            }
        }
    }
    //endregion

    private fun validateBillingService(): Boolean {
        if (billingServiceConnected) {
            return true
        } else {
            listener?.let {
                it.billingServiceNotConnected()
            }
            return false
        }
    }

    /**
     * Shared by the empty-history path and the verifier's noValidPurchases callback. If INAPP was
     * just searched, this queries SUBS. If SUBS was searched, both types are done, so it reports
     * that no valid purchases were found.
     */
    private fun findRestorePurchaseForSubscription() {
        if (restore_purcase_type == BillingClient.SkuType.SUBS) {
            removeProgressBar()
            this.listener?.noValidPurchasesFoundFailedValidatingBillingToken()
        } else {
            findAndRestoreAnyPurchases(BillingClient.SkuType.SUBS)
        }
    }

    private fun validatePurchaes(purchase: Purchase) {
        val purchase_token = purchase.purchaseToken
        // Only the first product of a purchase is validated. For example, a purchase listing "a"
        // and "b" sends only "a".
        val skuId = purchase.products.first()
        validateWithBackend(purchase_token, skuId)
    }

    /**
     * The PriceListener overrides pass the parser's results straight to the listener.
     * setPurchasePrice is forwarded as setInAppPurchasePrice.
     */
    override fun setIntroductaryPrice(
        skuId: String,
        introductoryPrice: String,
        regularPrice: String,
        introductoryPriceAmountMicros: Long,
        introductoryPriceCycles: Long,
        period: String
    ) {
        this.listener?.setIntroductaryPrice(
            skuId,
            introductoryPrice,
            regularPrice,
            introductoryPriceAmountMicros,
            introductoryPriceCycles,
            period
        )
    }

    override fun setPurchasePrice(skuId: String, regularPrice: String) {
        this.listener?.setInAppPurchasePrice(skuId, regularPrice)
    }

    override fun setSubscriptionPrice(
        skuId: String,
        priceAmountMicros: Long,
        price: String,
        subscriptionPeriod: String
    ) {
        this.listener?.setSubscriptionPrice(skuId, priceAmountMicros, price, subscriptionPeriod)
    }

    override fun setSubscriptionTrialPeriod(skuId: String, time: String) {
        this.listener?.setSubscriptionTrialPeriod(skuId, time)
    }

    override fun setSubscriptionTrialPeriodEndDate(skuId: String, date: String) {
        this.listener?.setSubscriptionTrialPeriodEndDate(skuId, date)
    }

    override fun validateWithBackend(purchase_Token: String, skuId: String) {
        // The type comes from launchFlowPurchaseType, the type of the most recently launched
        // product, and is not derived from the token or the sku.
        validateBillingToken.verify(launchFlowPurchaseType, purchase_Token, skuId)
    }

    /**
     * Each verifier result below clears the progress indicator before sending its listener event.
     * failedAuthenticationError is mapped to validatingErrorFailedValidatingBillingToken.
     */
    override fun sucessfullyPremium() {
        removeProgressBar()
        this.listener?.sucessfullyPremium()
    }

    override fun failedAuthenticationError() {
        removeProgressBar()
        this.listener?.validatingErrorFailedValidatingBillingToken()
    }

    override fun failedNetworkError() {
        removeProgressBar()
        this.listener?.networkErrorFailedValidatingBillingToken()
    }

    override fun purchaseExpiredFailedValidatingBillingToken() {
        removeProgressBar()
        this.listener?.purchaseExpiredFailedValidatingBillingToken()
    }

    override fun purchaseExpiredOrNotValidFailedValidatingBillingToken() {
        removeProgressBar()
        this.listener?.purchaseExpiredOrNotValidFailedValidatingBillingToken()
    }

    /**
     * Unlike the other results, this one does not end the flow at once. After INAPP history it
     * continues to SUBS, and only after SUBS does it report to the listener.
     */
    override fun noValidPurchasesFoundFailedValidatingBillingToken() {
        findRestorePurchaseForSubscription()
    }

    // remove progress bar
    private fun removeProgressBar() {
        this.listener?.removeProgress()
    }

    override fun destroy() {
        // endConnection is called only when the client reports that it is ready. Because
        // billingClient is lateinit, destroy must come after establishConnection.
        if (billingClient.isReady) {
            billingClient.endConnection()
        }
    }

    /**
     * Receives connection state for the manager and writes the manager's billingServiceConnected
     * flag directly.
     */
    class SetupListener(
        private val featureType: String?,
        private val manager: InAppBillingManager,
        private val context: Context
    ) : BillingClientStateListener {

        override fun onBillingServiceDisconnected() {
            // Clearing the flag makes later purchase and restore calls report
            // billingServiceNotConnected instead of using the client.
            manager.billingServiceConnected = false
            manager.listener?.billingServiceNotConnected()
        }

        override fun onBillingSetupFinished(billingResult: BillingResult) {
            // A null featureType skips the feature check and counts as supported. Otherwise
            // isFeatureSupported decides.
            val billingResponse = if (featureType != null) {
                manager.billingClient.isFeatureSupported(
                    featureType.toString()
                ).responseCode
            } else {
                BillingClient.BillingResponseCode.OK
            }
            // Products are fetched only if setup itself returned OK. The service is marked
            // connected and supported whenever the feature check passes, whatever the setup code
            // was.
            if (billingResponse == BillingClient.BillingResponseCode.OK) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    manager.fetchProducts(context)
                }
                manager.billingServiceConnected = true
                manager.listener?.inAppBillingSupported()
            } else {
                manager.billingServiceConnected = false
                manager.listener?.inAppBillingNotSupported()
            }
        }
    }
}
