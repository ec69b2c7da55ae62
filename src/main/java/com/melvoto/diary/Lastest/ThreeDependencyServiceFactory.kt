package com.melvoto.diary.Lastest

import app.anonymity.NotAnonymousChecker
import com.melvoto.diary.Model.AppPreferences
import premium.UserPremiumChecker
import premium.UserPremiumCheckerImpl
import purchases.PurchaseValidator

object ThreeDependencyServiceFactory : (vr.a_2, sr.a_2) -> UserPremiumChecker {
    /**
     * UserPremiumCheckerImpl takes AppPreferences, then PurchaseValidator, then
     * NotAnonymousChecker. These are positional arguments, so their order must match its
     * constructor.
     */
    override fun invoke(scope: vr.a_2, params: sr.a_2): UserPremiumChecker =
        UserPremiumCheckerImpl(
            scope.f(AppPreferences::class, null, null),
            scope.f(PurchaseValidator::class, null, null),
            scope.f(NotAnonymousChecker::class, null, null)
        )
}
