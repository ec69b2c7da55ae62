package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.GooglePlayServices.GooglePlayServicesValidator.GooglePlayServicesValidatorContract
import com.melvoto.diary.Lastest.Modules.GooglePlayServices.GooglePlayServicesValidator.GooglePlayServicesValidatorImpl
import kotlin.jvm.functions.Function2

/**
 * Provides the Google Play Services availability checker.
 */
private object GooglePlayServicesValidatorFactory : Function2<vr.a_2, sr.a_2, GooglePlayServicesValidatorContract> {
    /**
     * Needs no dependencies from scope. Each invoke constructs a new
     * GooglePlayServicesValidatorImpl, returned only as GooglePlayServicesValidatorContract.
     */
    override fun invoke(
        scope: vr.a_2,
        parametersHolder: sr.a_2
    ): GooglePlayServicesValidatorContract = GooglePlayServicesValidatorImpl()
}
