/*
 * Sends tag delete, rename and emoji-change requests to a remote endpoint. After a successful
 * reply it applies the same change to the local tag store and tells the listener. Each public edit
 * method looks up the tag key, saves the names, key and emoji it needs in fields, records the
 * pending operation and posts a JSON body of ops and data. The reply comes back through
 * sucessNetworkRequest, which reads the saved operation and fields to choose the local update.
 * Only one operation and one set of fields are kept, so a second edit sent before the first reply
 * overwrites what that reply acts on.
 */
package unnamed

import app.config.RemoteConfig
import app.network.NetworkStatusChecker
import app.tokenrequest.TokenRequest
import app.tokenrequest.TokenRequest.TokenRequestListener
import app.validation.InputValidator
import com.android.volley.Request
import com.melvoto.diary.Lastest.Modules.TagsEngine
import com.google.gson.Gson
import org.json.JSONObject
import tagedit.EditTagsResponse
import tagedit.TagEditor
import tagedit.TagEditor.TagEditorListener

class EditTagPresenter(
    private val internetConnectionValidator: NetworkStatusChecker,
    private val networkRequestWithIdToken: TokenRequest, private val remoteConfigValues: RemoteConfig,
    private val tagsEngine: TagsEngine, private val regexValidate: InputValidator
) : TagEditor, TokenRequestListener {

    private val tag = "EditTagImp"
    /**
     * Set by each edit method just before sending. It is never cleared, so it holds the last
     * operation sent.
     */
    private var operation: TagOperation? = null
    /**
     * These fields are filled by the edit methods and read only when the server reply arrives.
     */
    private var newTagName = ""
    private var oldTagName = ""
    private var tagId = ""
    private var emoji = ""

    init {
        // Registers this presenter so that the token request delivers server replies and failures
        // back here.
        networkRequestWithIdToken.setOnListener(this)
    }

    private fun getTagId(name: String): String? {
        return this.tagsEngine?.getTagKeyFromName(name)
    }

    // ops is "D" for delete and "U" for update; the server reply arrives in sucessNetworkRequest
    private fun sendTagRequest(ops: String, data: MutableMap<String, Any?>) {
        // When offline, no request is made and the listener gets the network failure message.
        if (this.internetConnectionValidator.isOnline()) {
            listener?.showProgress()
            // For a delete of a tag whose key is k1, Gson turns this into
            // {"ops":"D","data":{"tag_id":"k1"}}.
            val updateDeleteRequest = HashMap<String, Any?>()
            updateDeleteRequest["ops"] = ops
            updateDeleteRequest["data"] = data
            val url =
                this.remoteConfigValues.getUpdateDeleteTagInfoUrl()
            val jsonRequest = gson.toJson(updateDeleteRequest)
            this.networkRequestWithIdToken.request(url, null, Request.Method.POST, jsonRequest)
        } else {
            failedNetworkRequest()
        }
    }

    private fun removeTagLocally(tagName: String) {
        this.tagsEngine?.removeTag(tagName)
        listener?.sucessfullyDeletedTag()
    }

    private fun updateEmojiLocally(emoji: String) {
        // Uses oldTagName, saved by renameEmoji, to find the tag.
        this.tagsEngine.updateEmojiForTag(this.oldTagName, emoji)
        this.listener?.sucessfullyRenameEmoji(emoji)
    }

    private fun renameTagLocally(newName: String, tagKey: String) {

        // Reads newTagName and tagId from the fields that renameTag set, not from the parameters.
        this.tagsEngine?.renameTag(this.newTagName, this.tagId)
        this.listener?.sucessfullyRenameTag(this.newTagName)
    }

    override fun deleteTag(name: String) {
        // If the name has no key, nothing is sent and the listener is not called.
        this.getTagId(name)?.let { tagKey ->
            this.oldTagName = name
            val data = HashMap<String, Any?>()
            data["tag_id"] = tagKey
            this.operation = TagOperation.Delete
            this.sendTagRequest("D", data)
        }
    }

    override fun failedNetworkRequest() {
        this.listener?.failedEditTag("Failed Network Request")
    }

    override fun getTagsInvalidMessage(): String {
        return remoteConfigValues.getTagsInvalidNameErrorMessage()
    }

    override fun isValidTagName(newTagName: String): Boolean {
        return regexValidate.validateTag(newTagName)
    }

    override fun renameEmoji(name: String, emoji: String) {
        this.getTagId(name)?.let { tagKey ->
            this.oldTagName = name
            this.emoji = emoji
            this.tagId = tagKey
            val data = HashMap<String, Any?>()
            data["tag_id"] = tagKey
            data["emoji"] = emoji
            this.operation = TagOperation.RenameEmoji
            this.sendTagRequest("U", data)
        } ?: run {
            listener?.failedEditTag("Failed Updateding Tag")
        }
    }

    override fun renameTag(name: String, newTagName: String) {
        // The checks run in order: an empty name first, then the validator, then the old name must
        // have a key. An unknown old name ends silently.
        if (!newTagName.equals("")) {
            if (isValidTagName(newTagName)) {
                this.getTagId(name)?.let { tagKey ->
                    if (this.getTagId(newTagName) == null) {
                        this.tagId = tagKey
                        this.newTagName = newTagName
                        val data = HashMap<String, Any?>()
                        data["tag_id"] = tagKey
                        data["name"] = newTagName
                        this.operation = TagOperation.Rename
                        this.sendTagRequest("U", data)
                    } else {
                        listener?.failedEditTag("Failed Updateding Tag Already Exists")
                    }

                }
            } else {
                listener?.failedEditTag(getTagsInvalidMessage())
            }
        } else {
            listener?.failedEditTag("New Tags cannot be empty")
        }
    }

    private val gson: Gson = Gson()
    private var listener: TagEditorListener? = null

    override fun setOnListener(listener: TagEditorListener) {
        this.listener = listener
    }

    override fun sucessNetworkRequest(jsonObject: JSONObject) {
        // Gson maps the reply's JSON text onto EditTagsResponse.
        val editTagResponse = gson.fromJson(jsonObject.toString(), EditTagsResponse::class.java);
        editTagResponse?.let { response ->
            response.status?.let { status ->
                if (status.equals("success")) {
                    // With no recorded operation, a success reply does nothing.
                    this.operation?.let { operation ->

                        when (operation) {
                            TagOperation.Delete -> {
                                this.removeTagLocally(this.oldTagName)
                            }
                            TagOperation.Rename -> {
                                this.renameTagLocally(this.newTagName, this.tagId)
                            }
                            TagOperation.RenameEmoji -> {
                                this.updateEmojiLocally(this.emoji)
                            }
                        }
                    }
                } else {
                    // A non-success reply with no error text produces no callback.
                    response.error?.let { error ->
                        listener?.failedEditTag(error)
                    }
                }
            }

        } ?: run {
            // If Gson yields no object, the reply is reported like a network failure.
            this.failedNetworkRequest()
        }
    }
}
