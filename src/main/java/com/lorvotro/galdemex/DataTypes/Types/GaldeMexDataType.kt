package com.lorvotro.galdemex.DataTypes.Types

/** The kinds of guide pages. */
enum class GaldeMexDataType {
    TEXT,
    SELECT,
    SLIDER,
    HANDWRITTEN,
    HANDWRITTENVALIDATION
}
