/*
 * Connects the activity to a WebViewHtmlSource. setParameters checks connectivity, then either
 * starts the source's get or reports that the device is offline. The source answers through the
 * listener methods, which pass the result on to the view. The presenter registers itself as the
 * listener in init, so callbacks are in place before the first request.
 */
package com.melvoto.diary.Lastest.Activity.GaldeMex.WebView

import app.network.NetworkStatusChecker
import app.webview.WebViewHtmlSource

class GuideWebViewPresenter(
    private val view: View2,
    private val internetConnectionValidator: NetworkStatusChecker,
    private val getWebViewHtml: WebViewHtmlSource
) : WebViewHtmlSource.HtmlListener {
    private val TAG = GuideWebViewPresenter::class.simpleName

    init {
        getWebViewHtml.setOnListener(this)
    }

    interface View2 {
        fun showNetworkOffline()
        fun requestError()
        fun redirect(html: String)
    }

    override fun failedGetHtml() {
        view.requestError()
    }

    fun onDestroy() {
        getWebViewHtml.onDestroy()
    }

    /**
     * Connectivity is checked on each call, so every retry from the view is checked again.
     */
    fun setParameters(url: String, type: String) {
        if (internetConnectionValidator.isOnline()) {
            // make call
            getWebViewHtml.get(url, type)
        } else {
            view.showNetworkOffline()
        }
    }

    /**
     * On success, the string is passed unchanged to the view's redirect.
     */
    override fun sucessGetHtml(html: String) {
        view.redirect(html)
    }
}
