package com.lorvotro.galdemex.DataTypes.Types

/** A page that reads text from up to max_cnt photos of handwriting through the api_url service. */
class Handwritten : GaldeMexType() {
    var api_url: String? = null
    var max_cnt: Int = 1

    override val dataType: GaldeMexDataType
        get() = GaldeMexDataType.HANDWRITTEN
}
