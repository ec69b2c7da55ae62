/*
 * Declares conversions between DiaryEntry and DiaryEntryParcel, in both directions.
 */
package diary.entry.mapping

import app.diary.DiaryEntry
import app.diary.DiaryEntryParcel
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ImageRoom

interface DiaryEntryMapper {
    /**
     * imageList is untyped because it may mix LocalImage, ImageRoom and CloudImage objects.
     */
    fun getDiaryEntryParcable(
        date: Long,
        title: String?,
        data: String?,
        html: String?,
        imageList: ArrayList<Any>,
        tagsList: ArrayList<String>,
        localList: ArrayList<String>
    ): DiaryEntryParcel
    fun getDiaryEntry(diaryEntryParcable: DiaryEntryParcel): DiaryEntry

    /**
     * imageList is only a fallback source of local paths when the entry has no processed list.
     */
    fun getDiaryEntryParcableFromDiaryEntry(
        diaryEntry: DiaryEntry,
        imageList: ArrayList<ImageRoom>?
    ): DiaryEntryParcel
}
