package app.module

import rr.a_2

/**
 * Runs the declaration against a fresh a_2, then returns that same instance.
 */
fun createModule(
    debug: Boolean = false,
    moduleDeclaration: (a_2) -> Unit,
): a_2 {
    val context = a_2(debug)
    moduleDeclaration(context)
    return context
}
