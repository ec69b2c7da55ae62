/*
 * Outcome reported through onPrepared: whether this device offers speech recognition.
 */
package com.melvoto.diary.Lastest.Modules.SpeachToText

enum class RecognitionStatus {
    SUCCESS,
    UNAVAILABLE
}
