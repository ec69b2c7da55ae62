/*
 * Provides NetworkRequest as a NetworkRequestImpl that holds the Android Context registered when
 * Koin started.
 */
package com.melvoto.diary.Lastest

import org.koin.android.ext.koin.androidContext
import com.melvoto.diary.Lastest.NetworkRequest.NetworkRequest
import com.melvoto.diary.Lastest.NetworkRequest.NetworkRequestImpl

internal object NetworkRequestFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> NetworkRequest {
    /**
     * Requesting NetworkRequest before androidContext() has been set at startup throws, because
     * nothing else here supplies a Context.
     */
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        parameters: org.koin.core.parameter.ParametersHolder
    ): NetworkRequest {
        // Unlike scope.get(), this argument comes from androidContext() of the scope.
        return NetworkRequestImpl(
            scope.androidContext()
        )
    }
}
