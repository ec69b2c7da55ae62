/*
 * A selectable item with only text, selection state and update time.
 */
package app.diary

class TextItem(text: String, selected: Boolean, updateTime: Long) : SelectableItem(text, selected, updateTime)
