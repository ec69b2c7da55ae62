/*
 * Starts TagsRevealActivity with the tag name stored as a string extra and reads the same extra
 * back later. Both directions use the KEY_TAG key, so open and getTagName must agree on it.
 */
package app.zenvorio

import android.app.Activity
import android.content.Intent
import com.melvoto.diary.Lastest.Activity.TagsReveal.TagsRevealActivity

class TagNavigatorImpl : TagNavigator {
    private val TAG = TagNavigatorImpl::class.simpleName

    val KEY_TAG = "KEY_TAG_NAME"

    /**
     * Returns null when the intent carries no extra under KEY_TAG.
     */
    override fun getTagName(intent: Intent): String? {
        return intent.getStringExtra(KEY_TAG)
    }

    override fun open(activity: Activity, tagName: String) {
        // An explicit intent, so only TagsRevealActivity is launched.
        var intent = Intent(activity, TagsRevealActivity::class.java)
        intent.putExtra(KEY_TAG, tagName)
        activity.startActivity(intent)
    }
}
