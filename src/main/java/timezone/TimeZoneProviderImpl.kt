package timezone

import app.timezone.TimeZoneProvider
import java.util.TimeZone

class TimeZoneProviderImpl : TimeZoneProvider {
    /**
     * The device's current default zone id, e.g. "Asia/Tokyo".
     */
    override fun getUserTimeZone(): String = TimeZone.getDefault().id
}
