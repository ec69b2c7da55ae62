/*
 * Base class for fragments that show the answer UI for one question. On attach it takes the host
 * activity as its AnswerListener, and on view creation it reads the question id and any saved
 * slider selection from the arguments. Subclasses call the result methods, which first report the
 * answer to the listener and then ask it to move on. doneSelectType only reports. Each report
 * dereferences questionId with !!, so it must be set first.
 */
package com.melvoto.diary.Lastest.Activity.GaldeMex.AnswerFragments

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.diary.CloudImage2
import com.lorvotro.galdemex.DataTypes.Types.AnswerDataType
import com.lorvotro.galdemex.DataTypes.Types.Handwritten
import com.lorvotro.galdemex.DataTypes.Types.SelectSliderAnswerType
import handwriting.HandWritingResult
import java.util.Date

public abstract class BaseAnswerFragment : Fragment() {

    private val TAG = BaseAnswerFragment::class.simpleName

    var questionId: String? = null
    var state_select: ArrayList<SelectSliderAnswerType>? = null

    var answerListener: AnswerListener? = null

    val KEY_ANS : String = "KEY_ANS"
    val KEY_QUESTION_ID = "KEY_QUESTION_ID"
    private val KEY_JOURNA_STATE = "KEY_JOURNAL_STATE"

    abstract fun isDone(): Boolean

    abstract fun nextPage()

    abstract fun done()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Rethrows with a clearer message when the activity does not implement AnswerListener,
            // so a fragment in the wrong host fails at attach time instead of on its first answer.
            answerListener = activity as AnswerListener
        } catch (e: ClassCastException) {
            throw ClassCastException(
                    activity.toString() + " must implement AnswerListener"
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both reads use arguments!!, so the fragment needs an arguments bundle; state_select
        // stays null when no selection was saved under the state key.
        questionId = arguments!!.getString(KEY_QUESTION_ID)
        state_select = (arguments!!.getSerializable(KEY_JOURNA_STATE)) as ArrayList<SelectSliderAnswerType>?

    }

    fun resultSelectType(next: ArrayList<String>?, answers: ArrayList<SelectSliderAnswerType>) {
        var nextOverrideQuestions: ArrayList<String>? = null

        // The answer's override list is used only when exactly one answer was chosen; with two
        // answers and an explicit next list, the override passed on is null.
        if (answers.size == 1) {
            if (answers.get(0).next_overide_Q != null) {
                nextOverrideQuestions = answers.get(0).next_overide_Q
            }
        }

        if (answerListener != null) {
            answerListener!!.selectAnswerType(questionId!!, answers)
        }

        if (next != null) {
            nextQuestion(next, nextOverrideQuestions)
        } else {
            // With no explicit list, navigation uses the first answer's own next and
            // next_overide_Q, so answers must not be empty here.
            nextQuestion(answers.get(0))
        }

    }

    fun doneSelectType( answers: ArrayList<SelectSliderAnswerType>) {

        if (answerListener != null) {
            answerListener!!.selectAnswerType(questionId!!, answers)
        }
    }

    fun resultTextType(next: ArrayList<String>?, nextOverrideQuestions: ArrayList<String>?) {
        // A null next list makes this call do nothing: the listener hears neither the text answer
        // nor a navigation request.
        if (next != null) {
            if (answerListener != null) {
                answerListener!!.textAnswerType(questionId!!)
            }
            nextQuestion(next, nextOverrideQuestions)
        }

    }

    fun resultHandWritingScanningType(handWritten: Handwritten, handWritingResult: HandWritingResult) {
        if (answerListener != null) {
            answerListener!!.handWritingType(handWritingResult)
        }
        nextQuestion(handWritten.next, null)
    }

    fun resultHandWritingValidationType(journalId: String, dateObject: Date,
                                        message: String, cloudStorageImages:HashMap<String, CloudImage2> ) {
        if (answerListener != null) {
            answerListener!!.saveHandWritingJournal(journalId, dateObject,  message, cloudStorageImages)
        }
    }


    private fun nextQuestion(next: ArrayList<String>?, nextOverrideQuestions: ArrayList<String>?) {
        if (answerListener != null) {
             answerListener!!.nextQuestion(next, nextOverrideQuestions)
        }
    }

    private fun nextQuestion(type: AnswerDataType) {
        nextQuestion(type.next, type.next_overide_Q)
    }

    fun showToastMessage(id: Int) {
        Toast.makeText(activity, getString(id), Toast.LENGTH_LONG).show()
    }

}
