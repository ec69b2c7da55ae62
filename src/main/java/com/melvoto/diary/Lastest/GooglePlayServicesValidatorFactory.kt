/*
 * Koin definition function that maps GooglePlayServicesValidatorContract to
 * GooglePlayServicesValidatorImpl.
 */
package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.GooglePlayServices.GooglePlayServicesValidator.GooglePlayServicesValidatorContract
import com.melvoto.diary.Lastest.Modules.GooglePlayServices.GooglePlayServicesValidator.GooglePlayServicesValidatorImpl

/**
 * Provides the Google Play Services availability checker.
 */
internal object GooglePlayServicesValidatorFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, GooglePlayServicesValidatorContract> {
    /**
     * The implementation has no constructor arguments, so nothing is resolved from the scope and
     * the parameters are ignored. Each call yields a new instance.
     */
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        parametersHolder: org.koin.core.parameter.ParametersHolder
    ): GooglePlayServicesValidatorContract = GooglePlayServicesValidatorImpl()
}
