package com.lorvotro.galdemex.DataTypes.Types

import java.io.Serializable

/**
 * Where a page or an answer leads: the candidate next page ids (one is picked) and the override
 * question ids for the next page.
 */
open class AnswerDataType : Serializable {
    var next: ArrayList<String>? = null
    var next_overide_Q: ArrayList<String>? = null
}
