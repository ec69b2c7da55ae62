package app.module

import nr.b_2
import nr.e_2
import vn.c_2

fun e_2<*>.registerClasses(
    classes: Array<c_2<*>>
): e_2<*> {
    val definition = a().c()
    // Appends the new classes to those already held rather than replacing them.
    definition.g(definition.f() + classes)

    classes.forEach {
        val qualifier = b_2.a(
            it,
            a().c().d(),
            a().c().e(),
        )

        b().h(qualifier, a())
    }

    return this
}
