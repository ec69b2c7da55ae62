/*
 * Defines starting a share from a given Activity.
 */
package share

import android.app.Activity

interface ActivitySharer {
    fun share(activity: Activity)
}
