/*
 * Supplies the TimeZoneProvider binding as a TimeZoneProviderImpl built with no arguments, reading
 * nothing from the scope or the parameters.
 */
package com.melvoto.diary.Lastest

import app.timezone.TimeZoneProvider
import timezone.TimeZoneProviderImpl

object NoArgServiceFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> TimeZoneProvider {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): TimeZoneProvider =
        TimeZoneProviderImpl()
}
