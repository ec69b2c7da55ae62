package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.Image.Compressor.ImageCompressor
import com.melvoto.diary.Lastest.Modules.Image.Compressor.ImageCompressorImpl
import com.firebase.ui.auth.AuthUI

/**
 * Context comes from AuthUI, not the scope; the remaining argument is a scope lookup.
 */
internal object CompressorFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> ImageCompressor {
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): ImageCompressor = ImageCompressorImpl(
        AuthUI.getApplicationContext(),
        scope.get()
    )
}
