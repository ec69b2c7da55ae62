/*
 * Declares the contract for logging a named event on a named page.
 */
package analytics

import android.content.Context

interface PageEventLogger {
    fun logPageEvent(context: Context, event: String, pageName: String)
}
