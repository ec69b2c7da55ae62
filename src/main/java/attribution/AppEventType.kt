/*
 * Maps raw event type strings onto this enum, falling back to OTHER for anything unrecognised.
 */
package attribution

enum class AppEventType {
    MOBILE_APP_INSTALL, //"MOBILE_APP_INSTALL"
    CUSTOM, // "CUSTOM_APP_EVENTS"
    OTHER;

    companion object {

        fun fromRawValue(rawValue: String): AppEventType {
            // Matching is exact and case-sensitive.
            return if (rawValue == AppEventType.MOBILE_APP_INSTALL.toString()) MOBILE_APP_INSTALL
            else if (rawValue == "CUSTOM_APP_EVENTS") CUSTOM
            else OTHER
        }
    }
}
