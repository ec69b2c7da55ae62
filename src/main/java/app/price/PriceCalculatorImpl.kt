/*
 * Computes a rounded discount percentage from two micro amounts, or null when nothing is saved.
 */
package app.price

import kotlin.math.roundToInt

class PriceCalculatorImpl : PriceCalculator {
    override fun getDiscountOffPercentage(price: Long, originalPrice: Long): Int? {
        if (originalPrice <= 0 || price >= originalPrice) return null
        return ((originalPrice - price) * 100.0 / originalPrice).roundToInt()
    }
}
