/*
 * Contract for opening the view of a named tag from a Context.
 */
package app.navigation2

import android.content.Context

interface TagNavigator {
    fun open (context:Context, tagName:String);
}
