/*
 * Finds the Koin scope for an Android component. It prefers the component's own scope, then its
 * Koin instance's root scope, then the global context's root scope. The checks run in order, so a
 * component implementing several of these interfaces takes the first match.
 */
package zalvevo

import android.content.ComponentCallbacks
import org.koin.core.annotation.KoinInternalApi
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.context.GlobalContext

@OptIn(KoinInternalApi::class)
fun ComponentCallbacks.getScope(): org.koin.core.scope.Scope {
    return when {
        this is AndroidScopeComponent ->{
            this.scope
        }
        this is KoinScopeComponent ->{
            this.scope
        }
        this is KoinComponent ->{
            this.getKoin().scopeRegistry.rootScope
        }
        else ->{
            GlobalContext.get().scopeRegistry.rootScope
        }
    }
}
