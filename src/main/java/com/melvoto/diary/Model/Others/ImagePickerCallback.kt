package com.melvoto.diary.Model.Others

import java.io.File

/**
 * Receives a picture that has been picked and compressed.
 */
interface ImagePickerCallback {
    fun outputImage(image: File)
}
