/*
 * Drives a premium purchase screen by connecting the view, the billing wrapper, the purchase
 * validator and remote config. `onCreate` stores the activity, builds the product list and opens
 * the billing connection, which then sends prices back through the `BillingListener` callbacks.
 * Each purchase or restore action first checks the user, then asks the validator for an existing
 * record. Only when the validator reports no usable record does `doBillingClientRequest` go to
 * billing, so `skuId` and `isFromRestore` must be set before `fetchDatabase` runs. Several
 * callbacks dereference `context`, so `onCreate` has to run before any purchase action or billing
 * result.
 */
package com.melvoto.diary.USERINTERFACE.ACTIVITY.InAppPurchase

import android.app.Activity
import com.melvoto.diary.Lastest.Modules.Billing.GoogleInAppBilling.InAppBilling
import com.melvoto.diary.Model.AppAnalytics
import com.melvoto.diary.Model.AppPreferences
import com.melvoto.diary.Model.CustomTabOpener
import com.melvoto.diary.R
import app.auth3.AnonymityChecker
import app.auth3.UserIdProvider
import app.config.RemoteConfig
import app.navigation.HoldNavigator
import app.network.NetworkStatusChecker
import app.price.PriceCalculator
import purchases.PurchaseValidator
import java.util.ArrayList

class InAppPurchasePresenter(
    val view: InAppPurchaseView,
    private val openSubscriptionHoldActivity: HoldNavigator,
    private val sharedPreferences: AppPreferences,
    private val appAnalytics: AppAnalytics,
    private val internetConnectionValidator: NetworkStatusChecker,
    private val getUserId: UserIdProvider,
    private val googleInAppBilling: InAppBilling,
    private val isAnnonymous: AnonymityChecker,
    private val remoteConfigFirebase: RemoteConfig,
    private val processPruchases: PurchaseValidator,
    private val basicMathPrice: PriceCalculator
) : InAppBilling.BillingListener, PurchaseValidator.PurchaseValidatorListener {

    private val TAG = InAppPurchasePresenter::class.simpleName

    /**
     * Product ids are read from remote config once, when the presenter is built, so this instance
     * keeps the values it started with.
     */
    private val PREMIUM_MONTHLY_SKU_ID = remoteConfigFirebase.getPremiumMonthlyId()
    private val PREMIUM_ANNUALLY_SKU_ID = remoteConfigFirebase.getPremiumAnnuallyId()
    private val PREMIUM_ANNUALLY_OFFER_SKU_ID = remoteConfigFirebase.getPremiumAnnuallyOfferId()
    private val PREMIUM_ONETIME_SKU_ID = remoteConfigFirebase.getPremiumOneTimeId()
    /**
     * Set by `subscribeMonthly`, `subscribeAnnually` or `purchaseOneTime` just before `subscribe`,
     * and read later by `launchPurchaseFlow` when the validator callback arrives.
     */
    private var skuId = PREMIUM_MONTHLY_SKU_ID
    /**
     * Stays null unless `onCreate` finds a one-time purchase available, and `purchaseOneTime`
     * shows an error while it is null.
     */
    private var oneTimePurchaseProductId: String? = null
    private val SUBSCRIPTION_ID = "premium"
    /**
     * Holds the last regular plan clicked and is reported by `sucessfullyPremium`; the exclusive
     * annual path leaves it unchanged.
     */
    private var SUBSCRIBE_BUTTON = "ANNUALLY" // monthly or annually
    private var newUI = true

    /**
     * Set only in `onCreate`; the `context!!` uses below throw if a callback arrives before that.
     */
    private var context: Activity? = null
    var route: String? = null
    /**
     * Must be set before `onCreate`, because it picks which annual product is requested and which
     * one-time product id is used.
     */
    var isExclusiveOffer: Boolean = false

    /**
     * Micros amounts cached from `setSubscriptionPrice` so the discount can be computed once both
     * have arrived, in either order.
     */
    private var monthlyPremiumValue: Long? = null
    private var annuallyPremiumValue: Long? = null

    init {
        googleInAppBilling.setOnListener(this)
        processPruchases.setOnListener(this)
    }

    /**
     * The outcome comes back through the validator callbacks below: a found record shows the
     * confirmation, while the error, expired, invalidate and failed-fetch cases fall through to
     * `doBillingClientRequest`.
     */
    private fun fetchDatabase() {
        if (validateUser()) {
            showProgress()
            processPruchases.get(SUBSCRIPTION_ID, 0)
        }
    }

    /**
     * Compares the annual price against twelve monthly payments. For example, monthly 4,990,000
     * micros gives 59,880,000, and that is passed with an annual 39,990,000. Nothing is shown
     * while either price is missing or the calculator returns null.
     */
    private fun displayAnnuallyDiscount() {
        if (annuallyPremiumValue != null && monthlyPremiumValue != null) {
            val discountOffPercentage =
                basicMathPrice.getDiscountOffPercentage(
                    annuallyPremiumValue!!,
                    monthlyPremiumValue!! * 12
                )

            if (discountOffPercentage != null)
                view.displayAnnualyOffer(discountOffPercentage.toString())
        }
    }

    /**
     * `subscribe` clears this flag and `restorePurchase` sets it, each before `fetchDatabase`, so
     * the later validator callback knows which billing action to take.
     */
    private var isFromRestore = false

    /**
     * In restore mode it asks billing about an existing purchase instead of starting a new one.
     */
    private fun doBillingClientRequest() {
        if (isFromRestore) {
            googleInAppBilling.isItemAlreadyPurchased()
        } else {
            launchPurchaseFlow()
        }
    }

    interface InAppPurchaseView {
        fun finish()
        fun loginUser()
        fun showErrorMessage(message: String)
        fun noNetworkConnection()
        fun showConfirmationDialog()
        fun showProgress()
        fun removeProgress()
        fun setSubscriptionPriceMonthly(price: String, period: String)
        fun setSubscriptionPriceAnnually(price: String, period: String)
        fun setExclusiveOfferAnnual(price: String, regularPrice: String, period: String)
        fun failedConnectedToInAppBillingService()
        fun skuDetailsIsNull()
        fun setSubscriptionTrialPeriod(time: String)
        fun setSubscriptionTrialPeriodEndDate(time: String)
        fun addOneTimePurchase()
        fun setOneTimePrice(price: String)
        fun inAppBillingSupported()
        fun inAppBillingNotSupported()
        fun displayAnnualyOffer(percentageOff: String)
    }

    fun getOneTimePurchaseTitle(): String {
        return if (isExclusiveOffer) {
            remoteConfigFirebase.productIdOneTimePurchaseExclusiveOfferTitle()
        } else {
            remoteConfigFirebase.productIdOneTimePurchaseTitle()
        }
    }

    fun getPremiumPageFeaturedTitle(): String {
        return remoteConfigFirebase.getPremiumPageFeatureTitle()
    }

    fun getPremiumPageMessage(): String {
        return remoteConfigFirebase.getPremiumPageMessage()
    }

    fun getPremiumPageTitle(): String {
        return remoteConfigFirebase.getPremiumPageTitle()
    }

    fun getLifeTimeTitle(): String {
        return remoteConfigFirebase.getLifeTimeText()
    }

    fun isGaldeMex(): Boolean {
        return remoteConfigFirebase.isGaldeMex()
    }

    /**
     * Mirrors `getOneTimePurchaseTitle`: the exclusive offer reads its own remote-config key.
     */
    private fun fetchOneTimePurchaseProductId(): String {
        if (isExclusiveOffer) {
            return remoteConfigFirebase.productIdOneTimePurchaseExclusiveOfferId()
        } else {
            return remoteConfigFirebase.productIdOneTimePurchaseId()
        }
    }

    fun isOneTimePurchaseAvailable(): Boolean {
        if (isExclusiveOffer) {
            return remoteConfigFirebase.isOneTimePurchaseInExclusiveOffer()
        } else {
            return remoteConfigFirebase.isOneTimePurchase()
        }
    }

    private fun launchPurchaseFlow() {
        googleInAppBilling.launchPurchaseFlow(context!!, skuId)
    }

    private fun subscribe() {
        isFromRestore = false
        fetchDatabase()
    }

    fun subscribeMonthly() {
        SUBSCRIBE_BUTTON = "MONTHLY"
        appAnalytics.trackPremiumPageButtonClick(SUBSCRIBE_BUTTON)
        skuId = PREMIUM_MONTHLY_SKU_ID
        subscribe()
    }

    /**
     * The exclusive offer buys the offer product and logs a separate analytics event.
     */
    fun subscribeAnnually() {
        if (isExclusiveOffer) {
            appAnalytics.trackPremiumOfferPageButtonClick("ANNUALLY")
            skuId = PREMIUM_ANNUALLY_OFFER_SKU_ID
        } else {
            SUBSCRIBE_BUTTON = "ANNUALLY"
            appAnalytics.trackPremiumPageButtonClick(SUBSCRIBE_BUTTON)
            skuId = PREMIUM_ANNUALLY_SKU_ID
        }
        subscribe()
    }

    /**
     * Without the offer the list is [monthly, annual, one-time]. With the offer it is [offer
     * annual, one-time], because the monthly plan is dropped.
     */
    fun onCreate(context: Activity) {
        this.context = context

        val subscriptions = ArrayList<String>()

        // the monthly plan is only offered outside the exclusive offer
        if (!isExclusiveOffer) {
            subscriptions.add(PREMIUM_MONTHLY_SKU_ID)
        }
        if (isExclusiveOffer) {
            subscriptions.add(PREMIUM_ANNUALLY_OFFER_SKU_ID)
        } else {
            subscriptions.add(PREMIUM_ANNUALLY_SKU_ID)
        }
        subscriptions.add(PREMIUM_ONETIME_SKU_ID)


        // The one-time id from remote config is passed to billing separately from the list and
        // stays null when the option is hidden.
        if (isOneTimePurchaseAvailable()) {
            view.addOneTimePurchase()
            oneTimePurchaseProductId = fetchOneTimePurchaseProductId()
        }

        googleInAppBilling.establishConnection(
            context,
            oneTimePurchaseProductId,
            subscriptions,
            "subs", "subscriptions"
        )
    }

    fun restorePurchase() {
        isFromRestore = true
        fetchDatabase()
    }

    /**
     * A missing user id closes the screen on every resume.
     */
    fun onResume() {
        if (getUserId.getUserId() == null) {
            view.finish()
        }
    }

    fun onDestroy() {
        googleInAppBilling.destroy()
    }

    override fun inAppBillingSupported() {
        view.inAppBillingSupported()
    }

    override fun inAppBillingNotSupported() {
        view.removeProgress()
        view.inAppBillingNotSupported()
    }

    /**
     * Prices are ignored while the remote-config display flag is off. Only the monthly and regular
     * annual products are matched, and each one caches its micros and retries the discount.
     */
    override fun setSubscriptionPrice(
        skuId: String,
        priceAmountMicros: Long,
        price: String,
        subscriptionPeriod: String
    ) {
        if (!remoteConfigFirebase.isPremiumMonthlyDetailsDisplay()) {
            return
        }

        if (skuId == PREMIUM_MONTHLY_SKU_ID) {
            monthlyPremiumValue = priceAmountMicros
            view.setSubscriptionPriceMonthly(price.toString(), subscriptionPeriod.toString())
            displayAnnuallyDiscount()
        } else if (skuId == PREMIUM_ANNUALLY_SKU_ID) {

            annuallyPremiumValue = priceAmountMicros
            view.setSubscriptionPriceAnnually(price.toString(), subscriptionPeriod.toString())
            displayAnnuallyDiscount()
        }
    }

    /**
     * Shows the introductory price beside the regular price, which is prefixed with the localised
     * "regular price" label. This needs `context`, so it depends on `onCreate` having run.
     */
    override fun setIntroductaryPrice(
        skuId: String,
        introductoryPrice: String,
        regularPrice: String,
        introductoryPriceAmountMicros: Long,
        priceAmountMicros: Long,
        period: String
    ) {
        var _introductoryPrice = introductoryPrice
        val discountOffPercentage =
            basicMathPrice.getDiscountOffPercentage(
                introductoryPriceAmountMicros,
                priceAmountMicros
            )

        if (discountOffPercentage != null)
            _introductoryPrice = introductoryPrice.toString()

        view.setExclusiveOfferAnnual(
            _introductoryPrice,
            context!!.getString(R.string.reqular_price) + " " + regularPrice,
            period
        )
    }

    /**
     * Hidden under the same remote-config flag as the subscription prices.
     */
    override fun setSubscriptionTrialPeriod(skuId: String, time: String) {
        if (!remoteConfigFirebase.isPremiumMonthlyDetailsDisplay()) {
            return
        }

        view.setSubscriptionTrialPeriod(time)
    }

    /**
     * The one-time price is shown without checking the display flag.
     */
    override fun setInAppPurchasePrice(skuId: String, regularPrice: String) {
        view.setOneTimePrice(regularPrice)
    }

    override fun setSubscriptionTrialPeriodEndDate(skuId: String, date: String) {
        if (!remoteConfigFirebase.isPremiumMonthlyDetailsDisplay()) {
            return
        }

        view.setSubscriptionTrialPeriodEndDate(date)
    }

    /**
     * Clears the spinner and reports both the missing details and a failed billing connection.
     */
    override fun skuDetailsIsNull() {
        view.removeProgress()
        view.skuDetailsIsNull()
        view.failedConnectedToInAppBillingService()
    }

    override fun billingServiceNotConnected() {
        view.removeProgress()
        view.failedConnectedToInAppBillingService()
    }

    /**
     * There are three outcomes. An unknown anonymity state (null) closes the screen, an anonymous
     * user is sent to log in, and an offline user gets the network message. Only a known,
     * non-anonymous, online user returns true.
     */
    private fun validateUser(): Boolean {
        // anonymous users have to log in before purchasing
        val annonymouse = isAnnonymous.isAnnonymouse()

        if (annonymouse == null) {
            view.finish()
        } else {
            if (annonymouse) {
                view.loginUser()
            } else {
                if (internetConnectionValidator.isOnline()) {
                    return true
                } else {
                    view.noNetworkConnection()
                }
            }
        }
        return false
    }

    fun openTermsOfUse(activity: Activity) {
        val customTabOpener =
            CustomTabOpener(activity)
        customTabOpener.open(remoteConfigFirebase.termsOfUseInAppPurchase())
    }

    fun openHold(activity: Activity, src: String) {
        openSubscriptionHoldActivity.open(activity, src)
    }

    override fun showProgress() {
        view.showProgress()
    }

    override fun removeProgress() {
        view.removeProgress()
    }

    /**
     * The validator found a valid record, so the confirmation is shown without contacting billing.
     */
    override fun succesfullProcessPurchasesDb() {
        view.removeProgress()

        view.showConfirmationDialog()
    }

    /**
     * This and the next three callbacks all mean there is no usable stored record, so billing
     * decides, in purchase or restore mode.
     */
    override fun errorDateBillingProcessPurchasesDb() {
        doBillingClientRequest()
    }

    override fun expiredDateBillingProcessPurchasesDb() {
        doBillingClientRequest()
    }

    override fun invalidateAnyBillingCachesProcessPurchasesDb() {
        doBillingClientRequest()
    }

    override fun failedFetchingDocumentProcessPurchasesDb() {
        doBillingClientRequest()
    }

    /**
     * A cached result is treated as a network problem and the flow stops without going to billing.
     */
    override fun isFromCacheProcessPurchasesDb() {
        view.showErrorMessage(context!!.getString(R.string.please_check_your_network_connection))
        view.removeProgress()
    }

    override fun taskNotComplete() {
        view.showErrorMessage(context!!.getString(R.string.please_check_your_network_connection))
        view.removeProgress()
    }

    /**
     * With no user in the database there is nothing to buy for, so the screen closes.
     */
    override fun userIsEmptyProcessPurchasesDb() {
        view.removeProgress()
        view.finish()
    }

    override fun failedValidatingBillingToken(message: String) {
        view.removeProgress()
        view.showErrorMessage(message)
    }

    /**
     * Turns a string resource into text and does nothing while `context` is null.
     */
    fun failedValidatingBillingToken(errorMessage: Int) {
        val context = this.context
        if (context != null) {
            failedValidatingBillingToken(context.getString(errorMessage))
        }
    }

    /**
     * The offer purchase is always logged as annual, and `route` is logged only when it was set.
     */
    override fun sucessfullyPremium() {
        if (isExclusiveOffer) {
            appAnalytics.trackPremiumOfferPurchase("ANNUALLY")

            if (route != null) {
                appAnalytics.trackPremiumOfferPurchaseRoute(route!!)

            }
        } else {
            appAnalytics.trackPremiumPurchase(SUBSCRIBE_BUTTON)

        }
        view.showConfirmationDialog()
    }

    /**
     * Each validation failure below maps to its own message resource and ends the flow with the
     * spinner removed.
     */
    override fun noValidPurchasesFoundFailedValidatingBillingToken() {
        failedValidatingBillingToken(R.string.no_valid_purchases_found)
    }

    override fun noRecordsFoundFailedValidatingBillingToken() {
        failedValidatingBillingToken(R.string.no_records_found)
    }

    override fun purchaseExpiredOrNotValidFailedValidatingBillingToken() {
        failedValidatingBillingToken(R.string.your_purchase_expired_or_not_valid)
    }

    override fun purchaseExpiredFailedValidatingBillingToken() {
        failedValidatingBillingToken(R.string.your_purchase_expired)
    }

    override fun networkErrorFailedValidatingBillingToken() {
        failedValidatingBillingToken(R.string.please_check_your_network_connection)
    }

    override fun validatingErrorFailedValidatingBillingToken() {
        failedValidatingBillingToken(R.string.request_failed_try_again_later)
    }

    /**
     * The one-time product goes through the same path as a subscription, so it passes the same
     * user check and database lookup before billing.
     */
    fun purchaseOneTime() {
        if (oneTimePurchaseProductId != null) {
            val skuId = oneTimePurchaseProductId!!
            this.skuId = skuId
            subscribe()
        } else {
            view.showErrorMessage(context!!.getString(R.string.request_failed_try_again_later))
        }
    }

}
