package com.lorvotro.galdemex.DataTypes.Types

/** The page where the text read from handwriting is checked and saved. */
class HandwrittenValidation : GaldeMexType() {
    override val dataType: GaldeMexDataType
        get() = GaldeMexDataType.HANDWRITTENVALIDATION
}
