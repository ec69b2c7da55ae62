package com.melvoto.diary.Lastest.Modules.Image.AddImages

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * Lets the user pick a picture from the gallery and hands back a compressed local copy.
 */
interface ImageAdder {

    interface ImageAdderListener {
        /** path is the compressed copy as a "file:" URI string. */
        fun imagesSelected(path: String)
    }

    fun setOnListener(listener: ImageAdderListener)

    /** Asks for the picture permission, then opens the gallery picker from fragment. */
    fun addImage(fragment: Fragment)

    /** Passes on the fragment's activity result; only the picker's result is handled. */
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?)

    fun onDestroy()
}
