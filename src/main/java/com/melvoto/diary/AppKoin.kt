package com.melvoto.diary

import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin

/**
 * Starts Koin once per process with the program's own modules, so that the screens' and
 * presenters' injections resolve.
 */
fun startAppKoin(application: android.app.Application) {
    if (GlobalContext.getOrNull() != null) return
    startKoin {
        androidContext(application)
        modules(AppModules.all)
    }
}
