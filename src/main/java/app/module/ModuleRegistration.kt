/*
 * Makes a Koin definition resolvable by extra classes: adds them to its secondary types and maps
 * each class's index key, built from its qualifiers, to the same factory.
 */
package app.module

import org.koin.core.definition.KoinDefinition
import org.koin.core.definition.indexKey
import kotlin.reflect.KClass

fun KoinDefinition<*>.registerClasses(
    classes: Array<KClass<*>>
): KoinDefinition<*> {
    val definition = factory.beanDefinition
    definition.secondaryTypes = definition.secondaryTypes + classes

    classes.forEach {
        val qualifier = indexKey(
            it,
            factory.beanDefinition.qualifier,
            factory.beanDefinition.scopeQualifier,
        )

        module.saveMapping(qualifier, factory)
    }

    return this
}
