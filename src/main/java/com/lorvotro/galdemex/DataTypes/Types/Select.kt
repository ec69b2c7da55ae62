package com.lorvotro.galdemex.DataTypes.Types

/**
 * A page of answers to pick from (one, or several when mutiselect). add_ans is the template for
 * answers the user adds, which are kept under group.
 */
class Select : GaldeMexType() {
    var ans: HashMap<String, SelectSliderAnswerType>? = null
    var add_ans: SelectSliderAnswerType? = null
    var group: String? = null
    var mutiselect: Boolean = false
    var skip_allowed: Boolean = false
    var skip_next: ArrayList<String>? = null

    override val dataType: GaldeMexDataType
        get() = GaldeMexDataType.SELECT
}
