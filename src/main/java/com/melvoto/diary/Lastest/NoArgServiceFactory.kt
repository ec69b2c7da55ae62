package com.melvoto.diary.Lastest

import timezone.TimeZoneProvider
import timezone.TimeZoneProviderImpl

object NoArgServiceFactory : (vr.a_2, sr.a_2) -> TimeZoneProvider {
    /**
     * TimeZoneProviderImpl has no dependencies, so each call creates a separate provider.
     */
    override fun invoke(scope: vr.a_2, params: sr.a_2): TimeZoneProvider =
        TimeZoneProviderImpl()
}
