package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.Permission.PermissionManager
import com.melvoto.diary.Lastest.Modules.Permission.PermissionManagerImpl
import di.DiScope
import parameters.DiParameters

/**
 * Needs nothing from the scope; each call returns a fresh PermissionManagerImpl.
 */
internal val PermissionFactory: (DiScope, DiParameters) -> PermissionManager = { _, _ ->
    PermissionManagerImpl()
}
