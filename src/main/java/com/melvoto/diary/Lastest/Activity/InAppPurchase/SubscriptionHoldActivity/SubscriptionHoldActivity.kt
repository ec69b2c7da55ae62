/*
 * Screen shown while a subscription is on hold, with close, manage-payments and refresh buttons.
 * Its work goes to a presenter that Koin injects with the activity itself as the view. Each
 * resume, like each refresh tap, asks the presenter to re-check the hold, and the presenter calls
 * finishActivity once the hold is gone.
 */
package com.melvoto.diary.Lastest.Activity.InAppPurchase.SubscriptionHoldActivity

import android.os.Bundle
import app.databinding.SubscriptionHoldBinding
import com.melvoto.diary.ui.Activity.BaseThemeActivity
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class SubscriptionHoldActivity :
    BaseThemeActivity(),
    SubscriptionHoldPresenter.SubscriptionHoldView {
    private lateinit var binding: SubscriptionHoldBinding

    /**
     * Koin's inject is lazy, so the presenter and its verifier listener are created only on first
     * access, which here is the first onResume.
     */
    val presenter: SubscriptionHoldPresenter by inject {
        parametersOf(
            this,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SubscriptionHoldBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.close.setOnClickListener {
            finish()
        }
        binding.managePaymentMethods.setOnClickListener {
            presenter.redirectToManagePayments(this@SubscriptionHoldActivity)
        }
        binding.refresh.setOnClickListener {
            presenter.verifyHold()
        }
    }

    override fun premiumUser() {
    }

    override fun finishActivity() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }
}
