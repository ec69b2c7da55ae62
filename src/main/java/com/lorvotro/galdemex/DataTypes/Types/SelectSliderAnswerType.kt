package com.lorvotro.galdemex.DataTypes.Types

/**
 * One answer of a Select or Slider page: its value, the text and emoji shown for it, how it is
 * written into the entry, the variables it sets, whether the user typed it in (userAdded) and
 * whether it is currently selected.
 */
class SelectSliderAnswerType : AnswerDataType() {
    var value: String? = null
    var display_text: String? = null
    var emoji: String? = null
    var ans_format: AnswerFormat? = null
    var variable: HashMap<String, String>? = null
    var userAdded: Boolean = false
    var isSelected: Boolean = false
}
