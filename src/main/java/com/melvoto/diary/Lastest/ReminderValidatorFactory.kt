/*
 * Builds the app.reminder.Validatable as a DaybookReminderValidator that brings together OneSignal
 * tag adding and removing, notification enabling, remote config, app preferences and two
 * preference-store types.
 */
package com.melvoto.diary.Lastest

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin module type: app.reminder.Validatable
 */
internal object ReminderValidatorFactory : Function2<Scope, ParametersHolder, app.reminder.Validatable> {
    /**
     * Seven dependencies are resolved here, more than any other factory in these files.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): app.reminder.Validatable {
        // SharedPreferenceStore and GetDatabaseSharedPreference are requested as separate types,
        // so each needs its own definition. Order follows the DaybookReminderValidator
        // constructor.
        return app.reminder.DaybookReminderValidator(
            scope.get<com.melvoto.diary.Lastest.Modules.OneSignal.OneSignalRemoveTags>(),
            scope.get<com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.SharedPreferenceStore>(),
            scope.get<app.notification.OneSignalNotificationEnabler>(),
            scope.get<com.melvoto.diary.Lastest.Modules.OneSignal.OneSignalAddTags>(),
            scope.get<app.config.RemoteConfig>(),
            scope.get<com.melvoto.diary.Model.AppPreferences>(),
            scope.get<com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.GetDatabaseSharedPreference>()

        )
    }
}
