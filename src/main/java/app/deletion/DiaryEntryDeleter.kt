/*
 * Deletes a diary entry by document id. The DocumentDeleter runs first, and the calendar, image,
 * tag, daybook and cache-tag stores are cleared for that id only when it reports success. The
 * method returns true only in that case. A null id or a failed deletion returns false and leaves
 * local data untouched.
 */
package app.deletion

import app.document.DocumentDeleter
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.CacheCalendarDays.ProcessCalendarDaysDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.CacheDaybook.ProcessDaybookEntryDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ProcessWriteImageLocalDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ProcessWriteTagsLocalDatabase

/**
 * Deletes one diary entry and then clears its locally cached data.
 */
class DiaryEntryDeleter(
    private val deleteEntry: DocumentDeleter,
    private val processCalendarDaysDatabase: ProcessCalendarDaysDatabase,
    private val processImageLocalDatabase: ProcessWriteImageLocalDatabase,
    private val processTagsLocalDatabase: ProcessWriteTagsLocalDatabase,
    private val processDaybookAppDatabase: ProcessDaybookEntryDatabase,
    private val processCacheTagsLocalDatabase: ProcessWriteTagsLocalDatabase
) : EntryDeleter {
    override fun delete(document: String?): Boolean {
        if (null != document) {
            // Local cleanup is gated on this result, so a failed deletion keeps every local record
            // in place.
            if (deleteEntry.delete(document)) {
                processCalendarDaysDatabase.deleteDiary(document)
                // DELETE IMAGES
                processImageLocalDatabase.removeAllImagesWithDocumentId(document)
                processTagsLocalDatabase.removeAllTagsWithDocumentId(document)
                processDaybookAppDatabase.deleteDiary(document)
                // Same removal call as the tag store above, made on the separately injected cache
                // tag store.
                processCacheTagsLocalDatabase.removeAllTagsWithDocumentId(document)
                return true
            }
        }
        return false
    }
}
