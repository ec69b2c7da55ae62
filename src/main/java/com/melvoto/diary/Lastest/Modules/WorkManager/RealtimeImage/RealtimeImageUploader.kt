/*
 * Declares a user-id lookup, a one-image upload step and a driving loop.
 */
package com.melvoto.diary.Lastest.Modules.WorkManager.RealtimeImage

interface RealtimeImageUploader {
    fun getUserId():String?
    suspend fun uploadFile() : Boolean
    suspend fun run()
}
