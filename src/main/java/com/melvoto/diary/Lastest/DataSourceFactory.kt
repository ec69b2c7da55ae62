/*
 * Supplies the AppVersionProvider as a PackageAppVersion built from the Android Context registered
 * with Koin, rather than from any scope.get() lookup.
 */
package com.melvoto.diary.Lastest

import org.koin.android.ext.koin.androidContext
import app.version.AppVersionProvider
import app.version.PackageAppVersion

internal object DataSourceFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> AppVersionProvider {
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        parameters: org.koin.core.parameter.ParametersHolder
    ): AppVersionProvider {
        // PackageAppVersion receives the scope's androidContext().
        val appContext = scope.androidContext()
        // If Koin was started without androidContext(), the lookup above fails before this line is
        // reached.
        return PackageAppVersion(appContext)
    }
}
