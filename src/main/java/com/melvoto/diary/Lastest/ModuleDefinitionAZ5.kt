/*
 * Binds NetworkStatusChecker to a new SyncManagerImpl built from the Android context, and
 * resolving it fails unless Koin was started with androidContext.
 */
package com.melvoto.diary.Lastest

import app.network.NetworkStatusChecker
import app.network.SyncManagerImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

val ModuleDefinitionAZ5: Module =
    module {
        factory<NetworkStatusChecker> { SyncManagerImpl(androidContext()) }
    }
