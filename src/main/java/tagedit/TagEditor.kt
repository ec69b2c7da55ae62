/*
 * Declares renaming and deleting tags and changing a tag's emoji, plus name validation. Results go
 * to a listener that can show progress, report each success or receive an error message.
 */
package tagedit

interface TagEditor {
    fun setOnListener(listener: TagEditorListener)
    fun renameTag(oldName: String, tagName: String)
    fun deleteTag(tagName: String)
    fun renameEmoji(tagName: String, emoji: String)
    fun getTagsInvalidMessage(): String
    fun isValidTagName(newTagName: String): Boolean
    interface TagEditorListener {
        fun sucessfullyRenameTag(newName: String)
        fun sucessfullyDeletedTag()
        fun sucessfullyRenameEmoji(emoji: String)
        fun showProgress()
        fun failedEditTag(error: String)
    }
}
