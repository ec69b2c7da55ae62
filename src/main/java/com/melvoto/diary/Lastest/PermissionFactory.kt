/*
 * Provides PermissionManager as a PermissionManagerImpl constructed without dependencies.
 */
package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.Permission.PermissionManager
import com.melvoto.diary.Lastest.Modules.Permission.PermissionManagerImpl
import org.koin.core.scope.Scope as DiScope
import org.koin.core.parameter.ParametersHolder as DiParameters

/**
 * Both lambda arguments are discarded with underscores, so nothing here reads the scope.
 */
internal val PermissionFactory: (DiScope, DiParameters) -> PermissionManager = { _, _ ->
    PermissionManagerImpl()
}
