package com.melvoto.diary.Lastest.Modules.ImageUploader.UploadImageToPath

import app.diary.CloudImage2

/**
 * One uploaded image: its id, the local file path it was uploaded from and its cloud record.
 */
data class ImageUploadItem(
    val id: String,
    val filePath: String,
    val imagesCloudType: CloudImage2
)
