package app.timezone

/**
 * Gives the device's time zone id (e.g. "Europe/Berlin") to send to the backend.
 */
interface TimeZoneProvider {
    fun getUserTimeZone(): String
}
