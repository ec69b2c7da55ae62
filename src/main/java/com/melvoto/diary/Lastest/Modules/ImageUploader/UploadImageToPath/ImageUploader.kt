package com.melvoto.diary.Lastest.Modules.ImageUploader.UploadImageToPath

/**
 * Uploads a set of local pictures of one entry to cloud storage and reports where each landed.
 */
interface ImageUploader {

    interface ImageUploaderListener {
        /** One item per picture, in the order given. */
        fun uploadedImages(list: ArrayList<ImageUploadItem>)
        fun failedUploadImage()
        fun noInternetConnection()
    }

    fun setOnListener(listener: ImageUploaderListener)

    /** imageList holds "file:" URI strings of local pictures. */
    fun upload(documentId: String, imageList: ArrayList<String>)

    fun onDestroy()
}
