package com.melvoto.diary.Lastest

import com.lorvotro.galdemex.GaldeMexRepository
import di.DiScope
import belvario.GaldeMexDecoder
import belvario.GaldeMexDecoderImpl
import parameters.DiParameters

/**
 * The decoder is backed by the GaldeMexRepository resolved from this scope.
 */
internal val GaldeMexFactory: (DiScope, DiParameters) -> GaldeMexDecoder = { scope, _ ->
    GaldeMexDecoderImpl(scope.get<GaldeMexRepository>())
}
