package app.billing5

/**
 * Encrypts text into named byte values (ready for a KeyValueStore) and decrypts them back.
 */
interface Encryptor {
    fun encrypt(text: String): HashMap<String, ByteArray>

    /**
     * Null when the values cannot be decrypted.
     */
    fun decrypt(map: HashMap<String, ByteArray>): ByteArray?
}
