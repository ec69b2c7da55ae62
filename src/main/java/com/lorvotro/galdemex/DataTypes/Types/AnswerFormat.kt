package com.lorvotro.galdemex.DataTypes.Types

import java.io.Serializable

/** How an answer is written into the entry: text with #REPLACEHERE# standing for the value. */
class AnswerFormat : Serializable {
    var text: String? = null
}
