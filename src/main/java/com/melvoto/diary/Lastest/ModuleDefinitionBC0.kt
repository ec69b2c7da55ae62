/*
 * Provides SubscriptionHoldPresenter through a factory, so each injection point gets its own
 * instance.
 */
package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Activity.InAppPurchase.SubscriptionHoldActivity.SubscriptionHoldPresenter
import org.koin.core.module.Module
import org.koin.dsl.module

val ModuleDefinitionBC0: Module =
    module {
        // The first constructor argument must arrive through parametersOf at injection, while the
        // remaining three are looked up in Koin by type.
        factory<SubscriptionHoldPresenter> { params ->
            SubscriptionHoldPresenter(
                params.component1(),
                get(),
                get(),
                get(),
            )
        }
    }
