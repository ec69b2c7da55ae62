/*
 * Sends uploaded images to a handwriting-recognition endpoint and reports the outcome to a single
 * listener. request saves the endpoint and items, then asks the token provider for a token. result
 * posts the token and file paths, and sucessNetworkRequest decodes the reply. The reply's texts
 * are then matched back to the saved files, or its error code is mapped to a listener call. The
 * saved endpoint and item list are shared between these steps, so request must run before the
 * token or network callbacks arrive.
 */
package handwriting

import app.auth2.TokenProvider
import com.android.volley.Request
import com.melvoto.diary.Lastest.Modules.ImageUploader.UploadImageToPath.ImageUploadItem
import com.melvoto.diary.Lastest.NetworkRequest.NetworkRequest
import com.melvoto.diary.Lastest.NetworkRequest.NetworkRequest.NetworkRequestListener
import app.diary.CloudImage2
import com.google.gson.Gson
import org.json.JSONObject

class HandWritingPresenter(
    private val token: TokenProvider,
    private val networkRequest: NetworkRequest
) : HandWritingContract, NetworkRequestListener, TokenProvider.TokenListener {

    private val TAG = HandWritingContract::class.simpleName

    /**
     * Stays null until request is called; result() then reports failed() instead of posting.
     */
    private var api: String? = null

    private var listener: HandWritingContract.HandWritingListener? = null

    /**
     * Copy of the items from the latest request, read again when the token and the reply arrive,
     * so a newer request replaces what an older reply is matched against.
     */
    private val listOfImageToDecode = ArrayList<ImageUploadItem>()

    private val gson = Gson()

    /**
     * Registers this presenter with both collaborators so their callbacks land in result,
     * sucessNetworkRequest and the failure methods.
     */
    init {
        networkRequest.setOnListener(this)
        token.setOnListener(this)
    }

    /**
     * Everything is keyed by file path, so two items with the same path keep only the last item's
     * cloud type and id in the maps.
     */
    private fun parseResult(response: HandWritingResponse) {

        var listOfImagePath = ArrayList<String>()

        var map = HashMap<String, CloudImage2>()

        var imageIdMap = HashMap<String, String>()


        for (c in listOfImageToDecode) {
            map[c.filePath] = c.imagesCloudType
            listOfImagePath.add(c.filePath)
            imageIdMap[c.filePath] = c.id
        }



        // An empty result map counts as failure even when status was "success".
        if (response.result_json.size > 0) {
            val result_json = response.result_json
            val list = ArrayList<ArrayHandWritingResult>()
            val imageCloudType = HashMap<String, CloudImage2>()
            // Walking the requested paths keeps the output in request order and drops any key the
            // server returned that was not requested. For example, requesting a.jpg and b.jpg with
            // only b.jpg answered gives a one-entry list for b.jpg.
            for (it in listOfImagePath) {
                if (result_json.containsKey(it)) {
                    // The map lookup always finds a value, because every path in listOfImagePath
                    // was also put into map above.
                    imageCloudType.put(it, map[it]!!)
                    list.add(ArrayHandWritingResult(it, result_json[it]!!))
                }
            }
            // imageId keeps every requested path, including ones with no result, while
            // imageCloudType holds only the matched ones.
            val result =
                HandWritingResult(null, list, imageCloudType = imageCloudType, imageId = imageIdMap)
            listener?.responseFromHandWritingNetworkRequest(result)
        } else {
            respondFailed()
        }
    }

    private fun respondFailed() {
        listener?.failedFromHandWritingNetworkRequest()
    }

    override fun failed() {
        listener?.failedNetworkRequestFromHandWritingNetworkRequest()
    }

    override fun failedNetworkRequest() {
        listener?.failedNetworkRequestFromHandWritingNetworkRequest()
    }

    override fun onDestroy() {
        networkRequest.onDestroy()
    }

    /**
     * The list is cleared before copying, so the items of an earlier request do not mix in.
     */
    override fun request(api: String, listOfImageToDecode: ArrayList<ImageUploadItem>) {
        this.api = api
        this.listOfImageToDecode.clear()
        this.listOfImageToDecode.addAll(listOfImageToDecode)
        token.get()
    }

    /**
     * Gson names the JSON fields after HandWritingRequest's properties, giving a body with token
     * and image_path_list.
     */
    override fun result(token: String) {
        api?.let { api ->
            val image_path_list = ArrayList<String>()
            for (i in listOfImageToDecode) {
                image_path_list.add(i.filePath)
            }

            val request = HandWritingRequest(token, image_path_list)
            val json = gson.toJson(request)
            networkRequest.request(api, null, Request.Method.POST, json)

        } ?: run { failed() }
    }

    override fun setOnListener(listener: HandWritingContract.HandWritingListener) {
        this.listener = listener
    }

    override fun sucessNetworkRequest(jsonObject: JSONObject) {

        val response = gson.fromJson(jsonObject.toString(), HandWritingResponse::class.java)

        // A null decode is reported as a network failure.
        response ?: run {
            failedNetworkRequest()
            return
        }


        if (response.status == "success") {
            parseResult(response)
        } else {

            // Server error codes: 199 limit reached, 115 text unreadable, 198 not available
            response.code?.apply {
                // Each code is dispatched only when an error message is also present. For example,
                // code 199 with a null error falls through to respondFailed.
                if (this == 199 && response.error != null) {
                    listener?.maximumReached(response.error!!)
                    return
                } else if (this == 115 && response.error != null) {
                    listener?.unableToReadTextFromHandWritingNetworkRequest()
                    return
                } else if (this == 198 && response.error != null) {
                    listener?.notAvailable()
                    return
                }

            }


            // Reached for an unknown code, a null code, or a known code without an error message.
            respondFailed()
        }


    }


}
