/*
 * Schedules one-time WorkManager requests that run the image, realtime image or tag upload worker
 * once a network connection is available. Each schedule method passes a worker-specific builder
 * through getOneTimeRequest, which sets no initial delay, exponential backoff and a
 * connected-network constraint, then hands the request to enqueueWork, which enqueues it as unique
 * work under a fixed name. isImageWorkScheduled queries the same unique name the image requests
 * use.
 */
package upload.work

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.anonymity.NotAnonymousChecker
import com.melvoto.diary.Lastest.Modules.WorkManager.ImageUploadWorkManager
import com.melvoto.diary.Lastest.Modules.WorkManager.RealtimeImage.RealtimeImageUploadWorkManager
import com.melvoto.diary.Lastest.Modules.WorkManager.TagsUploadWorkManager
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit

/**
 * To schedule all the work manager
 * to upload all images / tags
 * when the internet connection is available.
 */
class WorkSchedulerImpl(
        private val validateUserNotAnnonymous: NotAnonymousChecker
) : WorkScheduler {
    private val TAG = WorkSchedulerImpl::class.simpleName
    private val IMAGE_WORK_TAG_NAME = "images-upload"
    private val TAG_WORK_TAG_NAME = "tags-upload"

    /**
     * Checking if running workers exist
     */
    private fun isWorkScheduled(workTagName: String): Boolean {
        val instance: WorkManager = WorkManager.getInstance()
        val statuses = instance.getWorkInfosForUniqueWork(workTagName)
        try {
            var running = false
            // get() blocks the calling thread until WorkManager returns the list; if that fails or
            // the wait is interrupted, the method reports false.
            val workStatusList: List<WorkInfo> = statuses.get()
            for (workStatus in workStatusList) {
                val state: WorkInfo.State? = workStatus.state
                // True if any work with this name is running or enqueued; an empty list gives
                // false.
                running = running or (state == WorkInfo.State.RUNNING) or (state == WorkInfo.State.ENQUEUED)
            }
            return running

        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        return false
    }

    override fun enqueueWork(tagName: String, oneTimeWorkRequest: OneTimeWorkRequest) {
        if (validateUserNotAnnonymous.notAnnonymous()) {
            // When the checker reports an anonymous user, the request is dropped without any
            // signal. KEEP leaves existing unfinished work with the same name in place and ignores
            // the new request.
            WorkManager.getInstance().enqueueUniqueWork(
                    tagName, ExistingWorkPolicy.KEEP, oneTimeWorkRequest
            )
        }
    }

    override fun getConstraints(): Constraints {
        return Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
    }

    override fun getOneTimeRequest(oneTimeWorkRequestBuilder: OneTimeWorkRequest.Builder): OneTimeWorkRequest {
        // Exponential backoff starting at 30 000 ms applies when a worker asks to retry; the delay
        // roughly doubles, about 30 s, 60 s, then 120 s, up to WorkManager's maximum.
        return oneTimeWorkRequestBuilder
                .setInitialDelay(0, TimeUnit.SECONDS)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30000, TimeUnit.MILLISECONDS)
                .setConstraints(getConstraints())
                .build()
    }

    override fun getOneTimeRequestImages(): OneTimeWorkRequest.Builder {
        return OneTimeWorkRequest.Builder(ImageUploadWorkManager::class.java)
    }

    override fun getOneTimeRequestImagesRealtime(): OneTimeWorkRequest.Builder {
        return OneTimeWorkRequest.Builder(RealtimeImageUploadWorkManager::class.java)
    }

    override fun getOneTimeRequestTags(): OneTimeWorkRequest.Builder {
        return OneTimeWorkRequest.Builder(TagsUploadWorkManager::class.java)
    }

    override fun isImageWorkScheduled(): Boolean {
        return isWorkScheduled(IMAGE_WORK_TAG_NAME)
    }

    override fun scheduleImagesWork() {
        enqueueWork(
                IMAGE_WORK_TAG_NAME,
                getOneTimeRequest(getOneTimeRequestImages())
        )
    }

    override fun scheduleImagesWorkRealtime() {
        // Uses the same unique name as scheduleImagesWork, so with KEEP an unfinished job from
        // either image worker blocks the other from being enqueued.
        enqueueWork(
                IMAGE_WORK_TAG_NAME,
                getOneTimeRequest(getOneTimeRequestImagesRealtime())
        )
    }

    override fun scheduleTagsWork() {
        // Tag work has its own unique name, so it is enqueued independently of any pending image
        // work.
        enqueueWork(
                TAG_WORK_TAG_NAME,
                getOneTimeRequest(getOneTimeRequestTags())
        )
    }
}
