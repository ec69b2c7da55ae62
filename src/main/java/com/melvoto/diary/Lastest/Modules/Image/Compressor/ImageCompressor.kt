package com.melvoto.diary.Lastest.Modules.Image.Compressor

import java.io.File

/**
 * Shrinks a picked or captured picture into a JPEG copy under the app's pictures directory.
 */
interface ImageCompressor {
    /**
     * Writes the compressed copy of file into path (a folder below the pictures directory, e.g.
     * "/Pictures/Daybook") under the same name and returns it. Premium users keep a larger size.
     */
    fun compress(isPremium: Boolean, file: File, path: String): File
}
