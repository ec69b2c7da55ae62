/*
 * Holds an image's path, url and dt, with img defaulting to true.
 */
package app.diary

import java.io.Serializable

data class ImagesCloudType(
    var path: String? = null,
    var url: String? = null,
    var dt: Long? = null,
    var img: Boolean? = true
) : Serializable
