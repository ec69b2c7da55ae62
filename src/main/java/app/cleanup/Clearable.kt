/*
 * Declares a single-method contract for objects that reset their state.
 */
package app.cleanup

interface Clearable {
    fun clear()
}
