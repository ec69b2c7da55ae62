/*
 * Defines how a handwriting presenter is used. The caller sets one listener and sends an endpoint
 * with uploaded images, and each outcome comes back through the matching listener callback.
 */
package handwriting

import com.melvoto.diary.Lastest.Modules.ImageUploader.UploadImageToPath.ImageUploadItem

interface HandWritingContract {

    interface HandWritingListener {
        fun responseFromHandWritingNetworkRequest(result: HandWritingResult)
        fun failedFromHandWritingNetworkRequest()
        fun failedNetworkRequestFromHandWritingNetworkRequest()
        fun unableToReadTextFromHandWritingNetworkRequest()
        fun maximumReached(message: String)
        fun notAvailable()
    }


    fun setOnListener(listener: HandWritingListener)

    fun onDestroy()

    /**
     * The list is copied by the presenter, so the caller may reuse it after the call.
     */
    fun request(api: String, image_path_list: ArrayList<ImageUploadItem>)
}
