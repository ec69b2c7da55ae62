package com.melvoto.diary.Lastest

import app.tokenrequest.TokenRequest
import app.webview.WebViewHtmlRepository
import app.webview.WebViewHtmlSource

object SyncServiceFactory2 : (vr.a_2, sr.a_2) -> WebViewHtmlSource {
    /**
     * WebViewHtmlRepository's only input is TokenRequest, which ThreeSourceServiceFactory also
     * takes.
     */
    override fun invoke(scope: vr.a_2, params: sr.a_2): WebViewHtmlSource =
        WebViewHtmlRepository(
            scope.f(TokenRequest::class, null, null)
        )
}
