/*
 * Contract for posting new tags for a page and reporting success or failure to a listener.
 */
package app.tags

import com.melvoto.diary.Lastest.Modules.WorkManager.TagsUploader.TagUploadItem

interface TagsCreator {


    interface CreateTagsListener {

        fun sucessfullyCreateNewTags()
        fun failedCreateNewTags()
    }

    fun create(list: ArrayList<TagUploadItem>, documentId: String)
    fun setOnListener(listener: CreateTagsListener)
}
