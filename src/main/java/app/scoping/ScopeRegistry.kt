/*
 * Tracks the scope qualifiers and open scopes of one Koin instance, starting from a root scope
 * that init puts into both. loadModules adds each module's scope qualifiers to the set. closeScope
 * deletes a scope from Koin and then drops it from the map.
 */
package app.scoping

import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier._q
import org.koin.mp.KoinPlatformTools

class ScopeRegistry(private val _koin: org.koin.core.Koin) {


    companion object {
        val rootQualifier: StringQualifier = _q("_root_")
    }

    private val qualifiers = hashSetOf<Qualifier>()
    private val scopes: MutableMap<String, org.koin.core.scope.Scope> = KoinPlatformTools.safeHashMap()
    val rootScope = org.koin.core.scope.Scope(rootQualifier, "_root_", true, _koin)

    /**
     * This runs after rootScope is built, because Kotlin runs property initializers and init
     * blocks in declaration order.
     */
    init {
        qualifiers.add(rootScope.scopeQualifier)
        scopes[rootScope.id] = rootScope
    }

    fun closeScope(scope: org.koin.core.scope.Scope) {
        _koin.deleteScope(scope.id)
        scopes.remove(scope.id)
    }

    private fun registerModule(scopeSet: Module) {
        qualifiers.addAll(scopeSet.scopes)
    }

    fun loadModules(modules: Set<Module>) {
        modules.forEach { scopeSet ->
            registerModule(scopeSet)
        }
    }
}
