/*
 * Builds the UserPremiumChecker as UserPremiumCheckerImpl from AppPreferences, a PurchaseValidator
 * and a NotAnonymousChecker, passed in that order and resolved by type. Because the parameters
 * holder is ignored, callers cannot supply any of the three at injection time.
 */
package com.melvoto.diary.Lastest

import app.anonymity.NotAnonymousChecker
import com.melvoto.diary.Model.AppPreferences
import app.premium.UserPremiumChecker
import premium.UserPremiumCheckerImpl
import purchases.PurchaseValidator

object ThreeDependencyServiceFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> UserPremiumChecker {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): UserPremiumChecker =
        UserPremiumCheckerImpl(
            scope.get(AppPreferences::class, null, null),
            scope.get(PurchaseValidator::class, null, null),
            scope.get(NotAnonymousChecker::class, null, null)
        )
}
