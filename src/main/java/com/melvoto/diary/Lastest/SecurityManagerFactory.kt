/*
 * Creates a PasscodeClearer bound to the Koin container's Android Context.
 */
package com.melvoto.diary.Lastest

import org.koin.android.ext.koin.androidContext
import com.melvoto.diary.Model.Security.PasscodeClearer

object SecurityManagerFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> PasscodeClearer {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): PasscodeClearer {
        // This call fails if the container was started without an Android context.
        val context = scope.androidContext()
        return PasscodeClearer(context)
    }
}
