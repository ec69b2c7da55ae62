/*
 * Shows the premium subscription screen and acts as the view for InAppPurchasePresenter. onCreate
 * reads the launching intent's offer flag, route and message, hands them to the presenter, wires
 * each button to a presenter call and fills a horizontal feature carousel. The presenter answers
 * through the view callbacks to show prices, trial text, offers, progress and errors, and most of
 * these post their UI work to the main looper. Every exit goes through closePremiumPage, which
 * asks for confirmation before finishing an exclusive offer. The presenter is injected with this
 * activity as its parameter and is told of onCreate, onResume and onDestroy.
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
import androidx.recyclerview.widget.RecyclerView
import app.databinding.InAppPurchaseActivityBinding
import app.premium2.PremiumFeaturesAdapter
import app.premium2.createsampleData
import app.settings.SubscriptionHoldState
import com.melvoto.diary.R
import com.melvoto.diary.Model.Firebase.RemoteConfig
import com.melvoto.diary.USERINTERFACE.ACTIVITY.BOTTOMSHEET.PremiumBottomSheet
import com.melvoto.diary.ui.Activity.BaseThemeActivity
import com.melvoto.diary.ui.Activity.LoginActivity
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * Entry page for premium subscription
 */
class InAppPurchaseActivity : BaseThemeActivity(), InAppPurchasePresenter.InAppPurchaseView {

    /**
     * Assigned in onCreate; any view callback that touches it before then throws because the
     * property is lateinit.
     */
    private lateinit var binding: InAppPurchaseActivityBinding

    /**
     * Holds the current progress dialog so showProgress can dismiss an earlier one and
     * removeProgress can close it; it is never reset to null.
     */
    private var progress_dialog: MaterialDialog? = null

    /**
     * Passed to presenter.openHold when the hold banner is tapped.
     */
    private val TAG = InAppPurchaseActivity::class.java.simpleName

    /**
     * Koin resolves this lazily on first access, with this activity as the injection parameter;
     * the first access is in onCreate, when the offer flag is assigned.
     */
    val presenter: InAppPurchasePresenter by inject {
        parametersOf(this)
    }

    /**
     * Extra key that loginUser sets to true on the intent for LoginActivity.
     */
    private val KEY_ANNONYMOUS = "annonymous"

    /**
     * Shared exit path for the back key, the toolbar home button and the close button. If the
     * presenter's offer flag is set and SubscriptionHoldState.isZ() is false, the confirmation
     * dialog is shown instead; otherwise the activity finishes at once.
     */
    fun closePremiumPage() {
        // Check exclusive offer
        if (presenter.isExclusiveOffer && !SubscriptionHoldState.isZ()) {
            // Show dialog
            showDismissMessage()
        } else {
            finish()
        }
    }

    /**
     * Makes a new main-looper Handler on each call; a block posted through it runs on the UI
     * thread after the current message, even when the caller is already on that thread.
     */
    private fun findUiHandler(): Handler {
        return Handler(Looper.getMainLooper())
    }

    override fun onBackPressed() {
        closePremiumPage()
    }

    private fun setupActionBar() {
        val actionBar = supportActionBar
        actionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
    }

    /**
     * Intent extra keys read in onCreate; the message extra is only read when the offer flag is
     * true.
     */
    private val ACTION_PREMIUM_SUBSCRIPTION_MESSAGE = "com.melvoto.diary.ADD_ENTRY.ACTION_PREMIUM_SUBSCRIPTION_MESSAGE"
    private val ACTION_PREMIUM_SUBSCRIPTION_OFFER = "com.melvoto.diary.ADD_ENTRY.ACTION_PREMIUM_SUBSCRIPTION_OFFER"
    private val ACTION_PREMIUM_SUBSCRIPTION_ROUTE = "com.melvoto.diary.ACTION_PREMIUM_SUBSCRIPTION_ROUTE"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InAppPurchaseActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        setupActionBar()

        // A missing offer extra defaults to false and a missing route gives null; both are stored
        // on the presenter before presenter.onCreate runs.
        val isExclusiveOffer = intent.getBooleanExtra(ACTION_PREMIUM_SUBSCRIPTION_OFFER, false)
        val route: String? = intent.getStringExtra(ACTION_PREMIUM_SUBSCRIPTION_ROUTE)
        presenter.isExclusiveOffer = isExclusiveOffer
        presenter.route = route

        if (isExclusiveOffer) {
            val message: String? = intent.getStringExtra(ACTION_PREMIUM_SUBSCRIPTION_MESSAGE)
            // With no message extra, the trial text keeps its layout default until
            // setSubscriptionTrialPeriod replaces it.
            if (message != null) {
                binding.includeLayout.tvGetFreeTrial.text = message
            }
            // Offer mode hides the monthly button and uses the offer wording for the terms text
            // below the buttons.
            binding.includeLayout.subscribeMonthly.visibility = View.GONE
            binding.includeLayout.belowSubscribe.text = getString(R.string.offer_in_app_billing_tos_privacy_policy)
        } else {
            binding.includeLayout.belowSubscribe.text = getString(R.string.in_app_billing_tos_privacy_policy)
        }
        binding.includeLayout.tvTitle.text = getString(R.string.daybook_premium)

        // Runs after the offer fields are set and before any click listener is attached, so button
        // clicks reach the presenter only after its onCreate.
        presenter.onCreate(this)
        binding.includeLayout.restore.setOnClickListener { presenter.restorePurchase() }
        binding.includeLayout.subscribeAnnually.setOnClickListener { presenter.subscribeAnnually() }
        binding.includeLayout.subscribeMonthly.setOnClickListener { presenter.subscribeMonthly() }
        binding.includeLayout.close.setOnClickListener { closePremiumPage() }
        binding.includeLayout.termsOfUse.setOnClickListener { presenter.openTermsOfUse(this) }
        binding.includeLayout.subscribOneTime.setOnClickListener { presenter.purchaseOneTime() }
        binding.includeLayout.errorSubscriptionHold.setOnClickListener {
            presenter.openHold(this, TAG)
        }

        // The feature list depends on the exclusive-features flag and the image upload limit from
        // remote config, read only once at creation.
        val remoteConfig = RemoteConfig()
        val premiumCustomLogo: Boolean = remoteConfig.is_premium_exclusive_features()
        val premiumMaximumImageUploadCount = remoteConfig.premiumMaximumImageUploadCount()
        val sampleData =
            createsampleData(this, true, premiumCustomLogo, premiumMaximumImageUploadCount, getString(R.string.in_app_features_support_daybook_message))

        val premiumFeaturesAdapter = PremiumFeaturesAdapter(sampleData, this)
        // The screen width is read so the carousel's start padding can be set to half of it, which
        // places the first card at the horizontal middle of the screen.
        val displayMetrics = DisplayMetrics()
        this.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val displaywidth = displayMetrics.widthPixels
        val llm = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.includeLayout.rvPremiumList.setPaddingRelative(displaywidth / 2, 0, 0, 0)
        binding.includeLayout.rvPremiumList.adapter = premiumFeaturesAdapter
        binding.includeLayout.rvPremiumList.layoutManager = llm
        binding.includeLayout.rvPremiumList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Only delegates to the superclass; nothing on this screen reacts to scroll state
            // changes.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Alpha
                // 1/ 600
                var alpha: Float = binding.includeLayout.rvPremiumList.computeHorizontalScrollOffset() * 0.00166F
                // Alpha grows with the horizontal scroll offset at about 1/600 per pixel and is
                // capped at 0.5. An offset of 300 gives 0.498 and keeps the default colors, while
                // 302 gives about 0.501, which is clamped to 0.5 and switches the three texts to
                // white. Scrolling back below the cap restores the default colors.
                if (alpha >= 0.5) {
                    alpha = 0.5F
                    binding.includeLayout.belowSubscribe.setTextColor(androidx.core.content.ContextCompat.getColor(this@InAppPurchaseActivity, R.color.colorWhite))
                    binding.includeLayout.tvGetFreeTrial.setTextColor(androidx.core.content.ContextCompat.getColor(this@InAppPurchaseActivity, R.color.colorWhite))
                    binding.includeLayout.termsOfUse.setTextColor(androidx.core.content.ContextCompat.getColor(this@InAppPurchaseActivity, R.color.colorWhite))
                } else {
                    binding.includeLayout.termsOfUse.setTextColor(androidx.core.content.ContextCompat.getColor(this@InAppPurchaseActivity, R.color.link_blue_color))
                    binding.includeLayout.belowSubscribe.setTextColor(androidx.core.content.ContextCompat.getColor(this@InAppPurchaseActivity, R.color.colorTextGrey))
                    binding.includeLayout.tvGetFreeTrial.setTextColor(androidx.core.content.ContextCompat.getColor(this@InAppPurchaseActivity, R.color.colorPrimary))
                }
                binding.includeLayout.viewBgDim.alpha = alpha
            }
        })
    }

    private fun showDismissMessage() {
        // No callback is attached to the negative button, so only the positive one finishes the
        // activity.
        MaterialDialog.Builder(this)
            .title(getString(R.string.do_not_miss_offer_exit_title_dialog))
            .content(getString(R.string.do_not_miss_offer_exit_message_dialog))
            .positiveText(getString(R.string.accept))
            .negativeText(getString(R.string.reject))
            .positiveColor(Color.parseColor("#4db848"))
            .negativeColor(Color.parseColor("#ababab"))
            .onPositive(object : MaterialDialog.SingleButtonCallback {
                override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                    finish()
                }
            }).show()
    }

    /**
     * These presenter callbacks are left empty and have no visible effect on this screen.
     */
    override fun inAppBillingSupported() {
        // NO OP
    }

    override fun inAppBillingNotSupported() {
        // NO OP
    }

    override fun skuDetailsIsNull() {
        // NO OP
    }

    override fun setSubscriptionTrialPeriodEndDate(date: String) {
        // NO OP
    }

    override fun removeProgress() {
        progress_dialog?.dismiss()
    }

    /**
     * Dismisses any earlier progress dialog before creating a new one, so at most one is shown.
     * The new dialog is indeterminate and cannot be cancelled, so it stays until removeProgress
     * runs.
     */
    override fun showProgress() {
        progress_dialog?.dismiss()
        progress_dialog = MaterialDialog.Builder(this)
            .title(getString(R.string.validating_purchases))
            .content(R.string.please_wait)
            .progress(true, 0)
            .cancelable(false)
            .show()
    }

    // The stored-purchase check answers on a background thread; a toast needs the main looper.
    override fun showErrorMessage(message: String) {
        findUiHandler().post { Toast.makeText(this, message, Toast.LENGTH_LONG).show() }
    }

    override fun showConfirmationDialog() {
        // The bottom sheet is only shown if the activity is not destroyed when this is called, and
        // its listener wraps this activity in DismissListener.
        if (!isDestroyed) {
            findUiHandler().post {
                val premiumBottomSheet: PremiumBottomSheet = PremiumBottomSheet()

                premiumBottomSheet.setOnListener(DismissListener(this))
                premiumBottomSheet.show(supportFragmentManager, "Dialog")
            }
        }
    }

    override fun setSubscriptionTrialPeriod(time: String) {
        findUiHandler().post {
            // For example, time "7 days" gives the get_premium_for_head string, a space, then "7
            // days"; this replaces any offer message set in onCreate.
            binding.includeLayout.tvGetFreeTrial.text = getString(R.string.get_premium_for_head) + " " + time
        }
    }

    override fun setSubscriptionPriceMonthly(value: String, period: String) {
        findUiHandler().post {
            // Price and period are joined by one space, so "4.99" and "month" give "4.99 month".
            binding.includeLayout.tvMonthlyFirstLine.text = value + " " + period
        }
    }

    override fun setSubscriptionPriceAnnually(value: String, period: String) {
        findUiHandler().post {
            binding.includeLayout.tvAnnuallyFirstLine.text = value + " " + period
        }
    }

    override fun setExclusiveOfferAnnual(priceText: String, regularPriceText: String, period: String) {
        // Offer layout for the annual button: it shows the introductory-price label, recolors the
        // button and puts the offer price on the first line and the regular price on a now-visible
        // second line.
        findUiHandler().post {
            binding.includeLayout.tvIntroductoryPrice.visibility = View.VISIBLE
            binding.includeLayout.subscribeAnnually.setBackgroundColor(Color.parseColor("#51C1FD"))
            binding.includeLayout.tvAnnuallyFirstLine.text = priceText
            binding.includeLayout.tvAnnuallySecondLine.visibility = View.VISIBLE
            binding.includeLayout.tvAnnuallySecondLine.text = regularPriceText
        }
    }

    override fun addOneTimePurchase() {
        findUiHandler().post {
            // The title comes from the presenter; the three one-time views shown here are the same
            // three that removeOneTimePurchase hides.
            binding.includeLayout.tvOneTime.text = presenter.getOneTimePurchaseTitle()
            binding.includeLayout.tvDummyOnetime.visibility = View.VISIBLE
            binding.includeLayout.subscribOneTime.visibility = View.VISIBLE
            binding.includeLayout.tvLimitedOfferOneTime.visibility = View.VISIBLE
        }
    }

    override fun setOneTimePrice(value: String) {
        findUiHandler().post {
            binding.includeLayout.tvOneTimeFirstLine.text = value
        }
    }

    /**
     * This update is not posted to the main looper, so it must be called on the main thread.
     */
    fun removeOneTimePurchase() {
        binding.includeLayout.subscribOneTime.visibility = View.GONE
        binding.includeLayout.tvLimitedOfferOneTime.visibility = View.GONE
        binding.includeLayout.tvDummyOnetime.visibility = View.GONE
    }

    override fun displayAnnualyOffer(percentage: String) {
        findUiHandler().post {
            // For example, percentage "40" gives the annually string followed by " (-40%)"; the
            // caller passes the number without a percent sign.
            binding.includeLayout.tvAnnually.text = getString(R.string.annually) + " (-" + percentage + "%)"
        }
    }

    override fun premiumUser() {
        // No Op
    }

    override fun noNetworkConnection() {
        // Shown directly rather than posted, so this expects a main-thread caller.
        Toast.makeText(this, getString(R.string.noInternetConnection), Toast.LENGTH_LONG).show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home returns true after closePremiumPage, even when the offer dialog keeps the activity
        // open; other items go to the superclass.
        when (item.itemId) {
            android.R.id.home -> {
                closePremiumPage()
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
        return true
    }

    override fun failedConnectedToInAppBillingService() {
        findUiHandler().post { Toast.makeText(this, getString(R.string.failed_connecting_in_app_billing), Toast.LENGTH_SHORT).show() }
    }

    override fun loginUser() {
        // Starts LoginActivity with the anonymous flag set, and this activity stays in the back
        // stack below it.
        val intentLogin = Intent(this, LoginActivity::class.java)
        intentLogin.putExtra(KEY_ANNONYMOUS, true)
        startActivity(intentLogin)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passes destruction on to the presenter, which received this activity at injection time.
        presenter.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // Hold show
        if (SubscriptionHoldState.isHold()) {
            // Checked again on every resume, so the hold banner matches the current hold state
            // whenever the user comes back to this screen.
            binding.includeLayout.errorSubscriptionHold.visibility = View.VISIBLE
        } else {
            binding.includeLayout.errorSubscriptionHold.visibility = View.GONE
        }

        // The presenter is told of the resume only after the banner has been updated.
        presenter.onResume()
    }
}
