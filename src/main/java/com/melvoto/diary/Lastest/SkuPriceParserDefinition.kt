/*
 * Koin definition for the SKU price parser.
 */
package com.melvoto.diary.Lastest

import app.billing.GooglePlayPriceParser
import app.billing.SkuPriceParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SkuPriceParserDefinition : (Scope, ParametersHolder) -> SkuPriceParser {
    /**
     * No dependencies are resolved; each call returns a new GooglePlayPriceParser typed as
     * SkuPriceParser.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SkuPriceParser =
        GooglePlayPriceParser()
}
