/*
 * Wraps the image DAO, returning a document's images oldest first as an ArrayList cast from the
 * DAO list.
 */
package com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images

class ImageRepository(val appDatabase: ImageAppDatabase) {
    fun getImageByDocument(document: String): ArrayList<ImageRoom> {
        return appDatabase.imageRoom().getAllImagesByDocument(document) as ArrayList<ImageRoom>
    }
}
