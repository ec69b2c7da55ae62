/*
 * Shows a premium purchase screen and hands every purchase action (annual, monthly, one-time,
 * restore) to an injected InAppPurchasePresenter. The presenter answers through the
 * InAppPurchaseView callbacks to fill in prices, trial text, offer badges, progress and errors.
 * onCreate gives the presenter the launch route, then calls presenter.onCreate, wires the buttons
 * and fills three lists. Most callbacks post their view changes through a main-looper Handler.
 * Each way out (close button, home, back, bottom-sheet dismissal) goes through closePremiumPage,
 * which may ask the user before finishing.
 */
package com.melvoto.diary.USERINTERFACE.ACTIVITY.InAppPurchase

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import app.databinding.InAppPurchaseBinding2
import app.premium.PremiumComparisonAdapter
import app.premium.PremiumFeaturesAdapter
import app.premium.ReviewsAdapter
import app.premium2.createDataComparison
import app.premium2.createUserReviews
import app.premium2.createsampleData
import app.settings.SubscriptionHoldState

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

import com.melvoto.diary.R
import com.melvoto.diary.Model.Firebase.RemoteConfig
import com.melvoto.diary.USERINTERFACE.ACTIVITY.BOTTOMSHEET.PremiumBottomSheet
import com.melvoto.diary.ui.Activity.BaseThemeActivity
import com.melvoto.diary.ui.Activity.LoginActivity

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class NewInAppPurchaseActivity : BaseThemeActivity(), InAppPurchasePresenter.InAppPurchaseView {

    /**
     * Built from InAppPurchaseActivity's class name, not this class's, and used only as the tag
     * argument of presenter.openHold.
     */
    private val TAG = InAppPurchaseActivity::class.java.simpleName.toString()

    private lateinit var binding: InAppPurchaseBinding2

    /**
     * Koin builds the presenter lazily on first access and passes this activity in as its view, so
     * the presenter can call the overrides below.
     */
    val presenter: InAppPurchasePresenter by inject { parametersOf(this) }
    private var progress_dialog: MaterialDialog? = null

    fun closePremiumPage() {
        // onCreate resets isExclusiveOffer to false, so the confirm dialog shows only if the
        // presenter later turns the flag on while SubscriptionHoldState.isAvailable is false.
        if (presenter.isExclusiveOffer && !SubscriptionHoldState.isAvailable) {
            showDismissMessage()
        } else {
            finish()
        }
    }

    /**
     * A new Handler is made on each call. Posted work runs on the UI thread after the current
     * message, even when the caller is already on that thread.
     */
    private fun findUiHandler(): Handler {
        return Handler(Looper.getMainLooper())
    }

    private val KEY_ANNONYMOUS = "annonymous"
    private val ACTION_PREMIUM_SUBSCRIPTION_MESSAGE = "com.melvoto.diary.ADD_ENTRY.ACTION_PREMIUM_SUBSCRIPTION_MESSAGE"
    private val ACTION_PREMIUM_SUBSCRIPTION_OFFER = "com.melvoto.diary.ADD_ENTRY.ACTION_PREMIUM_SUBSCRIPTION_OFFER"
    private val ACTION_PREMIUM_SUBSCRIPTION_ROUTE = "com.melvoto.diary.ACTION_PREMIUM_SUBSCRIPTION_ROUTE"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = InAppPurchaseBinding2.inflate(layoutInflater)
        val root = binding.root
        setContentView(root)

        // The route is null when the launching intent carries no such extra, and it is handed on
        // unchanged.
        var route = intent.getStringExtra(ACTION_PREMIUM_SUBSCRIPTION_ROUTE)
        // These fields are set before presenter.onCreate so the presenter reads this launch's
        // values rather than stale ones.
        presenter.isExclusiveOffer = false
        presenter.route = route
        // Only a first value; the title is overwritten further down with
        // presenter.getPremiumPageTitle once the presenter has started.
        binding.tvTitle.text = getString(R.string.daybook_premium)

        // Runs before any click listener is attached, so no button can reach the presenter until
        // it has been set up.
        presenter.onCreate(this)

        binding.restore.setOnClickListener({ presenter.restorePurchase() })

        binding.subscribeAnnually.setOnClickListener(View.OnClickListener { subscribeAnnually() })

        binding.subscribeMonthly.setOnClickListener({ presenter.subscribeMonthly() })

        binding.close.setOnClickListener { closePremiumPage() }

        binding.termsOfUse.setOnClickListener({ v ->
            presenter.openTermsOfUse(this)
        })

        binding.subscribOneTime.setOnClickListener({
            presenter.purchaseOneTime()
        })

        binding.errorSubscriptionHold.setOnClickListener {
            presenter.openHold(this, TAG)
        }

        /* Features list */
        val remoteConfig = RemoteConfig()
        binding.rvFeaturesList.layoutManager = LinearLayoutManager(this)

        val isExclusive = remoteConfig.is_premium_exclusive_features()
        // Feature rows depend on the remote flag for exclusive features and on the remote maximum
        // image upload count. The support message string is passed in as the last row text.
        var data = createsampleData(this, true, isExclusive, remoteConfig.premiumMaximumImageUploadCount(), getString(R.string.in_app_features_support_daybook_message))

        binding.rvFeaturesList.adapter = PremiumFeaturesAdapter(data)

        /* Features comparison between free user and premium user */
        binding.rvFeatureComparison.layoutManager = LinearLayoutManager(this)
        binding.rvFeatureComparison.adapter = PremiumComparisonAdapter(createDataComparison(this, true, remoteConfig.is_premium_exclusive_features(), presenter.isGaldeMex()))

        /* Reviews */
        binding.rvReviews.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvReviews.adapter = ReviewsAdapter(createUserReviews(this))

        binding.tvTitle.text = presenter.getPremiumPageTitle()
        binding.tvDescription.text = presenter.getPremiumPageMessage()

        // This button and subscribeAnnually both lead to the same annual purchase.
        binding.button.setOnClickListener { subscribeAnnually() }

        val displayMetrics = DisplayMetrics()
        windowManager?.defaultDisplay?.getMetrics(displayMetrics)

        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels

        // Only a strictly landscape screen is capped. A square screen keeps its layout width.
        if (screenWidth > screenHeight) {
            // Device is horizontal, set max width to 500dp
            val layoutParams = binding.innerFramelayout.layoutParams
            layoutParams?.width = getMaxWidthInPixels(displayMetrics)
            // The params are written back so the view takes the new width on its next layout.
            // Nothing changes if the frame has no params yet.
            if (layoutParams != null) {
                binding.innerFramelayout.layoutParams = layoutParams
            }
        }
    }

    private val maxWidth = 500 // Max width in dp

    /**
     * Converts the dp cap to pixels with the screen density. For example, 500 dp at density 2.0
     * gives 1000 px, and at 2.75 gives 1375 px (the fraction is cut off by toInt).
     */
    private fun getMaxWidthInPixels(displayMetrics: DisplayMetrics): Int {
        val density = displayMetrics.density
        return (maxWidth * density).toInt()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    /**
     * Only the positive button finishes the activity. The negative button just closes the dialog
     * and leaves the purchase page open.
     */
    private fun showDismissMessage() {
        MaterialDialog.Builder(this)
            .title(getString(R.string.do_not_miss_offer_exit_title_dialog))
            .content(getString(R.string.do_not_miss_offer_exit_message_dialog))
            .positiveText(getString(R.string.accept)).negativeText(getString(R.string.reject))
            .positiveColor(Color.parseColor("#4db848"))
            .negativeColor(Color.parseColor("#ababab"))
            .onPositive(object : MaterialDialog.SingleButtonCallback {
                override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                    finish()
                }
            }).show()
    }

    private fun subscribeAnnually() {
        presenter.subscribeAnnually()
    }

    private fun setupActionBar() {
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            closePremiumPage()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        closePremiumPage()
    }

    override fun inAppBillingNotSupported() {
    }

    override fun inAppBillingSupported() {
    }

    override fun failedConnectedToInAppBillingService() {
        // Billing callbacks are posted to the main looper because a toast must be shown there.
        findUiHandler().post { Toast.makeText(this, getString(R.string.failed_connecting_in_app_billing), Toast.LENGTH_SHORT).show() }
    }

    override fun setOneTimePrice(value: String) {
        findUiHandler().post {
            // The one-time price line is made visible only once a price has arrived.
            binding.tvOneTimeFirstLine!!.visibility = View.VISIBLE
            binding.tvOneTimeFirstLine!!.text = value
        }
    }

    override fun setSubscriptionPriceAnnually(value: String, period: String) {
        findUiHandler().post {
            // Price and period are joined with a space. For example, value "9.99" and period
            // "year" give "9.99 year".
            binding.tvAnnuallyFirstLine!!.text = "$value $period"
        }
    }

    override fun setSubscriptionPriceMonthly(value: String, period: String) {
        findUiHandler().post {
            binding.tvMonthlyFirstLine!!.text = "$value $period"
        }
    }

    override fun setSubscriptionTrialPeriod(time: String) {
        findUiHandler().post {
            // The trial length is appended after the localized heading, separated by one space.
            binding.tvGetFreeTrial!!.text = getString(R.string.get_premium_for_head) + " " + time
        }
    }

    override fun setSubscriptionTrialPeriodEndDate(date: String) {
        findUiHandler().post {
            binding.belowSubscribe!!.text = getString(R.string.in_app_billing_tos_privacy_policy)
        }
    }

    override fun setExclusiveOfferAnnual(priceText: String, regularPriceText: String, period: String) {
    }

    override fun showConfirmationDialog() {
        // isDestroyed is checked when the call is made, not when the posted runnable later runs.
        if (!isDestroyed) {
            var runnable = Runnable {
                val bottomSheet = PremiumBottomSheet()
                // When the bottom sheet is dismissed, the listener routes back into
                // closePremiumPage, so the exclusive-offer exit dialog can still appear.
                bottomSheet.setOnListener(BottomSheetListener(this))
                bottomSheet.show(supportFragmentManager, "Dialog")
            }
            findUiHandler().post(runnable)
        }
    }

    /**
     * A nested class without inner, so it reaches the activity only through the reference passed
     * to its constructor.
     */
    private class BottomSheetListener(val activity: NewInAppPurchaseActivity) : PremiumBottomSheet.PremiumBottomSheetListener {
        override fun dismiss() {
            activity.closePremiumPage()
        }
    }

    override fun noNetworkConnection() {
        // Not posted to the main looper, unlike the other toasts, so this callback must already be
        // on the UI thread.
        Toast.makeText(this, getString(R.string.noInternetConnection), Toast.LENGTH_LONG).show()
    }

    override fun showProgress() {
        // Dismisses any previous dialog before making a new one, so at most one dialog from this
        // field is on screen. The new dialog cannot be cancelled by the user, so removeProgress
        // must be called to close it.
        if (progress_dialog != null) {
            if (progress_dialog != null) {
                progress_dialog!!.dismiss()
            }
        }
        progress_dialog = MaterialDialog.Builder(this)
            .title(getString(R.string.validating_purchases))
            .content(R.string.please_wait)
            .progress(true, 0)
            .cancelable(false)
            .show()
    }

    /**
     * The field is left set after dismissal, so a later showProgress dismisses the same dialog
     * again before replacing it.
     */
    override fun removeProgress() {
        if (progress_dialog != null) {
            if (progress_dialog != null) {
                progress_dialog!!.dismiss()
            }
        }
    }

    // The stored-purchase check answers on a background thread; a toast needs the main looper.
    override fun showErrorMessage(message: String) {
        findUiHandler().post { Toast.makeText(this, message, Toast.LENGTH_LONG).show() }
    }

    override fun displayAnnualyOffer(percentage: String) {
        findUiHandler().post {
            // The presenter's percentage is shown with a minus sign and a percent sign, so "30"
            // becomes "-30%".
            binding.tvYearlyOfferPercentage!!.text = "-$percentage%"
        }
    }

    override fun loginUser() {
        val intent = Intent(this, LoginActivity::class.java)
        // Opens login with the anonymous flag set.
        intent.putExtra(KEY_ANNONYMOUS, true)
        startActivity(intent)
    }

    override fun skuDetailsIsNull() {
    }

    override fun premiumUser() {
    }

    override fun onResume() {
        super.onResume()

        // Checked on every resume so the hold banner reflects state changes made elsewhere, for
        // example after presenter.openHold.
        if (SubscriptionHoldState.isHold) {
            binding.errorSubscriptionHold.visibility = View.VISIBLE
        } else {
            binding.errorSubscriptionHold.visibility = View.GONE
        }
        // Called after the banner is updated, so the presenter runs its resume logic with the hold
        // banner already current.
        presenter.onResume()
    }

    override fun addOneTimePurchase() {
        findUiHandler().post {
            // The one-time purchase button and its lifetime labels are shown only when the
            // presenter calls this. Their texts come from the presenter at that moment.
            binding.subscribOneTime!!.visibility = View.VISIBLE

            binding.tvLifetime!!.visibility = View.VISIBLE
            binding.tvLifetimeMessage!!.visibility = View.VISIBLE

            binding.tvLifetime!!.text = presenter.getLifeTimeTitle()
            binding.tvLifetimeMessage!!.text = presenter.getOneTimePurchaseTitle()
        }
    }
}
