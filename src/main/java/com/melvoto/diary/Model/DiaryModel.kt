package com.melvoto.diary.Model

import android.content.Context
import java.io.File

/**
 * The app's cache folder ("bunch") that images downloaded for an export are saved into.
 */
class DiaryModel(private val dataBaseAccess: Context) {

    /** The download folder, created when missing. */
    fun getDirImageToDownload(): File {
        val directory = File(dataBaseAccess.cacheDir, BUNCH_DIRECTORY)
        if (!directory.exists()) directory.mkdirs()
        return directory
    }

    /** Deletes the download folder and everything in it. */
    fun deleteBunchDirectory() {
        File(dataBaseAccess.cacheDir, BUNCH_DIRECTORY).deleteRecursively()
    }

    companion object {
        private const val BUNCH_DIRECTORY = "bunch"
    }
}
