/*
 * Reads this package's versionCode from the PackageManager each time appVersion is read, and
 * records any failure to Crashlytics.
 */
package app.version

import android.content.Context
import android.content.pm.PackageManager
import com.google.firebase.crashlytics.FirebaseCrashlytics

class PackageAppVersion(val context: Context): AppVersionProvider {
    private fun log(message: String) {
        FirebaseCrashlytics.getInstance().log(message)
    }

    private fun logException(exception: Exception) {
        FirebaseCrashlytics.getInstance().recordException(exception)
    }

    override val appVersion: Int
        get() {
            // Stays 0 when the lookup throws, so a failure returns 0 instead of propagating.
            var appVersionInt = 0
            try {
                // The inner catch handles an unknown package name and the outer one records any
                // other Exception; both leave the result at 0.
                try {
                    appVersionInt = context.packageManager.getPackageInfo(
                        context.packageName, 0
                    ).versionCode
                } catch (ex: PackageManager.NameNotFoundException) {
                    this.logException(ex)
                }
            } catch (ex: Exception) {
                this.logException(ex)
            }
            return appVersionInt
        }
}
