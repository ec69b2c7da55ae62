/*
 * Declares scheduling of one-time image and tag upload work, a check for pending image work, and
 * the constraint and builder helpers an implementation uses to assemble each request.
 */
package upload.work

import androidx.work.Constraints
import androidx.work.OneTimeWorkRequest

/**
 * To schedule the work manager
 */
interface WorkScheduler {

    fun isImageWorkScheduled(): Boolean

    fun scheduleImagesWork()

    fun scheduleImagesWorkRealtime()

    fun scheduleTagsWork()

    fun enqueueWork(tagName: String, oneTimeWorkRequest: OneTimeWorkRequest)

    fun getConstraints(): Constraints

    fun getOneTimeRequest(oneTimeWorkRequestBuilder: OneTimeWorkRequest.Builder): OneTimeWorkRequest

    fun getOneTimeRequestImages(): OneTimeWorkRequest.Builder

    fun getOneTimeRequestImagesRealtime(): OneTimeWorkRequest.Builder

    fun getOneTimeRequestTags(): OneTimeWorkRequest.Builder

}
