/*
 * Creates the notification permission page presenter. The page view arrives as parameter 0, and
 * the shared-preference store, the push permission helper and remote config come from the scope,
 * in constructor order.
 */
package com.melvoto.diary.Lastest

import app.config.RemoteConfig
import app.notifications.permission.PushPermission
import com.melvoto.diary.Lastest.Activity.NotificationPermissionActivity.NotificationPagePresenter
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.SharedPreferenceStore
import org.koin.core.parameter.ParametersHolder as DiParameters
import org.koin.core.scope.Scope as DiScope

// Builds the presenter: the view comes from the parameters, the other dependencies from the scope.
internal object NotificationPermissionFactory : Function2<DiScope, DiParameters, NotificationPagePresenter> {

    /**
     * If the view is missing from the parameters, or one of the three scoped types has no
     * definition, resolution fails instead of returning a partly built presenter.
     */
    override fun invoke(factory: DiScope, params: DiParameters): NotificationPagePresenter = NotificationPagePresenter(
        params.elementAt<NotificationPagePresenter.NotificationPageView>(0, NotificationPagePresenter.NotificationPageView::class),
        factory.get(SharedPreferenceStore::class),
        factory.get(PushPermission::class),
        factory.get(RemoteConfig::class),
    )
}
