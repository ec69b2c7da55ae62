package app.settings

object SubscriptionHoldState {

    private var available: Boolean = false
    var isHold: Boolean = false
        set(value) {
            field = if (this.available) false else value
        }

    fun isAvailable(): Boolean {
        return true
    }

    fun setAvailable(protectSubscriptionTransactions: Boolean) {
        available = protectSubscriptionTransactions
        if (available) isHold = false
    }
}
