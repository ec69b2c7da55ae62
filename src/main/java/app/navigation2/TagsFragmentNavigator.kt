/*
 * Implements TagNavigator by starting TagsFragment as an activity with the tag name as an extra,
 * but only while SubscriptionHoldState reports availability; otherwise open does nothing.
 */
package app.navigation2

import android.content.Context
import android.content.Intent
import app.settings.SubscriptionHoldState
import com.melvoto.diary.Lastest.Activity.NAVIGATIONDRAWER.TAGS.TagsFragment

class TagsFragmentNavigator:TagNavigator {
    val TAG_NAME_KEY = "TAG_NAME_KEY"

    override fun open(context: Context, tagName: String) {
        if (SubscriptionHoldState.isAvailable) {
            val intent = Intent(context, TagsFragment::class.java)
            intent.putExtra(TAG_NAME_KEY, tagName)
            context.startActivity(intent)
        }
    }
}
