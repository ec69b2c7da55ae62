package app.galdemex

import android.app.Activity
import galdemex.ApiDetails

/**
 * Opens the guided journal screen for one guide template and its document; index, when given, is
 * the guide page to start on.
 */
interface GaldeMexLauncher {
    fun open(
        activity: Activity,
        template_id: String,
        document: String,
        name: String?,
        category: String?,
        apiDetails: ApiDetails?,
        index: Int?
    )
}
