package app.galdemex

import android.app.Activity
import android.content.Intent
import com.melvoto.diary.Lastest.Activity.GaldeMex.GaldeMexActivity
import galdemex.ApiDetails

class GaldeMexLauncherImpl : GaldeMexLauncher {

    // The extras GaldeMexActivity reads.
    private val KEY_TEMPLATE_ID = "KEY_TEMPLATE_ID"
    private val KEY_DOCUMENT = "KEY_DOCUMENT"
    private val KEY_INDEX = "KEY_INDEX"

    /**
     * name, category and apiDetails are not passed on: the guide screen loads them itself from the
     * template.
     */
    override fun open(
        activity: Activity,
        template_id: String,
        document: String,
        name: String?,
        category: String?,
        apiDetails: ApiDetails?,
        index: Int?
    ) {
        val intent = Intent(activity, GaldeMexActivity::class.java)
        intent.putExtra(KEY_TEMPLATE_ID, template_id)
        intent.putExtra(KEY_DOCUMENT, document)
        index?.let { intent.putExtra(KEY_INDEX, it) }
        activity.startActivity(intent)
    }
}
