package app.galdemex

import android.app.Activity
import android.content.Intent
import com.melvoto.diary.Lastest.Activity.GaldeMex.GaldeMexActivity
import com.melvoto.diary.Lastest.Activity.GaldeMex.WebView.GuideWebViewActivity
import galdemex.ApiDetails

class GaldeMexLauncherImpl : GaldeMexLauncher {

    // The extras GaldeMexActivity reads.
    private val KEY_TEMPLATE_ID = "KEY_TEMPLATE_ID"
    private val KEY_DOCUMENT = "KEY_DOCUMENT"
    private val KEY_INDEX = "KEY_INDEX"

    /**
     * A guide with api_details (url and type) is a web guide and opens in GuideWebViewActivity with
     * its name as title; the others open in the guide screen, which loads the rest from the document.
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
        if (apiDetails?.url != null && apiDetails.type != null) {
            val web = Intent(activity, GuideWebViewActivity::class.java)
            web.putExtra("KEY_WEB_VIEW_URL", apiDetails.url)
            web.putExtra("KEY_WEB_VIEW_URL_TYPE", apiDetails.type)
            web.putExtra("KEY_WEB_VIEW_URL_TITLE", name)
            activity.startActivity(web)
            return
        }
        val intent = Intent(activity, GaldeMexActivity::class.java)
        intent.putExtra(KEY_TEMPLATE_ID, template_id)
        intent.putExtra(KEY_DOCUMENT, document)
        index?.let { intent.putExtra(KEY_INDEX, it) }
        activity.startActivity(intent)
    }
}
