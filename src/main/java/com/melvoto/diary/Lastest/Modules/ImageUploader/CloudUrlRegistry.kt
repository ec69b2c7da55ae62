package com.melvoto.diary.Lastest.Modules.ImageUploader

import java.util.concurrent.ConcurrentHashMap

/**
 * Remembers, for a local image path whose file was uploaded and removed, the download url it got.
 */
object CloudUrlRegistry {
    private val urls = ConcurrentHashMap<String, String>()

    fun set(path: String, url: String) {
        urls[path] = url
    }

    fun get(path: String): String? = urls[path]

    fun clearAll() {
        urls.clear()
    }
}
