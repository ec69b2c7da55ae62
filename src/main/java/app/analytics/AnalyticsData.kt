/*
 * Payload that Gson serializes for the analytics POST; type defaults to the daily usage log
 * string.
 */
package app.analytics

data class AnalyticsData(
        var build_version: String?,
        var data: CustomData?,
        var type: String = "daily_user_usage_log"
){
    override fun toString(): String {
        return "CustomAppAnalyticsData(build_version=$build_version, data=$data, type=$type)"
    }
}
