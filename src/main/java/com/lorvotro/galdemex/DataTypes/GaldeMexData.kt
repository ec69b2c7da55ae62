package com.lorvotro.galdemex.DataTypes

import com.lorvotro.galdemex.DataTypes.Types.GaldeMexType
import com.lorvotro.galdemex.DataTypes.Types.OverideType

/**
 * A parsed guide: its name and id, the number of pages a run goes through (flowcnt), the possible
 * first page ids (idx), the pages by id (root), the variable names its texts may use with their
 * starting values, and the question overrides by id.
 */
class GaldeMexData {
    var name: String? = null
    var guide_id: String? = null
    var flowcnt: Int? = null
    var idx: ArrayList<String>? = null
    var root: HashMap<String, GaldeMexType>? = null
    var variable_list: ArrayList<String>? = null
    var variable: HashMap<String, String>? = null
    var override: HashMap<String, OverideType>? = null
}
