/*
 * Decides whether to show a Play in-app review and records each one shown. rate reads the app
 * version, then the stored prompt counter and the last prompted version. Only when the counter is
 * below 3 and the version differs does showRating request and launch the review flow. After the
 * flow completes, the counter is raised and the version saved, so the same version is not prompted
 * twice, and once the counter reaches 3, rate reports failedRatePromptLimitExceed.
 */
package rating

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.GetDatabaseSharedPreference
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.SharedPreferenceStore

class RatePromptImpl
(

    private val getAppVersion: app.provider.ContextValueProvider,
    private val getDatbaseSharedPreference: GetDatabaseSharedPreference,
    private val saveDatabaseSharedPreference: SharedPreferenceStore
) : RatePrompt {

    private var listener: RatePrompt.RatePromptListener? = null

    private val TAG = RatePromptImpl::class.java.simpleName

    override fun rate(activity: Activity) {
        val appVersion = getAppVersion.get(activity)
        if (appVersion != null) {
            val rateCounter = getDatbaseSharedPreference.getRateCounter()
            // Example: a stored counter of 2 passes this check and becomes 3 after the prompt, so
            // the next call stops here.
            if (rateCounter < 3) {
                if (appVersion != getDatbaseSharedPreference.getlastVersionPromptedForReview()) {
                    showRating(activity, rateCounter, appVersion)

                } else {
                    this.listener?.failedAlreadyRatedVersion(activity)
                }
            } else {
                this.listener?.failedRatePromptLimitExceed(activity)
            }
        } else {
            this.listener?.failedToFetchAppVersion(activity)
        }
    }

    private fun showRating(activity: Activity, rateCounter: Int, appVersion: String) {
        val manager: ReviewManager = ReviewManagerFactory.create(activity)
        val request = manager.requestReviewFlow()
        // Both steps finish asynchronously, so the listener hears nothing until they complete. A
        // failed request leaves the stored preferences unchanged.
        request.addOnCompleteListener { request ->
            if (request.isSuccessful) {
                // We can get the ReviewInfo object
                val reviewInfo = request.result as ReviewInfo
                val flow = manager.launchReviewFlow(
                    activity,
                    reviewInfo
                )
                flow.addOnCompleteListener { _ ->

                    // The flow has finished; no matter the result, we continue our app flow.

                    // add one to rate counter
                    // add current version to last version seen
                    updateSharedPrefernce(rateCounter, appVersion)
                    this.listener?.sucessfullyShowPrompt(activity)

                }
            } else {
                this.listener?.failedRequestReviewFlow(activity)
            }
        }
    }

    // Writes the version first, then the counter plus one, e.g. 1 becomes 2.
    private fun updateSharedPrefernce(rateCounter: Int, appVersion: String) {
        saveDatabaseSharedPreference.setlastVersionPromptedForRevie(appVersion)
        saveDatabaseSharedPreference.updateRateReviewCounter(rateCounter + 1)
    }

    override fun setOnListener(listener: RatePrompt.RatePromptListener) {
        this.listener = listener
    }

}
