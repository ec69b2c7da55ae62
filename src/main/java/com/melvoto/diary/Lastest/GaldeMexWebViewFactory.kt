package com.melvoto.diary.Lastest

import app.network.NetworkStatusChecker
import app.webview.WebViewHtmlSource
import com.melvoto.diary.Lastest.Activity.GaldeMex.WebView.GuideWebViewPresenter
import org.koin.core.parameter.ParametersHolder as DiParameters
import org.koin.core.scope.Scope as DiScope

// Builds the presenter: the view comes from the parameters, the other dependencies from the scope.
internal object GaldeMexWebViewFactory : Function2<DiScope, DiParameters, GuideWebViewPresenter> {

    /**
     * The view comes from parameter index 0. The network status checker and HTML source come from
     * the scope, in the constructor's order. Each call returns a new presenter.
     */
    override fun invoke(factory: DiScope, params: DiParameters): GuideWebViewPresenter = GuideWebViewPresenter(
        params.elementAt<GuideWebViewPresenter.View2>(0, GuideWebViewPresenter.View2::class),
        factory.get(NetworkStatusChecker::class),
        factory.get(WebViewHtmlSource::class),
    )
}
