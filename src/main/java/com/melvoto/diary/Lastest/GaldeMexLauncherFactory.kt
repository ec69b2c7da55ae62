package com.melvoto.diary.Lastest

import di.DiScope
import app.galdemex.GaldeMexLauncher
import app.galdemex.GaldeMexLauncherImpl
import parameters.DiParameters

/**
 * GaldeMexLauncherImpl takes no dependencies; each call creates a new instance.
 */
internal val GaldeMexLauncherFactory: (DiScope, DiParameters) -> GaldeMexLauncher = { scope, _ ->
    GaldeMexLauncherImpl()
}
