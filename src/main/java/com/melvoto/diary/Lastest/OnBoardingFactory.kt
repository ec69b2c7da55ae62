/*
 * Builds an OnBoardingPresenter from the OnBoardingView passed at index 0 plus RemoteConfig and
 * PageEventLogger from the scope, the same two types MainActivityFactory also resolves.
 */
package com.melvoto.diary.Lastest

import analytics.PageEventLogger
import com.melvoto.diary.Lastest.Activity.OnBoarding.OnBoardingPresenter
import com.melvoto.diary.Lastest.Activity.OnBoarding.OnBoardingPresenter.OnBoardingView
import app.config.RemoteConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OnBoardingFactory :
        Function2<Scope, ParametersHolder, OnBoardingPresenter> {
    /**
     * Only index 0 is read from the parameters, so any extra ones are ignored.
     */
    override fun invoke(
            scope: Scope,
            parameters: ParametersHolder
    ): OnBoardingPresenter =
            OnBoardingPresenter(
                    view = parameters.elementAt<OnBoardingView>(0, OnBoardingView::class),
                    remoteConfigFirebase = scope.get<RemoteConfig>(),
                    firebaseAnalyticsHelper = scope.get<PageEventLogger>()
            )
}
