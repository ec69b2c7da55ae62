package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.Image.Compressor.ImageCompressor
import com.melvoto.diary.Lastest.Modules.Image.Compressor.ImageCompressorImpl
import com.firebase.ui.auth.AuthUI

/**
 * Context comes from AuthUI, not the scope; the two remaining arguments are scope lookups.
 */
internal object CompressorFactory : (vr.a_2, sr.a_2) -> ImageCompressor {
    override fun invoke(scope: vr.a_2, parameters: sr.a_2): ImageCompressor = ImageCompressorImpl(
        AuthUI.getApplicationContext(),
        scope.get(),
        scope.get()
    )
}
