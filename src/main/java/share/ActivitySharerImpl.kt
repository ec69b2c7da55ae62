package share

import android.app.Activity
import android.content.Intent
import app.config.RemoteConfig

/**
 * Shares the app: opens the system share sheet with the share message from remote config.
 */
class ActivitySharerImpl(private val remoteConfig: RemoteConfig) : ActivitySharer {
    override fun share(activity: Activity) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, remoteConfig.getShareInAppMessageText())
        activity.startActivity(Intent.createChooser(intent, null))
    }
}
