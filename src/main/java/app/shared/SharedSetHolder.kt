/*
 * Keeps a private value built by h_2.c from null, exposed through a getter.
 */
package app.shared

import s.h_2
import s.x_2

private val sharedSet: x_2<Set<SharedItem>?> = h_2.c {
    null
}

val sharedSetValue: x_2<Set<SharedItem>?>
    get() = sharedSet
