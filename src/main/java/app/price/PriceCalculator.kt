package app.price

/**
 * Price arithmetic for the premium page; amounts are in micros of the same currency.
 */
interface PriceCalculator {
    /**
     * Whole percent saved by paying price instead of originalPrice, e.g. 29_990_000 against
     * 59_880_000 gives 50. Null when there is no saving.
     */
    fun getDiscountOffPercentage(price: Long, originalPrice: Long): Int?
}
