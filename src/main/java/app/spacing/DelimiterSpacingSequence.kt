/*
 * A three-step rule of SpaceEdit, ClosingEdit and TextEdit. match needs the window to fit these
 * edits, the final text to keep the starting length, and the middle step's current text to hold
 * MarkerCharacter at its cursor. apply inserts the marker into a copy of the first text at the
 * starting cursor and selects it. A match here never asks to clear the queue.
 */
package app.spacing

import android.text.SpannableStringBuilder
import app.edit.ClosingEdit
import app.edit.SpaceEdit
import app.edit.TextEdit
import app.marker.MarkerCharacter
import app.sequence.Sequence
import app.sequence.SequenceRule
import app.text.TextState
import app.text.TextStep

class DelimiterSpacingSequence: SequenceRule() {
    init {
        val spaceEdit = SpaceEdit.Builder().build()
        val addLastCharacter = ClosingEdit.Builder().build()
        val addCloseCharacter = TextEdit.Builder().build()

        initialize()

        addEdit(
            edit = spaceEdit
        )
        addEdit(
            edit = addLastCharacter,
        )
        addEdit(
            edit = addCloseCharacter
        )
    }

    override fun match(window: Sequence<TextStep>): MatchResult {
        // The window must hold exactly as many steps as registered edits, three here.
        if (getEdits().size != window.size) return MatchResult.SEQUENCE_NOT_FOUND
        if (!matchesEdits(window)) return MatchResult.SEQUENCE_NOT_FOUND

        val startStep = window.first()
        val endStep = window.last()
        // With three steps, index 1 is the middle one.
        val middleStep = window[1]

        val codeText: SpannableStringBuilder? = startStep.before.getText()
        val selectedText: CharSequence? = endStep.after.getText()

        return if (codeText != null) {
            // Equal lengths mean the text size is unchanged overall, e.g. 5 characters before and
            // after.
            if (codeText.length == selectedText!!.length) {
                if (middleStep.current.getText()!![middleStep.current.getCursorPosition()] == MarkerCharacter.asChar()){
                    return MatchResult.SEQUENCE_FOUND
                }
                else{
                    MatchResult.SEQUENCE_NOT_FOUND
                }
            } else {
                MatchResult.SEQUENCE_NOT_FOUND
            }
        } else {
            MatchResult.SEQUENCE_NOT_FOUND
        }
    }

    override fun apply(window: Sequence<TextStep>): TextStep {
        val editBuilder = TextEdit.Builder()

        val startStep = window.first()

        val codeText = startStep.before.copyText()
        // The marker goes where the cursor stood before the first step; cursor 3 in "abcd" gives
        // "abc", the marker, then "d".
        val curserPosition = startStep.before.getCursorPosition()

        codeText?.insert(
            curserPosition,
            MarkerCharacter.asString()
        )

        editBuilder.setAfter(TextState(codeText))

        val action = editBuilder.build()

        //let me overwrite the cursorposition
        action.cursorPosition = curserPosition
        // The new step selects exactly the inserted marker.
        action.cursorLength = 1

        return action
    }
}
