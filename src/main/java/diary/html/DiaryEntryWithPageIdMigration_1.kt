/*
 * Pairs a diary entry with the page id that keys its stored images.
 */
package diary.html

import app.diary.DiaryEntry

data class DiaryEntryWithPageIdMigration_1(
    val diaryEntry: DiaryEntry,
    val pageId: String,
)
