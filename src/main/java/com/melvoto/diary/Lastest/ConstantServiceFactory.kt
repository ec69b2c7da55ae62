/*
 * Supplies the SubscriptionsLauncher binding by constructing a PlayStoreSubscriptionsLauncher with
 * no arguments; neither the scope nor the parameters are read.
 */
package com.melvoto.diary.Lastest

import subscriptions.PlayStoreSubscriptionsLauncher
import subscriptions.SubscriptionsLauncher

object ConstantServiceFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> SubscriptionsLauncher {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): SubscriptionsLauncher =
        PlayStoreSubscriptionsLauncher()
}
