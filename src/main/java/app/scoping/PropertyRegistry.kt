/*
 * Keeps a map of named property values for one Koin instance.
 */
package app.scoping

import org.koin.mp.KoinPlatformTools

class PropertyRegistry(private val _koin: org.koin.core.Koin) {

    private val values: MutableMap<String, Any?> = KoinPlatformTools.safeHashMap()

}
