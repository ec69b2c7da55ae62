/*
 * Returns a WebViewHtmlRepository as the WebViewHtmlSource binding and gives it the TokenRequest
 * resolved from the scope; the same TokenRequest type also feeds ThreeSourceServiceFactory.
 */
package com.melvoto.diary.Lastest

import app.tokenrequest.TokenRequest
import app.webview.WebViewHtmlRepository
import app.webview.WebViewHtmlSource

object SyncServiceFactory2 : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> WebViewHtmlSource {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): WebViewHtmlSource =
        WebViewHtmlRepository(
            scope.get(TokenRequest::class, null, null)
        )
}
