/*
 * Converts diary entries to and from parcels by splitting images into local path strings and cloud
 * URL strings, and by joining them back into one mixed list. Each method builds fresh lists, so
 * results share no list with their inputs.
 */
package diary.entry.mapping

import app.diary.CloudImage
import app.diary.DiaryEntry
import app.diary.DiaryEntryParcel
import app.diary.LocalImage
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ImageRoom
import com.melvoto.diary.Lastest.Modules.TagsEngine

class DiaryEntryMapperImpl(
    private val tagsEngine: TagsEngine
) : DiaryEntryMapper {
    private val TAG = DiaryEntryMapperImpl::class.simpleName

    /**
     * The cloud and local lists must be non-null, or the !! operators throw.
     */
    override fun getDiaryEntry(diaryEntryParcable: DiaryEntryParcel): DiaryEntry {
        val imageList = arrayListOf<Any>()
        // Cloud URLs are wrapped as CloudImage and placed before local images, so the rebuilt list
        // is ordered cloud first, then local.
        diaryEntryParcable.cloudImages!!.forEach {
            imageList.add(CloudImage(null, null, it))
        }
        diaryEntryParcable.localImages!!.forEach { imageList.add(it) }

        // Fields the parcel does not carry are passed as null.
        return DiaryEntry(
            diaryEntryParcable.dt,
            null,
            null,
            diaryEntryParcable.data,
            diaryEntryParcable.title,
            diaryEntryParcable.html,
            null,
            null,
            null,
            imageList,
            diaryEntryParcable.allTags,
            diaryEntryParcable.tags,
        )
    }

    override fun getDiaryEntryParcable(
        date: Long,
        title: String?,
        data: String?,
        html: String?,
        imageList: ArrayList<Any>,
        tagsList: ArrayList<String>,
        localList: ArrayList<String>
    ): DiaryEntryParcel {
        val listImages: ArrayList<String> = arrayListOf()
        val listCloudImages: ArrayList<String> = arrayListOf()
        // Items of any other type are silently dropped. For example, [LocalImage("a.jpg"),
        // CloudImage(url=null), CloudImage(url="u")] gives local ["a.jpg"] and cloud ["u"].
        imageList.forEach {
            when (it) {
                is LocalImage ->
                    listImages.add(it.fileName)
                is ImageRoom ->
                    listImages.add(it.image_path)
                is CloudImage -> {
                    if (it.imageUrl != null) {
                        listCloudImages.add(it.imageUrl!!)
                    }
                }
            }
        }
        return DiaryEntryParcel(
            date,
            title,
            data,
            html,
            listImages,
            listCloudImages,
            tagsList,
            localList
        )
    }

    override fun getDiaryEntryParcableFromDiaryEntry(
        diaryEntry: DiaryEntry,
        imageList: ArrayList<ImageRoom>?
    ): DiaryEntryParcel {
        val listImages: ArrayList<String> = arrayListOf()
        val listCloudImages: ArrayList<String> = arrayListOf()
        // With no processed list, cloud URLs come from the entry and local paths come from
        // imageList, and any null image_path throws. Otherwise the processed list is the only
        // source, and imageList is ignored.
        if (diaryEntry.local_Images_list_processed == null) {
            diaryEntry.cloud_Images_list_processed?.forEach {
                it.imageUrl?.let {
                    listCloudImages.add(it)
                }
            }
            imageList?.forEach {
                listImages.add(it.image_path!!)
            }
        } else {
            diaryEntry.local_Images_list_processed!!.forEach {
                // Only String and CloudImage elements are kept, and any other element type is
                // skipped.
                when (it) {
                    is String -> listImages.add(it)
                    is CloudImage -> {
                        it.imageUrl?.let {
                            listCloudImages.add(it)
                        }
                    }
                }
            }
        }

        // dt must be non-null here, or this throws.
        return DiaryEntryParcel(
            diaryEntry.dt!!,
            diaryEntry.title,
            diaryEntry.data,
            diaryEntry.html,
            listImages,
            listCloudImages,
            diaryEntry.tag,
            diaryEntry.all_tags_local
        )
    }
}
