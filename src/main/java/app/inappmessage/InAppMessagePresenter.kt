/*
 * Defines how a pending in-app message is shown over an activity, and how it is torn down.
 */
package app.inappmessage

import android.app.Activity

interface InAppMessagePresenter {

    fun validate(activity: Activity)

    fun onDestroy()
}
