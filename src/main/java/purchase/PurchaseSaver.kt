/*
 * Declares how purchase details are persisted, leaving the format and storage to implementations.
 */
package purchase

import app.billing5.PurchaseDetails

interface PurchaseSaver {
    fun save(purchaseDetails: PurchaseDetails)
}
