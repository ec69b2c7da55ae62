/*
 * Holds the insight payload as nullable maps and lists that default to null, so any field absent
 * from a response stays null; one map nests a second level of string keys to floats.
 */
package app.daybook

import java.util.ArrayList
import java.util.HashMap

data class DaybookInsightsJson(
    var act_mood_agg_json: HashMap<String, Float>? = null,
    var period_mood_agg_json: HashMap<String, Float>? = null,
    var mood_cnt_json: HashMap<String, Int>? = null,
    var pos_act_list: ArrayList<String>? = null,
    var neg_act_list: ArrayList<String>? = null,
    var act_cnt_json: HashMap<String, Int>? = null,
    var period_act_mood_agg_json: HashMap<String, HashMap<String, Float>>? = null
) {
    /**
     * Lists every field under its own label, and a null field prints as "null".
     */
    override fun toString(): String {
        return "Response_Json(act_mood_agg_json=$act_mood_agg_json, period_mood_agg_json=$period_mood_agg_json, mood_cnt_json=$mood_cnt_json, pos_act_list=$pos_act_list, neg_act_list=$neg_act_list, act_cnt_json=$act_cnt_json, period_act_mood_agg_json=$period_act_mood_agg_json)"
    }
}
