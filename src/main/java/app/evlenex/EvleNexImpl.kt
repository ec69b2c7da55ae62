/*
 * Reads stored bytes for a key, decrypts them and parses the resulting text as JSON into
 * PurchaseDetails.
 */
package app.evlenex

import app.billing5.Encryptor
import app.billing5.PurchaseDetails
import app.preferences.ByteMapReader
import com.google.gson.Gson

class EvleNexImpl(
    val getSharePreferenceEncryption: ByteMapReader,
    val encryption: Encryptor
) : EvleNex {
    private val TAG = EvleNexImpl::class.simpleName

    /**
     * A missing stored value, a null decrypt result or a null parse result all fall through to the
     * final null.
     */
    override fun get(type: String): PurchaseDetails? {
        getSharePreferenceEncryption.get(type)?.let {
            encryption.decrypt(it)?.let {
                // The decrypted bytes are turned into text with the platform default charset.
                Gson().fromJson(String(it), PurchaseDetails::class.java)?.let {
                    return it
                }
            }
        }
        return null
    }
}
