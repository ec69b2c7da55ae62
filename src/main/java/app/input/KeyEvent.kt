/*
 * Returns the receiver itself, so the native key event is the platform KeyEvent.
 */
package app.input

import android.view.KeyEvent

fun KeyEvent.toNativeKeyEvent() = this
