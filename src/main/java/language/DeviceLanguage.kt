/*
 * Contract for reading the device language code and checking whether it is English.
 */
package language

interface DeviceLanguage {
    fun getDeviceLanguageIso(): String
    fun isEnglish(): Boolean
}
