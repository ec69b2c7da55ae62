package com.melvoto.diary.Lastest

import app.provider.ContextValueProvider
import contextvalue.ContextValueProviderImpl

/**
 * Nothing is resolved from the scope; each call builds a fresh ContextValueProviderImpl.
 */
internal object SimpleServiceFactory : (vr.a_2, sr.a_2) -> ContextValueProvider {
    override fun invoke(
        scope: vr.a_2,
        parameters: sr.a_2
    ) = ContextValueProviderImpl()
}
