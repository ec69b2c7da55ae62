/*
 * Returns TemplateResultSender as a new TemplateResultSenderImpl, built with no arguments and no
 * scope lookups, so it needs nothing registered beforehand.
 */
package com.melvoto.diary.Lastest

import app.result2.TemplateResultSender
import app.result2.TemplateResultSenderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SimpleModelFactory : (Scope, ParametersHolder) -> TemplateResultSender {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TemplateResultSender {
        return TemplateResultSenderImpl()
    }

}
