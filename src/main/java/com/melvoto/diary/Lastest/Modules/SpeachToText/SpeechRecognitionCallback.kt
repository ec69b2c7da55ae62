package com.melvoto.diary.Lastest.Modules.SpeachToText

import android.os.Bundle

/**
 * What [SpeechRecognitionEngine] reports: its preparation status and the recognizer's events,
 * with results as lists of the recognised alternatives.
 */
interface SpeechRecognitionCallback {
    fun onPrepared(status: RecognitionStatus)
    fun onBeginningOfSpeech()
    fun onBufferReceived(buffer: ByteArray)
    fun onEndOfSpeech()
    fun onError(errorCode: Int)
    fun onEvent(eventType: Int, params: Bundle)
    fun onKeywordDetected()
    fun onPartialResults(results: List<String>)
    fun onReadyForSpeech(params: Bundle)
    fun onResults(results: List<String>, scores: FloatArray?)
    fun onRmsChanged(rmsdB: Float)
}
