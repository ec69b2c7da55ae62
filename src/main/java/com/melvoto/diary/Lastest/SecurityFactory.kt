/*
 * Creates a SecurityChecker from the Android context registered with Koin, building a new checker
 * on each call. Resolution fails if Koin has no Android context.
 */
package com.melvoto.diary.Lastest

import com.melvoto.diary.Model.Security.SecurityChecker
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * DI factory for [SecurityChecker].
 */
internal object SecurityFactory : Function2<Scope, ParametersHolder, SecurityChecker> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SecurityChecker {
        return SecurityChecker(scope.androidContext())
    }
}
