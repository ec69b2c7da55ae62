package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.NetworkRequest.NetworkRequest
import com.melvoto.diary.Lastest.NetworkRequest.NetworkRequestImpl

internal object NetworkRequestFactory : (vr.a_2, sr.a_2) -> NetworkRequest {
    override fun invoke(
        scope: vr.a_2,
        parameters: sr.a_2
    ): NetworkRequest {
        // Unlike scope.get(), this argument comes from hr.b_2.a applied to the scope.
        return NetworkRequestImpl(
            hr.b_2.a(scope)
        )
    }
}
