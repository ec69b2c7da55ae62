package com.melvoto.diary.Lastest

import com.lorvotro.galdemex.GaldeMexRepository
import org.koin.core.scope.Scope as DiScope
import belvario.GaldeMexDecoder
import belvario.GaldeMexDecoderImpl
import org.koin.core.parameter.ParametersHolder as DiParameters

/**
 * The decoder is backed by the GaldeMexRepository resolved from this scope.
 */
internal val GaldeMexFactory: (DiScope, DiParameters) -> GaldeMexDecoder = { scope, _ ->
    GaldeMexDecoderImpl(scope.get<GaldeMexRepository>())
}
