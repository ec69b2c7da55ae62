package app.module

import org.koin.core.module.Module

/**
 * Runs the declaration against a fresh Module, then returns that same instance.
 */
fun createModule(
    debug: Boolean = false,
    moduleDeclaration: (Module) -> Unit,
): Module {
    val module = Module(debug)
    moduleDeclaration(module)
    return module
}
