package com.melvoto.diary.Lastest.Modules.ImageUploader.UploadImageToPath

import app.diary.CloudImage2

/**
 * One uploaded image: its id, its storage path (images/<user>/<document>/<id>.jpeg, the path the
 * handwriting reading request names) and its cloud record.
 */
data class ImageUploadItem(
    val id: String,
    val filePath: String,
    val imagesCloudType: CloudImage2
)
