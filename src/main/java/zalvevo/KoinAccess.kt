package zalvevo

import android.content.ComponentCallbacks

fun ComponentCallbacks.getScope(): vr.a_2 {
    // Checks run in order, and the first matching type decides the scope.
    return when {
        this is ir.a_2 ->{
            this.a()
        }
        this is lr.b_2 ->{
            this.a()
        }
        this is lr.a_2 ->{
            this.getKoin().e().c()
        }
        else ->{
            mr.b_2.a.get().e().c()
        }
    }
}
