/*
 * Pairs a stored DiaryEntry with the database child key it came from.
 */
package app.diary.entries

import com.melvoto.diary.Models.DiaryEntry

data class DiaryEntryWithPageId(
    val diary: DiaryEntry,
    val pageId: String,
)
