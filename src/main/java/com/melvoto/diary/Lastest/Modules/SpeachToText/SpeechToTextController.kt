/*
 * Contract for a start/stop speech-to-text service whose listener receives recognized text,
 * loading show/hide signals and an unsupported notice.
 */
package com.melvoto.diary.Lastest.Modules.SpeachToText

import android.app.Activity

interface SpeechToTextController {
    fun setOnListener(listener:SpeechToTextListener)
    fun start(activity: Activity)
    fun stop()

    fun destroy();

    interface SpeechToTextListener {
       fun speachResultText(text:String)
       fun showSpeachLoading()
       fun removeSpeachLoading()
       fun speachToTextNotSupported()
    }
}
