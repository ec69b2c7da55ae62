package app.provider

import android.content.Context

/**
 * The app's version name (e.g. "4.2.1"), sent as build_version with the usage analytics; empty
 * when the package lookup gives none.
 */
class ContextValueProviderImpl : ContextValueProvider {
    override fun get(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}
