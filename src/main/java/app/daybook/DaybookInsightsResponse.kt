/*
 * Wraps the insights payload with status, unlock and error fields, all nullable with null
 * defaults, so a response missing any of them still constructs.
 */
package app.daybook

data class DaybookInsightsResponse(

    val response_json: DaybookInsightsJson? = null,
    val status: String? = null,
    val unlock_flg: String? = null,
    var unlock_desc: String? = null,
    var error: String? = null,
    var code: Int? = null
) {
    override fun toString(): String {
        return "ResponseDaybookInsights(response_json=$response_json, status=$status, unlock_flg=$unlock_flg, unlock_desc=$unlock_desc, error=$error, code=$code)"
    }
}
