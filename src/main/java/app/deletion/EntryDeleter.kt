package app.deletion

/**
 * Deletes a full entry across its document, image, tag, daybook, and cache artifacts.
 */
interface EntryDeleter {
    /**
     * The result reports whether deletion succeeded; document may be null.
     */
    fun delete(document: String?): Boolean
}
