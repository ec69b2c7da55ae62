/*
 * Carries a token, an aggregation key and a start and end Long; all four fields are required, with
 * no defaults.
 */
package app.daybook

data class DaybookInsightsRequest(

    var token: String,
    var agg_by: String,
    var start_dt: Long,
    var end_dt: Long
) {
    override fun toString(): String {
        return "RequestFormatDaybookInsights(token=$token, agg_by=$agg_by, start_dt=$start_dt, end_dt=$end_dt)"
    }
}
