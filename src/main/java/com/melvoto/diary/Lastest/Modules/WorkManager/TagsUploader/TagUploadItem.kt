package com.melvoto.diary.Lastest.Modules.WorkManager.TagsUploader

/**
 * One tag name sent to the create-tags endpoint inside tag_list_json; Gson writes it as
 * {"name": ...}, the key the endpoint answers with in tag_json.
 */
data class TagUploadItem(val name: String?)
