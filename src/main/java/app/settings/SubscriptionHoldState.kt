/*
 * Holds process-wide premium-availability and subscription-hold flags and enforces that hold can
 * be true only while availability is false. The JvmName renames keep the property accessors from
 * clashing on the JVM with the same-named functions.
 */
package app.settings

object SubscriptionHoldState {

    private var available: Boolean = false
    @get:JvmName("isHoldFlag") @set:JvmName("setHoldFlag")
    var isHold: Boolean = false
        set(value) {
            // Example: with available true, setHold(true) stores false; with available false it
            // stores the given value.
            field = if (this.available) false else value
        }

    // Kotlin callers also read and write the premium flag as properties; z is the same flag.
    @get:JvmName("isAvailableFlag") @set:JvmName("setAvailableFlag")
    var isAvailable: Boolean
        get() = available
        set(value) = setAvailable(value)

    var z: Boolean
        get() = available
        set(value) = setAvailable(value)

    @get:JvmName("isZFlag")
    val isZ: Boolean
        get() = available

    fun isZ(): Boolean = available

    fun isHold(): Boolean = isHold

    fun setHold(hold: Boolean) {
        isHold = hold
    }

    fun isAvailable(): Boolean {
        return available
    }

    fun setAvailable(protectSubscriptionTransactions: Boolean) {
        available = protectSubscriptionTransactions
        if (available) isHold = false
    }
}
