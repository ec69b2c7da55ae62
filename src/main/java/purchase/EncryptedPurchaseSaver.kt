/*
 * Persists purchase details by serializing them to JSON with Gson, encrypting that text, and
 * storing the result under the fixed key "premium".
 */
package purchase

import app.billing5.Encryptor
import app.billing5.PurchaseDetails
import app.storage.KeyValueStore
import com.google.gson.Gson

class EncryptedPurchaseSaver(
    private val encryption: Encryptor,
    private val saveSharedPreferenceEncryption: KeyValueStore
) : PurchaseSaver {
    private val TAG = EncryptedPurchaseSaver::class.simpleName

    override fun save(purchaseDetails: PurchaseDetails) {
        saveSharedPreferenceEncryption.save(
            "premium",
            encryption.encrypt(Gson().toJson(purchaseDetails))
        )
    }

}
