/*
 * Shows a promotional in-app message as an activity, taking the image URL, body text, button label
 * and promotion type from intent extras. The type string becomes a PromotionType and reaches the
 * presenter before presenter.onCreate, because the presenter's logging and button handling depend
 * on that type. Button taps go to the presenter, which replies through DisplayView by opening
 * login, finishing the activity or doing nothing.
 */
package com.melvoto.diary.Lastest.Activity.DisplayInAppMessageBottomSheet

import android.content.Intent
import android.os.Bundle
import com.melvoto.diary.Lastest.Activity.DisplayInAppMessageBottomSheet.DisplayInAppMessagePresenter.DisplayView
import com.melvoto.diary.ui.Activity.BaseThemeActivity
import com.melvoto.diary.ui.Activity.LoginActivity
import com.bumptech.glide.Glide
import app.databinding.InAppMessageBottomSheetBinding
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import promotion.PromotionType

class DisplayInAppMessageBottomSheet : BaseThemeActivity(), DisplayView {

    private val TAG = DisplayInAppMessageBottomSheet::class.java.simpleName
    private val KEY_IMAGE_URL: String = "INAPP_MESSAGE_IMAGE_URL"
    private val KEY_TEXT: String = "INAPP_MESSAGE_TEXT"
    private val KEY_CALL_TO_ACTION_TEXT: String = "INAPP_CALL_TO_ACTION_TEXT"
    private val KEY_IN_APP_MESSAGE_TYPE: String = "INAPP_MESSAGE_TYPE"

    /**
     * This extra is sent to LoginActivity as true when the presenter reports an anonymous user.
     */
    private val KEY_ANNONYMOUS = "annonymous"

    private val presenter: DisplayInAppMessagePresenter by inject { parametersOf(this) }

    private lateinit var binding: InAppMessageBottomSheetBinding

    override fun alreadyLoggedIn() {
        finishActivity()
    }

    override fun clickCreateAccount() {
        val intent = Intent(this, LoginActivity::class.java)
        intent.putExtra(KEY_ANNONYMOUS, true)
        startActivity(intent)
    }

    override fun dismissView() {
        finishActivity()
    }

    fun finishActivity() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InAppMessageBottomSheetBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        binding.includeLayout.close.setOnClickListener {
            finishActivity()
        }

        val imageUrl = intent.getStringExtra(KEY_IMAGE_URL)
        val text = intent.getStringExtra(KEY_TEXT)
        val callToActionText = intent.getStringExtra(KEY_CALL_TO_ACTION_TEXT)
        val type = intent.getStringExtra(KEY_IN_APP_MESSAGE_TYPE)
        var promotionType: PromotionType? = null
        // valueOf accepts only an exact constant name and throws for any other string. The catch
        // leaves promotionType null, and with a null type the presenter logs nothing and the
        // button does nothing.
        try {
            if (type != null) {
                promotionType = PromotionType.valueOf(type)
            } else {
                // finish() only schedules the close, so the rest of onCreate still runs, and
                // setType receives null.
                finishActivity()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        presenter.setType(promotionType)

        Glide.with(this)
            .load(imageUrl)
            .into(binding.includeLayout.imageView)
        binding.includeLayout.btnAction.text = callToActionText
        binding.includeLayout.ivIllustration.text = text
        binding.includeLayout.btnAction.setOnClickListener {
            presenter.clickToAction(this)
        }

        presenter.onCreate(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    override fun premiumUser() {
    }
}
