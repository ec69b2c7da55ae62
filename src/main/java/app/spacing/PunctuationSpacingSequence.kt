/*
 * A four-step rule: two SpaceEdits followed by two TextEdits. match accepts a window that fits
 * these edits, whose text grew by one character, and whose final text has a space just past the
 * starting selection. apply copies the starting text, inserts a space where it first differs from
 * the final text, and returns a TextEdit selecting that space.
 */
package app.spacing

import android.text.SpannableStringBuilder
import app.edit.SpaceEdit
import app.edit.TextEdit
import app.sequence.Sequence
import app.sequence.SequenceRule
import app.text.TextState
import app.text.TextStep
import org.apache.commons.lang3.StringUtils

class PunctuationSpacingSequence: SequenceRule() {
    /**
     * The character checked in match and inserted in apply; spaceString is its one-character
     * string form.
     */
    private val space: Char = ' '
    private val spaceString: String = "$space"

    init {
        val spaceEdit = SpaceEdit.Builder().build()
        val spaceEdit2 = SpaceEdit.Builder().build()

        val combineEdit1 = TextEdit.Builder().build()
        val combineEdit2 = TextEdit.Builder().build()

        initialize()
        addEdit(
            edit = spaceEdit
        )
        addEdit(
            edit=spaceEdit2
        )
        addEdit(
            edit = combineEdit1
        )
        addEdit(
            edit = combineEdit2
        )
    }

    override fun match(window: Sequence<TextStep>): MatchResult {
        // The window must hold exactly four steps, one per registered edit.
        if (getEdits().size != window.size) return MatchResult.SEQUENCE_NOT_FOUND
        if(!matchesEdits(window)) return MatchResult.SEQUENCE_NOT_FOUND

        val startStep = window.first()
        val endStep = window.last()

        val codeText: SpannableStringBuilder? = startStep.before.getText()
        val selectedText: CharSequence? = endStep.after.getText()

        if (codeText != null){
            // Only a net one-character insertion passes, e.g. 6 characters before and 7 after.
            if (codeText.length == selectedText!!.length - 1){
                val endOfText = endStep.after.getText()!!

                // The index is the end of the starting selection; with cursor 2 and length 1,
                // index 3 of the final text must be a space.
                val charAt_cursorPosition = endOfText[startStep.before.getCursorPosition() + startStep.before.getCursorLength()]

                if (charAt_cursorPosition == space){

                    // Whether the queue is cleared depends on clearsQueue for the starting state.
                    return if (clearsQueue(startStep.before)){
                        MatchResult.SEQUENCE_FOUND_CLEAR_QUEUE
                    }else{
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

        // After a successful match the lengths differ, so this is the first mismatching index,
        // e.g. "a,b" against "a, b" gives 2.
        val edit = StringUtils.indexOfDifference(codeText, selectedText)
        codeText?.insert(edit, spaceString)

        editBuilder.setAfter(TextState(codeText))

        val action = editBuilder.build()

        //let me overwrite the cursorposition
        action.cursorPosition = edit
        // The returned step selects the single inserted space.
        action.cursorLength = 1

        return action
    }
}
