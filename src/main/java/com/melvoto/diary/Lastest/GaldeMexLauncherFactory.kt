package com.melvoto.diary.Lastest

import org.koin.core.scope.Scope as DiScope
import app.galdemex.GaldeMexLauncher
import app.galdemex.GaldeMexLauncherImpl
import org.koin.core.parameter.ParametersHolder as DiParameters

/**
 * GaldeMexLauncherImpl takes no dependencies; each call creates a new instance.
 */
internal val GaldeMexLauncherFactory: (DiScope, DiParameters) -> GaldeMexLauncher = { scope, _ ->
    GaldeMexLauncherImpl()
}
