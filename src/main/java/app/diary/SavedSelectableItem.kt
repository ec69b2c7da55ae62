/*
 * Adds a savedInLocal flag to a SelectableItem and passes the other three values up.
 */
package app.diary

class SavedSelectableItem(
    var savedInLocal: Boolean,
    text: String,
    selected: Boolean,
    updateTime: Long
): SelectableItem(text, selected, updateTime) {
}
