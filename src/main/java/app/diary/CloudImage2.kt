package app.diary

/**
 * The stored image entry (path, url, dt) of a diary document's img map; ImagesCloudType holds it.
 */
typealias CloudImage2 = ImagesCloudType
