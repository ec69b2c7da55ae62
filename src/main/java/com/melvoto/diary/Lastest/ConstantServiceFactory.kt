package com.melvoto.diary.Lastest

import subscriptions.PlayStoreSubscriptionsLauncher
import subscriptions.SubscriptionsLauncher

/**
 * PlayStoreSubscriptionsLauncher takes no arguments, so each invocation constructs a new launcher.
 */
object ConstantServiceFactory : (vr.a_2, sr.a_2) -> SubscriptionsLauncher {
    override fun invoke(scope: vr.a_2, params: sr.a_2): SubscriptionsLauncher =
        PlayStoreSubscriptionsLauncher()
}
