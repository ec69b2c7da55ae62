/*
 * Builds the in-app billing manager from three scope lookups and returns it as InAppBilling: a
 * SkuPriceParser, a BillingVerifier and a PurchaseVerifier passed as restorePurchases. The
 * constructor's parameter names differ from these type names, so go by the type when editing.
 */
package com.melvoto.diary.Lastest

import app.billing.SkuPriceParser
import app.billing.verify.PurchaseVerifier
import app.billing3.BillingVerifier
import com.melvoto.diary.Lastest.Modules.Billing.GoogleInAppBilling.InAppBilling
import com.melvoto.diary.Lastest.Modules.Billing.GoogleInAppBilling.InAppBillingManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GoogleBillingFactory : (Scope, ParametersHolder) -> InAppBilling {
    override fun invoke(scope: Scope, parameters: ParametersHolder): InAppBilling {
        return InAppBillingManager(
            processSkuDetails = scope.get<SkuPriceParser>(),
            validateBillingToken = scope.get<BillingVerifier>(),
            restorePurchases = scope.get<PurchaseVerifier>()
        )
    }
}
