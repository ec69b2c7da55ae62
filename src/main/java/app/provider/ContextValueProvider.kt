/*
 * Contract for reading a string value derived from an Android Context.
 */
package app.provider

import android.content.Context

interface ContextValueProvider {
    fun get(context: Context): String

}
