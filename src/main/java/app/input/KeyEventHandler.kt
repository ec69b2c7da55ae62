package app.input

import android.view.KeyEvent
import modifier.KeyInputModifier
import modifier.ModifierLocalProvider
import ui.ModifierElement

/**
 * Serves as a modifier element and, by its type argument, provides itself as its own
 * modifier-local value.
 */
class KeyEventHandler : KeyInputModifier, ModifierLocalProvider<KeyEventHandler>, ModifierElement {

    // Key events are not handled here: every call ends in a NullPointerException.
    fun onKeyEvent(keyEvent: KeyEvent): Boolean {
        throw NullPointerException()
    }
}
