/*
 * Declares an in-app review prompt: rate tries to show it over an activity, and the listener
 * learns either which check stopped it or that it was shown.
 */
package rating

import android.app.Activity

interface RatePrompt {

    fun rate(activity: Activity)

    fun setOnListener(listener: RatePromptListener)

    interface RatePromptListener {

        fun failedToFetchAppVersion(activity: Activity)

        fun failedAlreadyRatedVersion(activity: Activity)

        fun failedRatePromptLimitExceed(activity: Activity)

        fun failedRequestReviewFlow(activity: Activity)

        fun sucessfullyShowPrompt(activity: Activity)

    }

}
