/*
 * Holds a single process-wide promotion type, which setType replaces and clear resets to null.
 */
package promotion

object PromotionState {
    private var type: PromotionType? = null
    val inAppType:PromotionType?
        get() = type

    fun setType(type: PromotionType) {
        PromotionState.type = type
    }

    fun clear(){
        type = null
    }
}
