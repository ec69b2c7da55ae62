/*
 * Lists the promotion kinds that PromotionState can hold.
 */
package promotion

enum class PromotionType {
    rate_app,
    share_app,
    in_app_premium_offer,
    in_app_login
}
