package inappanalytics

/**
 * Reports what happened to an in-app message (shown, skipped and why, clicked) to the app's
 * analytics backend.
 */
interface InAppMessageAnalytics {
    fun displayPremiumOffer()
    fun failedAlreadyPremium()
    fun failedAlreadyLoggedIn()
    fun displayRateApp()
    fun failedRateApp(reason: String)
    fun clickCreateAAccount()
    fun clickShareApp()
    fun onDestroy()
}
