package app.scoping

class ScopeRegistry(private val _koin: kr.a_2) {


    companion object {
        val rootQualifier: tr.c_2 = tr.b_2.a("_root_")
    }

    private val qualifiers = hashSetOf<tr.a_2>()
    private val scopes: MutableMap<String, vr.a_2> = zr.b_2.a.f()
    /**
     * This is declared above init because properties initialize in order, and init reads
     * rootScope.
     */
    val rootScope = vr.a_2(rootQualifier, "_root_", true, _koin)

    init {
        qualifiers.add(rootScope.k())
        scopes[rootScope.h()] = rootScope
    }

    /**
     * The close through _koin runs before the map entry is removed. The qualifiers set is left
     * unchanged.
     */
    fun closeScope(scope: vr.a_2) {
        _koin.c().d(scope)
        scopes.remove(scope.h())
    }

    private fun registerModule(scopeSet: rr.a_2) {
        qualifiers.addAll(scopeSet.d())
    }

    /**
     * Only qualifiers are gathered. Duplicates collapse because qualifiers is a set.
     */
    fun loadModules(modules: Set<rr.a_2>) {
        modules.forEach { scopeSet ->
            registerModule(scopeSet)
        }
    }
}
