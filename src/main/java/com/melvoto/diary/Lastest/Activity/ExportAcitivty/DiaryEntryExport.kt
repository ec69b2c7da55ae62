/*
 * Holds one diary entry's date, title, text and images as strings for export.
 */
package com.melvoto.diary.Lastest.Activity.ExportAcitivty

data class DiaryEntryExport(
        val date: String,
        val title: String,
        val data: String,
        var images: String
)
