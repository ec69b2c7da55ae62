/*
 * Contract for reporting that a user has entered, given an Android Context.
 */
package app.entry

import android.content.Context

interface UserEntryHandler {

    fun enter(context: Context)
}
