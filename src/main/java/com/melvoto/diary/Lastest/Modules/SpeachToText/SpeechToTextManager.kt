/*
 * Implements the controller on top of SpeechRecognitionEngine and serves as that engine's
 * callback. start builds the engine on first use, has it check availability, then startMic either
 * begins listening behind a loading indicator or tells the listener recognition is unsupported.
 * Only onPrepared and onResults carry behaviour; other engine events are ignored. stop halts
 * listening and hides loading, and destroy releases the engine so the next start builds a new one.
 * Signals sent before setOnListener are dropped.
 */
package com.melvoto.diary.Lastest.Modules.SpeachToText

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.google.firebase.crashlytics.FirebaseCrashlytics

class SpeechToTextManager(
    val application: Application
) :
    SpeechToTextController,
    SpeechRecognitionCallback {
    private val TAG = SpeechToTextManager::class.simpleName

    /**
     * Set only by onPrepared; stays false until the engine's availability check reports.
     */
    private var speachRecognitionReady = false

    private fun log(text: String) {
        FirebaseCrashlytics.getInstance().log(text)
    }

    private fun logException(exception: Exception) {
        FirebaseCrashlytics.getInstance().recordException(exception)
    }

    /**
     * Does nothing when the engine is already active, so repeated start calls do not restart
     * listening or show loading twice.
     */
    private fun startMic() {
        if (speachRecognitionReady) {
            speachRecognizationEngine?.let {
                if (!it.isActive) {
                    listener?.showSpeachLoading()
                    speachRecognizationEngine?.startRecognition()
                    speachRecognizationEngine!!.isActive = true
                }
            }
        } else {
            listener?.speachToTextNotSupported()
        }
    }

    private var speachRecognizationEngine: SpeechRecognitionEngine? = null
    private var listener: SpeechToTextController.SpeechToTextListener? = null

    override fun destroy() {
        // A failure while destroying is reported to Crashlytics rather than thrown, and the engine
        // is dropped either way.
        try {
            speachRecognizationEngine?.destroyRecognizer()
        } catch (exception: Exception) {
            logException(exception)
        }
        // With the engine gone, the next start creates and prepares a fresh one.
        speachRecognizationEngine = null
    }

    override fun onBeginningOfSpeech() {
    }

    override fun onBufferReceived(buffer: ByteArray) {
    }

    override fun onEndOfSpeech() {
    }

    override fun onError(errorCode: Int) {
    }

    override fun onEvent(eventType: Int, params: Bundle) {
    }

    override fun onKeywordDetected() {
    }

    override fun onPartialResults(results: List<String>) {
    }

    /**
     * Also runs again each time the engine re-creates itself after a timeout or no-match error.
     */
    override fun onPrepared(status: RecognitionStatus) {
        when (status) {
            RecognitionStatus.SUCCESS -> {
                speachRecognitionReady = true
            }
            RecognitionStatus.UNAVAILABLE -> {
                speachRecognitionReady = false
            }
        }
    }

    override fun onReadyForSpeech(params: Bundle) {
    }

    /**
     * The results are alternative readings of one utterance, best first; only the first is sent,
     * e.g. ["hi there", "high there"] gives "hi there". An empty list sends nothing.
     */
    override fun onResults(results: List<String>, scores: FloatArray?) {
        var text: String? = null
        results.take(1).forEach {
            if (text == null) {
                text = it
            } else {
                text += (" $it")
            }
        }
        text?.let {
            listener?.speachResultText(it)
        }
    }

    override fun onRmsChanged(rmsdB: Float) {
    }

    override fun setOnListener(listener: SpeechToTextController.SpeechToTextListener) {
        this.listener = listener
    }

    override fun start(activity: Activity) {
        if (null == speachRecognizationEngine) {
            speachRecognizationEngine = SpeechRecognitionEngine(activity, this)
            // createRecognizer reports through onPrepared before returning, so the ready flag is
            // already set when startMic checks it.
            speachRecognizationEngine!!.createRecognizer()
        }

        startMic()
    }

    override fun stop() {
        // Loading is hidden only when an engine exists; with no engine the call does nothing.
        speachRecognizationEngine?.let {
            speachRecognizationEngine?.stopRecognition()
            listener?.removeSpeachLoading()
        }
    }
}
