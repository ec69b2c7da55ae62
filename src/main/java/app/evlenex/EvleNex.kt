/*
 * Looks up stored purchase details by a type key, returning null if none are found.
 */
package app.evlenex

import app.billing5.PurchaseDetails

interface EvleNex {
    fun get(type: String): PurchaseDetails?
}
