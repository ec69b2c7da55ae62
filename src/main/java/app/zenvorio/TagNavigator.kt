/*
 * Opens the tag view for a tag name and reads that name back from an Intent.
 */
package app.zenvorio

import android.app.Activity
import android.content.Intent

interface TagNavigator {
    fun open(activity: Activity, tagName: String)
    fun getTagName(intent: Intent): String?
}
