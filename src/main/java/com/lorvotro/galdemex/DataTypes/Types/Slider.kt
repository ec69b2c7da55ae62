package com.lorvotro.galdemex.DataTypes.Types

/** A slider page over the answers keyed "1" to "n"; default is the 1-based starting answer. */
class Slider : GaldeMexType() {
    var ans: HashMap<String, SelectSliderAnswerType>? = null
    var default: Int? = null

    override val dataType: GaldeMexDataType
        get() = GaldeMexDataType.SLIDER
}
