package com.lorvotro.galdemex.DataTypes.Types

/**
 * A free-text page. text holds the user's answer while the guide runs; limit caps its length;
 * skip_next is followed when the page is skipped; variable maps variable names to texts with
 * #REPLACEHERE# for the answer.
 */
class Text : GaldeMexType() {
    var text: String? = null
    var limit: Long? = null
    var skip_allowed: Boolean? = null
    var skip_next: ArrayList<String>? = null
    var ans_format: AnswerFormat? = null
    var variable: HashMap<String, String>? = null

    override val dataType: GaldeMexDataType
        get() = GaldeMexDataType.TEXT
}
