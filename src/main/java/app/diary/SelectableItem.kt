/*
 * Holds an item's text, whether it is selected, and its update time.
 */
package app.diary

open class  SelectableItem (
    val text:String,
    var selected: Boolean,
    var updateTime:Long
){
}
