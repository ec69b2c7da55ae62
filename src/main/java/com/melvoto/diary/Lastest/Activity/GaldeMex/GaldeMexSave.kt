/*
 * Bundles a questionnaire session for saving: the questions by key, the user_navigating_questions
 * list and the saved slider selections per key; toString labels its output User_Save and lists all
 * three fields.
 */
package com.melvoto.diary.Lastest.Activity.GaldeMex

import com.lorvotro.galdemex.DataTypes.Types.GaldeMexType
import com.lorvotro.galdemex.DataTypes.Types.SelectSliderAnswerType

data class GaldeMexSave (

        val questions : HashMap<String, GaldeMexType>,
        val user_navigating_questions : ArrayList<String>,
        val userSelectState : HashMap<String, ArrayList<SelectSliderAnswerType>>

) {
        override fun toString(): String {
                return "User_Save(" +
                        "questions=$questions, " +
                        "user_navigating_questions=$user_navigating_questions, " +
                        "userSelectState=$userSelectState)"
        }
}
