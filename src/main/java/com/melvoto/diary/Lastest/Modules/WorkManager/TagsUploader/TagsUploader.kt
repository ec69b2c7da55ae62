/*
 * Contract for the tag uploader; TagsUploadHelperImp calls uploadTags again until it returns
 * false.
 */
package com.melvoto.diary.Lastest.Modules.WorkManager.TagsUploader

import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.TagsRoom

interface TagsUploader {

    fun getUserId(): String?
    suspend fun getListOfTagsToUpload(): List<TagsRoom>?
    suspend fun uploadTags(): Boolean
}
