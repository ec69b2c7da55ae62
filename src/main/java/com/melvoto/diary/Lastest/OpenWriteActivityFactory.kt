/*
 * Maps writing.OpenWriteActivity to OpenWriteActivityImpl, built with no arguments and without
 * reading the scope.
 */
package com.melvoto.diary.Lastest

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin module type: OpenWriteActivity
 */
internal object OpenWriteActivityFactory : Function2<Scope, ParametersHolder, writing.OpenWriteActivity> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): writing.OpenWriteActivity {
        // A new instance is made on each invoke.
        return writing.OpenWriteActivityImpl(

        )
    }
}
