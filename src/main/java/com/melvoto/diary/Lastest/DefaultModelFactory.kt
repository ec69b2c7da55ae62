/*
 * Provides PushPermission as a new PushPermissionImpl built with nothing from the scope, so no
 * other definition has to be registered first.
 */
package com.melvoto.diary.Lastest

import app.notifications.permission.PushPermission
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DefaultModelFactory : (Scope, ParametersHolder) -> PushPermission {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PushPermission {
        return app.notifications.permission.PushPermissionImpl()
    }

}
