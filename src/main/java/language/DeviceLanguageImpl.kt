/*
 * Reports the default locale's language code, read afresh on each call, and whether it equals the
 * code Locale gives for "en".
 */
package language

import java.util.Locale

class DeviceLanguageImpl : DeviceLanguage {

    private val TAG = DeviceLanguageImpl::class.simpleName

    private fun getLocale(): Locale {
        return Locale.getDefault()
    }

    override fun getDeviceLanguageIso(): String {
        return getLocale().language
    }

    override fun isEnglish(): Boolean {
        return getDeviceLanguageIso() == Locale("en").language
    }
}
