/*
 * Holds one uploaded image's id, storage path, URL and creation time.
 */
package app.diary

data class CloudImage(val id: String? = null,
                      val imagePath: String? = null,
                      val imageUrl: String? = null,
                      val created_dt: Long? = 0)
