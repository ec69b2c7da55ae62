/*
 * Returns a PriceCalculator by building a PriceCalculatorImpl directly, with no scope lookups, so
 * each call gives a new calculator.
 */
package com.melvoto.diary.Lastest

import app.price.PriceCalculator
import app.price.PriceCalculatorImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BasicModelFactory : (Scope, ParametersHolder) -> PriceCalculator {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PriceCalculator {
        return PriceCalculatorImpl()
    }

}
