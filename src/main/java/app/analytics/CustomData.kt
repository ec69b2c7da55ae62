/*
 * Timestamp and anonymity flag, nested as data in the analytics payload.
 */
package app.analytics

data class CustomData(
        var dt: Long,
        var anonymous_flg: String?
){
    override fun toString(): String {
        return "CustomAppAnalyticsCustomData(dt=$dt, anonymous_flg=$anonymous_flg)"
    }
}
