/*
 * Wraps the platform SpeechRecognizer and forwards its listener events to an optional callback,
 * keeping recognition going while it is wanted. createRecognizer checks availability, registers
 * this object as the listener and reports SUCCESS or UNAVAILABLE through onPrepared.
 * startRecognition sets isActive and begins listening. While isActive is true, each final result
 * and each timeout or no-match error starts listening again. Other errors do not restart it.
 * stopRecognition clears the flag, and destroyRecognizer releases the recognizer.
 */
package com.melvoto.diary.Lastest.Modules.SpeachToText

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer

class SpeechRecognitionEngine(
    private val context: Context,
    private val callback: SpeechRecognitionCallback? = null
) : RecognitionListener {
    private val TAG = SpeechRecognitionEngine::class.simpleName

    /**
     * Created on first use, so no recognizer exists until a method touches speech; the platform
     * expects it to be created from the main thread.
     */
    private val speech: SpeechRecognizer by lazy { SpeechRecognizer.createSpeechRecognizer(context) }
    private val audioManager =
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * Built once and reused by every startListening call, including automatic restarts; the
     * free-form model suits dictation rather than short commands.
     */
    private val recognizerIntent: Intent by lazy {
        Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, context.packageName)
        }
    }
    /**
     * Intent to keep listening: set by startRecognition, cleared by stopRecognition, and read
     * after results and retryable errors to decide whether to listen again.
     */
    var isActive: Boolean = false

    private fun muteRecognition(on: Boolean) {
        audioManager?.let { am ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val direction =
                    if (on) AudioManager.ADJUST_MUTE else AudioManager.ADJUST_UNMUTE
                am.adjustStreamVolume(AudioManager.STREAM_NOTIFICATION, direction, 0)
                am.adjustStreamVolume(AudioManager.STREAM_ALARM, direction, 0)
                am.adjustStreamVolume(AudioManager.STREAM_MUSIC, direction, 0)
                am.adjustStreamVolume(AudioManager.STREAM_RING, direction, 0)
                am.adjustStreamVolume(AudioManager.STREAM_SYSTEM, direction, 0)
            } else {
                am.setStreamMute(AudioManager.STREAM_NOTIFICATION, on)
                am.setStreamMute(AudioManager.STREAM_ALARM, on)
                am.setStreamMute(AudioManager.STREAM_MUSIC, on)
                am.setStreamMute(AudioManager.STREAM_RING, on)
                am.setStreamMute(AudioManager.STREAM_SYSTEM, on)
            }
        }
    }

    fun cancelRecognition() {
        speech.cancel()
    }

    fun createRecognizer() {
        // When recognition is unavailable the listener is never registered, so none of the
        // overrides below will fire.
        if (SpeechRecognizer.isRecognitionAvailable(context)) {
            speech.setRecognitionListener(this)
            callback?.onPrepared(RecognitionStatus.SUCCESS)
        } else callback?.onPrepared(RecognitionStatus.UNAVAILABLE)
    }

    fun destroyRecognizer() {
        speech.destroy()
    }

    override fun onBeginningOfSpeech() {
        callback?.onBeginningOfSpeech()
    }

    override fun onBufferReceived(buffer: ByteArray) {
        callback?.onBufferReceived(buffer)
    }

    override fun onEndOfSpeech() {
        callback?.onEndOfSpeech()
    }

    override fun onError(error: Int) {
        callback?.onError(error)
        // Timeouts and missed matches reset the recognizer and keep listening while active
        when (error) {
            SpeechRecognizer.ERROR_SPEECH_TIMEOUT -> {
                // Cancel, re-register, then start gives a fresh session; createRecognizer also
                // sends onPrepared again. The restart is skipped once stopRecognition has cleared
                // isActive.
                cancelRecognition()
                createRecognizer()
                if (isActive) startRecognition()
            }
            SpeechRecognizer.ERROR_NO_MATCH -> {
                cancelRecognition()
                createRecognizer()
                if (isActive) startRecognition()
            }
            SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> {
                // Busy only cancels without restarting, so listening stays off even if isActive is
                // still true, until startRecognition is called again.
                cancelRecognition()
            }
        }
    }

    override fun onEvent(eventType: Int, params: Bundle) {
        callback?.onEvent(eventType, params)
    }

    override fun onPartialResults(results: Bundle) {
        // A bundle without a recognition list is dropped silently.
        results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
            ?.let { callback?.onPartialResults(it) }
    }

    override fun onReadyForSpeech(params: Bundle) {
        callback?.onReadyForSpeech(params)
    }

    override fun onResults(results: Bundle) {
        // Scores may be null when the recognizer gives none; the matches are still forwarded. With
        // null matches nothing is sent, but listening still restarts while active.
        val matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
        val scores = results.getFloatArray(SpeechRecognizer.CONFIDENCE_SCORES)
        if (matches != null) {
            callback?.onResults(matches, scores)
        }
        if (isActive) startRecognition()
    }

    override fun onRmsChanged(rmsdB: Float) {
        callback?.onRmsChanged(rmsdB)
    }

    fun startRecognition() {
        // The flag is set before listening so that results or errors arriving from this session
        // see it and restart.
        isActive = true
        speech.startListening(recognizerIntent)
    }

    fun stopRecognition() {
        // Clearing the flag first stops the automatic restarts in onResults and onError;
        // stopListening still lets speech captured so far be recognized and delivered.
        isActive = false
        speech.stopListening()
    }
}
