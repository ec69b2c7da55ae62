/*
 * Declares one lookup that returns a directory File for a given Context.
 */
package app.pictures

import android.content.Context

import java.io.File

interface PicturesDirectoryProvider {
    fun get(context: Context): File
}
