/*
 * Koin definition that builds the date-time checker over the registered date formatter.
 */
package com.melvoto.diary.Lastest

import app.date.DateFormatter
import datetime.DateTimeChecker
import datetime.DateTimeCheckerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DateTimeCheckerDefinition : (Scope, ParametersHolder) -> DateTimeChecker {
    /**
     * DateFormatter is resolved on every call, and a missing registration makes the lookup throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DateTimeChecker =
        DateTimeCheckerImpl(scope.get<DateFormatter>())
}
