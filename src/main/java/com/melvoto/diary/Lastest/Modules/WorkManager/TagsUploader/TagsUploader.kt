package com.melvoto.diary.Lastest.Modules.WorkManager.TagsUploader

import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.LocalImage

interface TagsUploader {

    val userId: String
    suspend fun getListOfTagsToUpload(): List<LocalImage>
    /**
     * False stops TagsUploadHelperImp's loop; true makes it call again.
     */
    suspend fun uploadTags(): Boolean
}
