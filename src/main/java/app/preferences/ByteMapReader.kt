package app.preferences

/**
 * Reads encoded byte maps from named preference stores.
 */
interface ByteMapReader {
    /**
     * Returns null when the named store holds no entries at all.
     */
    fun get(name: String): HashMap<String, ByteArray>?
}
