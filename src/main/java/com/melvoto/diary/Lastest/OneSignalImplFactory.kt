/*
 * Provides OneSignalRemoveTags by instantiating OneSignalClientImpl with no constructor arguments;
 * this factory exposes the concrete class only through that tag-removal interface.
 */
package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.OneSignal.OneSignalClientImpl
import com.melvoto.diary.Lastest.Modules.OneSignal.OneSignalRemoveTags

object OneSignalImplFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> OneSignalRemoveTags {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): OneSignalRemoveTags =
        OneSignalClientImpl()
}
