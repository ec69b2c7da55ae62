package com.melvoto.diary.Lastest

import app.version.AppVersionProvider
import app.version.PackageAppVersion

internal object DataSourceFactory : (vr.a_2, sr.a_2) -> AppVersionProvider {
    override fun invoke(
        scope: vr.a_2,
        parameters: sr.a_2
    ): AppVersionProvider {
        // PackageAppVersion receives whatever hr.b_2.a returns for this scope.
        val appContext = hr.b_2.a(scope)
        return PackageAppVersion(appContext)
    }
}
