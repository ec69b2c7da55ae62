/*
 * Runs app-start housekeeping when the app comes to the foreground and the device is online. For
 * users who are not anonymous, it may first refresh billing details. Then, on the first start or
 * once the 12-hour check on lastRun passes, it handles subscription-hold verification and launches
 * image and tag uploads on a private coroutine scope. Analytics requests are throttled separately
 * through last_updated_custom_analytics with a 300-second check. The shared UploadJobState and
 * TagsUploadState singletons stop an upload from starting while one is already running.
 */
package com.melvoto.diary.Lastest.Modules.ForegroundBackgroundListener

import android.content.Context
import app.analytics.AnalyticsRequester
import app.anonymity.NotAnonymousChecker
import billing.BillingVerifier
import com.melvoto.diary.Job.Storage.UploadJobState
import com.melvoto.diary.Lastest.Modules.ImageUploader.ImageUploadHelper.ImageUploadHelper
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.GetDatabaseSharedPreference
import com.melvoto.diary.Lastest.Modules.WorkManager.RealtimeImage.RealtimeImageUploadHelper.RealtimeImageUploadHelper
import com.melvoto.diary.Lastest.Modules.WorkManager.TagsUploader.TagsUploadHelper
import com.melvoto.diary.Lastest.Modules.WorkManager.TagsUploader.TagsUploadState
import datetime.DateTimeChecker
import app.network.NetworkStatusChecker
import premium.PremiumTask
import app.settings.SubscriptionHoldState
import app.subscription.SubscriptionVerifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.Date
import kotlin.coroutines.CoroutineContext

class ForegroundBackgroundListenerPresenter(
    private val getDatabaseSharedPreference: GetDatabaseSharedPreference,
    private val tagsUploadHelper: TagsUploadHelper,
    private val realtimeImageUploadHelper: RealtimeImageUploadHelper,
    private val validatetimeDifference: DateTimeChecker,
    private val imageUploadHelper: ImageUploadHelper,
    private val internetConnectionValidator: NetworkStatusChecker,
    private val validateUserForBilling: NotAnonymousChecker,
    private val validateCacheBilling: BillingVerifier,
    private val isRefreshBillingDetails: PremiumTask,
    private val verifySubscriptionHold: SubscriptionVerifier,
    private val customAppAnalytics: AnalyticsRequester,
) {

    private val TAG = ForegroundBackgroundListenerPresenter::class.simpleName
    /**
     * Time the last upload check began; it stays null until the first one, which makes onStart run
     * it.
     */
    private var lastRun: Date? = null

    private var last_updated_custom_analytics: Date? = null

    /**
     * Declared before scope because the coroutineContext getter reads parentJob while scope is
     * being initialised. Being a SupervisorJob, one failing upload coroutine does not cancel the
     * others.
     */
    private var parentJob = SupervisorJob()
    private val scope = CoroutineScope(coroutineContext)

    /**
     * runOnTime runs synchronously on the caller's thread before the upload coroutine is launched.
     * The preference then picks which backend's image uploader is used.
     */
    private fun checkAttachmentsUpload() {
        runOnTime()
        if (getDatabaseSharedPreference.isFirestore()) {
            checkAttachmentsUploadFirestore()
        } else {
            checkAttachmentsUploadRealtime()
        }
    }

    /**
     * Firestore path: images, then tags in their own coroutine. The realtime path below uploads
     * images only.
     */
    private fun checkAttachmentsUploadFirestore(): Job = scope.launch(Dispatchers.IO) {
        lastRun = Date()
        if (!UploadJobState.getInstance().isRunning()) imageUploadHelper.uploadImage()
        validateTags()
    }

    private fun checkAttachmentsUploadRealtime(): Job = scope.launch(Dispatchers.IO) {
        lastRun = Date()
        if (!UploadJobState.getInstance().isRunning()) realtimeImageUploadHelper.uploadImage()
    }

    private val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.IO

    private fun runOnTime() {
        // Acts only when the preference enables hold verification; isZ() then picks between
        // verifying and removing the verification.
        if (getDatabaseSharedPreference.isVerifySubscriptionHold()) {
            if (!SubscriptionHoldState.isZ()) {
                verifySubscriptionHold.verify()
            } else {
                verifySubscriptionHold.removeSubscriptionVerify()
            }
        }
    }

    private fun runOneTimeAnalytics(context: Context) {
        last_updated_custom_analytics = Date()
        customAppAnalytics.request(context = context)
    }

    /**
     * The first call, with the field still null, always sends a request. After that, a request
     * goes out only when the 300-second check on the previous timestamp passes.
     */
    private fun validateAnalytics(context: Context) {
        last_updated_custom_analytics?.let {
            if (!validatetimeDifference.isTimeAfterSpectiedSeconds(
                    date = it,
                    seconds = 300L
                )
            ) {
                return
            }
        }
        runOneTimeAnalytics(context = context)
    }

    private fun validateTags(): Job = scope.launch(Dispatchers.Default) {
        if (!TagsUploadState.getInstance().isRunning()) tagsUploadHelper.uploadTags()
    }

    private fun validateUser(): Boolean {
        return validateUserForBilling.notAnnonymous()
    }

    fun checkForCachePremium() {
        if (validateUser()) {
            validateCacheBilling.verifySubscription()
        }
    }

    fun onStart(context: Context) {
        // An offline start does nothing at all, analytics included.
        if (!internetConnectionValidator.isOnline())
            return

        if (validateUser()) {
            if (SubscriptionHoldState.isZ()) {
                isRefreshBillingDetails.doNow()
            }
            lastRun?.let {
                if (validatetimeDifference.isDateAfterSpecifiedIntervalInHours(
                        date = it,
                        afterHours = 12
                    )
                ) {
                    checkAttachmentsUpload()
                }
            } ?: checkAttachmentsUpload()
        }

        validateAnalytics(context = context)
    }
}
