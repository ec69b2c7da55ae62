/*
 * Turns on matcher tracking in the background when the device does not limit tracking. enableAsync
 * hands checkAndEnable to the SDK executor. That method loads raw rules from the app settings into
 * ErrorRule's shared store and then sets the enabled flag. onActivityResumed later reads that flag
 * and the rule set, and starts CodelessMatcher on the activity only when both allow it. Every
 * entry point checks FensaTix.isReported first and passes any caught Throwable to FensaTix.report.
 */
package app.events

import android.app.Activity
import com.facebook.FacebookSdk
import fensatix.FensaTix
import sdkinternal.AppSettingsManager
import sdkinternal.AttributionIdentifiers
import sdkinternal.Utility

object CodelessManager {
    private val tag = CodelessManager::class.java.canonicalName

    /**
     * Only checkAndEnable sets this, so it stays false when tracking is limited or when that
     * method throws first.
     */
    private var enabled = false
    @JvmStatic
    fun enableAsync() {
        // Once FensaTix holds a report for this class, every entry point returns without doing
        // anything.
        if (FensaTix.isReported(CodelessManager::class.java)) {
            return
        }
        try {
            try {
                // checkAndEnable runs later on the executor, so enabled can still be false right
                // after this returns; an Exception while submitting is only logged.
                FacebookSdk.getExecutor().execute { checkAndEnable() }
            } catch (e: Exception) {
                Utility.logd(tag, e)
            }
        } catch (t: Throwable) {
            FensaTix.report(t, CodelessManager::class.java)
        }
    }

    @JvmStatic
    private fun checkAndEnable() {
        if (FensaTix.isReported(CodelessManager::class.java)) {
            return
        }
        try {
            val context = FacebookSdk.getApplicationContext()
            if (!AttributionIdentifiers.isTrackingLimited(context)) {
                loadRulesFromSettings()
                enabled = true
            }
        } catch (t: Throwable) {
            FensaTix.report(t, CodelessManager::class.java)
        }
    }

    @JvmStatic
    fun onActivityResumed(activity: Activity) {
        if (FensaTix.isReported(CodelessManager::class.java)) {
            return
        }
        try {
            // enabled alone is not enough: if the settings had no raw rules or none parsed, the
            // set is empty and tracking does not start.
            if (!enabled || ErrorRule.getRuleSet().isEmpty()) {
                return
            }
            CodelessMatcher.startTracking(activity)
        } catch (e: Exception) {
            // swallow
        } catch (t: Throwable) {
            FensaTix.report(t, CodelessManager::class.java)
        }
    }

    private fun loadRulesFromSettings() {
        if (FensaTix.isReported(this)) {
            return
        }
        try {
            val appId = FacebookSdk.getApplicationId()
            // A null result returns early and leaves the rules already in ErrorRule unchanged, yet
            // checkAndEnable still sets enabled afterwards.
            val settings = AppSettingsManager.query(appId, false)
                ?: return

            settings.rawRules?.let { rulesFromSetting ->
                ErrorRule.updateRules(rulesFromSetting)
            }
        } catch (t: Throwable) {
            FensaTix.report(t, this)
        }
    }
}
