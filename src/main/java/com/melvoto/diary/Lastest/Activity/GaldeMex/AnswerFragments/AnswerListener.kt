/*
 * Callbacks that the host activity of an answer fragment must implement. BaseAnswerFragment casts
 * its activity to this type and sends answers, handwriting results and navigation requests through
 * it, so the activity decides which question comes next.
 */
package com.melvoto.diary.Lastest.Activity.GaldeMex.AnswerFragments

import app.diary.CloudImage2
import com.lorvotro.galdemex.DataTypes.Types.SelectSliderAnswerType
import handwriting.HandWritingResult
import java.util.Date

public interface AnswerListener {
    /**
     * Either list may be null, and BaseAnswerFragment passes both through unchanged.
     */
    public fun nextQuestion(next: ArrayList<String>?, nextOverrideQuestions: ArrayList<String>?)
    public fun selectAnswerType(questionId: String, answers: ArrayList<SelectSliderAnswerType>)
    public fun textAnswerType(questionId: String)
    public fun showDoneButton()
    public fun handWritingType(
        handWritingResult: HandWritingResult
    )
    public fun saveHandWritingJournal(journalId: String, dateObject: Date,
                                      message: String, cloudStorageImages:HashMap<String, CloudImage2>)
}
