package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.GetDatabaseSharedPreference
import app.notification.permission.NotificationPageGate
import app.notification.permission.NotificationPageGateImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.notifications.permission.PushPermission

/**
 * Builds the notification page gate from the preference store and the
 * [PushPermission] evaluator, binding it to the [NotificationPageGate]
 * abstraction.
 */
internal object NotificationPageGateDefinition : (Scope, ParametersHolder) -> NotificationPageGate {
    /**
     * Named arguments keep both collaborators matched to their parameters. Both types must be
     * bound, or resolution throws when the gate is first requested.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): NotificationPageGate =
        NotificationPageGateImpl(
            getDatabaseSharedPreference = scope.get<GetDatabaseSharedPreference>(),
            notificationOneSignalHelper = scope.get<PushPermission>(),
        )
}
