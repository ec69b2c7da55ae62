/*
 * A three-step rule: a SpaceEdit followed by two TextEdits. match accepts a window whose steps fit
 * these edits, whose text grew by exactly one character, and whose final text holds
 * MarkerCharacter at the starting cursor. apply then copies the starting text and inserts the
 * marker where it first differs from the final text, returning one TextEdit that selects it.
 */
package app.spacing

import android.text.SpannableStringBuilder
import app.edit.SpaceEdit
import app.edit.TextEdit
import app.marker.MarkerCharacter
import app.sequence.Sequence
import app.sequence.SequenceRule
import app.text.TextState
import app.text.TextStep
import org.apache.commons.lang3.StringUtils

class ClosingPunctuationSequence: SequenceRule() {
    init {
        val typeClosingEdit = SpaceEdit.Builder().build()
        val addLastCharacter = TextEdit.Builder().build()
        val addCloseCharacter = TextEdit.Builder().build()

        // Edits are registered after initialize in this order, so the rule only considers windows
        // of exactly three steps.
        initialize()

        addEdit(
            edit = typeClosingEdit
        )
        addEdit(
            edit = addLastCharacter
        )
        addEdit(
            edit = addCloseCharacter
        )
    }

    override fun match(window: Sequence<TextStep>): MatchResult {
        // The window length must equal the number of registered edits before the per-step check
        // runs.
        if (getEdits().size != window.size) return MatchResult.SEQUENCE_NOT_FOUND
        if (!matchesEdits(window)) return MatchResult.SEQUENCE_NOT_FOUND

        val startStep = window.first()
        val endStep = window.last()

        val codeText: SpannableStringBuilder? = startStep.before.getText()
        val selectedText: CharSequence? = endStep.after.getText()

        if (codeText != null){
            // Only a net one-character insertion passes, e.g. 4 characters before and 5 after.
            if (codeText.length == selectedText!!.length - 1){
                val firstElement = startStep.before
                val beginCharacter = endStep.after.getText()!!

                // The starting cursor index is read in the final text, so the new character must
                // sit right at the old cursor.
                val charactorAfterCursorPosition = beginCharacter[firstElement.getCursorPosition()]

                if (charactorAfterCursorPosition == MarkerCharacter.asChar()){
                    // Whether the queue is cleared depends on clearsQueue for the starting state.
                    return if (clearsQueue(firstElement)){
                        MatchResult.SEQUENCE_FOUND_CLEAR_QUEUE
                    }else {
                        MatchResult.SEQUENCE_FOUND
                    }
                }
            }
        }

        return MatchResult.SEQUENCE_NOT_FOUND
    }

    override fun apply(window: Sequence<TextStep>): TextStep {
        val editBuilder = TextEdit.Builder()

        val startStep = window.first()

        val codeText = startStep.before.copyText()
        val lastElement = window[window.size-1]

        val selectedText = lastElement.after.getText()

        // After a successful match the texts differ in length, so this is the first mismatching
        // index and not -1; e.g. "ab" against "a)b" gives 1.
        val edit = StringUtils.indexOfDifference(codeText, selectedText)
        codeText?.insert(edit, MarkerCharacter.asString())

        editBuilder.setAfter(TextState(codeText))

        val action = editBuilder.build()

        //let me overwrite the cursorposition
        action.cursorPosition = edit
        // The returned step selects the one inserted marker character at that index.
        action.cursorLength = 1

        return action
    }
}
