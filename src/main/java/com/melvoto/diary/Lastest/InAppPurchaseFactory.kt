/*
 * Assembles the purchase screen presenter from the view given at resolution time and ten
 * collaborators taken from the scope. These are navigation, preferences, analytics, network
 * status, user id, billing, the anonymity check, remote config, purchase validation and price
 * calculation. The object holds no fields, so it can be registered once and invoked for every
 * request.
 */
package com.melvoto.diary.Lastest

import app.auth3.AnonymityChecker
import app.auth3.UserIdProvider
import app.config.RemoteConfig
import app.network.NetworkStatusChecker
import app.navigation.HoldNavigator
import com.melvoto.diary.Lastest.Modules.Billing.GoogleInAppBilling.InAppBilling
import com.melvoto.diary.USERINTERFACE.ACTIVITY.InAppPurchase.InAppPurchasePresenter
import com.melvoto.diary.Model.AppAnalytics
import com.melvoto.diary.Model.AppPreferences
import app.price.PriceCalculator
import purchases.PurchaseValidator
import org.koin.core.parameter.ParametersHolder as DiParameters
import org.koin.core.scope.Scope as DiScope

// Builds the presenter: the view comes from the parameters, the other dependencies from the scope.
internal object InAppPurchaseFactory : Function2<DiScope, DiParameters, InAppPurchasePresenter> {

    /**
     * All dependencies are resolved top to bottom before the constructor runs. A missing
     * definition for any one of them stops the presenter from being built.
     */
    override fun invoke(factory: DiScope, params: DiParameters): InAppPurchasePresenter = InAppPurchasePresenter(
        params.elementAt<InAppPurchasePresenter.InAppPurchaseView>(0, InAppPurchasePresenter.InAppPurchaseView::class),
        factory.get(HoldNavigator::class),
        factory.get(AppPreferences::class),
        factory.get(AppAnalytics::class),
        factory.get(NetworkStatusChecker::class),
        factory.get(UserIdProvider::class),
        factory.get(InAppBilling::class),
        factory.get(AnonymityChecker::class),
        factory.get(RemoteConfig::class),
        factory.get(PurchaseValidator::class),
        factory.get(PriceCalculator::class),
    )
}
