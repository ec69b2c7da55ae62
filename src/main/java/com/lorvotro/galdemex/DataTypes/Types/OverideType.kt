package com.lorvotro.galdemex.DataTypes.Types

import java.io.Serializable

/** An override question: value is the question text used in place of a randomly picked one. */
class OverideType : Serializable {
    var value: String? = null
}
