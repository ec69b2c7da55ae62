/*
 * Holds a tag name with an is_same_document value and updated_time.
 */
package com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images

data class CustomTags(var tag_name: String?, var is_same_document: Int?, var updated_time: Long?)
