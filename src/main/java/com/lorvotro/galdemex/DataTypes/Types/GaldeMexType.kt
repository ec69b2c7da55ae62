package com.lorvotro.galdemex.DataTypes.Types

/**
 * One page of a guide: its candidate questions (q) and hints, whether it is the last page, the
 * frequency id after which Done may show (next_freq_dailyid), and whether the next page is picked
 * by the day of the year (next_idx_daynum_picker).
 */
abstract class GaldeMexType : AnswerDataType() {
    var q: ArrayList<String>? = null
    var hint: ArrayList<String>? = null
    var last: Boolean = false
    var next_freq_dailyid: String? = null
    var next_idx_daynum_picker: Boolean = false

    abstract val dataType: GaldeMexDataType
}
