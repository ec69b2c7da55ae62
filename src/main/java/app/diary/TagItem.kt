/*
 * A selectable item that also carries a tag_id.
 */
package app.diary

open class TagItem(val tag_id: String, text: String, selected: Boolean, updateTime: Long) : SelectableItem(text, selected, updateTime)
