package speech

/**
 * Receives the text recognised by speech to text.
 */
interface SpeechResultListener {
    fun onSpeechResults(text: String)
}
