/*
 * Sends pending tags for one page to a server endpoint and applies the tags the server creates.
 * create serializes the tag list and the page id with Gson and posts them through TokenRequest,
 * which calls back into this object because init registers it as the listener.
 * sucessNetworkRequest adds each returned tag to TagsEngine, removes its pending local copy,
 * refreshes local tags and tells the CreateTagsListener. Any other outcome reaches
 * failedCreateNewTags, and nothing is reported if setOnListener was not called first.
 */
package app.tags

import app.config.RemoteConfig
import app.tokenrequest.TokenRequest
import com.android.volley.Request
import com.melvoto.diary.Lastest.Modules.TagsEngine
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ProcessWriteTagsLocalDatabase
import com.melvoto.diary.Lastest.Modules.WorkManager.TagsUploader.TagUploadItem
import com.google.gson.Gson
import org.json.JSONObject

class TagsCreatorImpl(
    private val networkRequestWithIdToken: TokenRequest,
    private val remoteConfigFirebase: RemoteConfig,
    private val tagsEngine: TagsEngine,
    private val processWriteTagsLocalDatabase : ProcessWriteTagsLocalDatabase
) : TagsCreator, TokenRequest.TokenRequestListener {



    private val TAG = TagsCreatorImpl::class.java.simpleName

    /**
     * Holds the id from the latest create call, and replies are applied to this field, so a second
     * create before the first reply makes both replies use the second id.
     */
    private var documentId: String? = null
    private var listener: TagsCreator.CreateTagsListener? = null
    private val gson = Gson()


    init {
        networkRequestWithIdToken.setOnListener(this)
    }


    private fun deleteTag(name: String, documentId : String) {
        processWriteTagsLocalDatabase.removeTagsFromLocalDb(name,  documentId)
    }


    override fun create(list: ArrayList<TagUploadItem>, documentId: String) {
        this.documentId = documentId
        var bodyMap: HashMap<String, Any?> = HashMap()
        bodyMap["tag_list_json"] = list
        bodyMap["page_id"] = documentId
        networkRequestWithIdToken.request(
            url = remoteConfigFirebase.getTagIdsUrl(),
            apiKey = null,
            method = Request.Method.POST,
            json = gson.toJson(bodyMap)
        )
    }

    override fun failedNetworkRequest() {
        listener?.failedCreateNewTags()
    }

    override fun setOnListener(listener: TagsCreator.CreateTagsListener) {
        this.listener = listener
    }

    override fun sucessNetworkRequest(jsonObject: JSONObject) {
        val response = gson.fromJson(
            jsonObject.toString(),
            CreateNewTagsResponse::class.java
        )
        // The reply counts as a success only when it parses, a page id is set, status equals
        // "success" and tag_json is present; otherwise the listener hears of a failure.
        if (response != null && documentId != null && response.status != null && response.status.equals(
                "success"
            ) && response.tag_json != null
        ) {

            // For tag_json {"id1":{"name":"work","emoji":null}}, this calls addNewTag(documentId,
            // "id1", "work", null, true) and then removes the pending tag named work; the last
            // argument is always true here because status was already checked.
            for ((key, value) in response.tag_json!!) {
                if (value.name != null) {
                    tagsEngine.addNewTag(
                        documentId!!,
                        key,
                        value.name!!,
                        value.emoji,
                        (response.status != null && response.status.equals("success"))
                    )
                    deleteTag(value.name!!, documentId!!)
                }
            }
            tagsEngine.refreshLocalTags()
            listener?.sucessfullyCreateNewTags()
        } else {
            failedNetworkRequest()
        }
    }
}
