/*
 * Shows a remote page in a WebView, with a progress bar until the page finishes loading. onCreate
 * reads the URL and type extras, closes the screen if either is missing, and otherwise asks the
 * presenter to fetch. The presenter answers through one of three callbacks: redirect loads the
 * page, while requestError and showNetworkOffline open blocking dialogs. Every retry goes back
 * through fetchUrl, including the one made on return from the system settings screen in
 * onActivityResult.
 */
package com.melvoto.diary.Lastest.Activity.GaldeMex.WebView

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.afollestad.materialdialogs.MaterialDialog
import com.melvoto.diary.R
import com.melvoto.diary.ui.Activity.BaseThemeActivity
import app.databinding.ActivityGuideWebViewBinding
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class GuideWebViewActivity : BaseThemeActivity(), GuideWebViewPresenter.View2 {
    private val TAG = GuideWebViewActivity::class.simpleName

    private val presenter: GuideWebViewPresenter by inject { parametersOf(this) }

    private lateinit var binding: ActivityGuideWebViewBinding

    private var url: String? = null
    private var type: String? = null

    private val KEY_WEB_VIEW_URL = "KEY_WEB_VIEW_URL"
    private val KEY_WEB_VIEW_URL_TYPE = "KEY_WEB_VIEW_URL_TYPE"
    private val KEY_WEB_VIEW_URL_TITLE = "KEY_WEB_VIEW_URL_TITLE"

    /**
     * Hands the stored extras to the presenter. The !! assertions depend on onCreate having
     * already closed the screen when either extra was null.
     */
    fun fetchUrl() {
        presenter.setParameters(url!!, type!!)
    }

    fun noInternetConnection() {
        // The dialog cannot be dismissed, so the user must choose. Retry fetches again, settings
        // opens the system settings screen for a result, and close finishes the activity.
        MaterialDialog.Builder(this).title(getString(R.string.noInternetConnection))
            .content(getString(R.string.turnOnInternetSource))
            .positiveText(getString(R.string.retry))
            .negativeText(getString(R.string.close))
            .onPositive { dialog, _ ->
                dialog.dismiss()
                fetchUrl()
            }
            .neutralText(getString(R.string.settings))
            .onNeutral { _, _ ->
                startActivityForResult(Intent(Settings.ACTION_SETTINGS), 0)
            }
            .onNegative { _, _ ->
                finish()
            }
            .cancelable(false)
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityGuideWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Both of these extras are required. The title extra below is optional.
        url = intent.getStringExtra(KEY_WEB_VIEW_URL)
        type = intent.getStringExtra(KEY_WEB_VIEW_URL_TYPE)

        val journalTitle = intent.getStringExtra(KEY_WEB_VIEW_URL_TITLE)

        // With no title extra, the text from the layout stays as it is.
        if (journalTitle != null) {
            binding.tvJournalName.text = journalTitle
        }

        binding.btnClose.setOnClickListener {
            finish()
        }

        // A missing url or type closes the screen before any fetch, so fetchUrl is never reached
        // here with a null value.
        if (url == null || type == null) {
            finish()
        } else {
            fetchUrl()
        }

        // hide the loader once the page has finished loading
        binding.webview.webViewClient =
            object : WebViewClient() {
                // This runs after each load finishes. The first finished page hides the loader,
                // and the loader stays hidden after that.
                override fun onPageFinished(
                    view: WebView?,
                    url: String?,
                ) {
                    removeLoader()
                }
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 0 is the one the offline dialog uses to open settings. Coming back from
        // settings therefore retries the fetch.
        if (requestCode == 0) {
            fetchUrl()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter tears down its HTML source before the WebView itself is destroyed.
        presenter.onDestroy()
        binding.webview.destroy()
    }

    override fun premiumUser() {
    }

    /**
     * The presenter's string goes to loadUrl unchanged, and JavaScript is switched on before the
     * load starts.
     */
    override fun redirect(html: String) {
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.loadUrl(html)
    }

    /**
     * Swaps the progress bar for the WebView once content is ready.
     */
    fun removeLoader() {
        if (binding.progressBar != null) {
            binding.progressBar.visibility = View.GONE
        }

        if (binding.webview != null) {
            binding.webview.visibility = View.VISIBLE
        }
    }

    /**
     * Works like the offline dialog but offers only retry or close, with no settings option.
     */
    override fun requestError() {
        MaterialDialog.Builder(this).title(getString(R.string.failed))
            .content(getString(R.string.request_failed_try_again_later))
            .positiveText(getString(R.string.retry))
            .neutralText(getString(R.string.close))
            .onPositive { dialog, _ ->
                dialog.dismiss()
                fetchUrl()
            }
            .onNeutral { _, _ ->
                finish()
            }
            .cancelable(false)
            .show()
    }

    /**
     * The presenter's offline callback reuses the same dialog as the activity.
     */
    override fun showNetworkOffline() {
        noInternetConnection()
    }
}
