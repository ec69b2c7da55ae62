/*
 * Names the three tag edits whose server reply EditTagPresenter applies locally.
 */
package unnamed

enum class TagOperation { Rename, Delete, RenameEmoji }
