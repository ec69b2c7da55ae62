/*
 * Lifecycle observer that checks the cached premium state once at construction, which also
 * triggers the lazy presenter injection. Each ON_START passes the stored context to the presenter.
 * Each ON_STOP notifies the SecurityManager singleton instead of the presenter.
 */
package com.melvoto.diary.Lastest.Modules.ForegroundBackgroundListener

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.melvoto.diary.Model.Security.SecurityManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ForegroundBackgroundListener(private val context: Context) :
    LifecycleObserver,
    KoinComponent {
    var TAG = ForegroundBackgroundListener::class.java.simpleName
    val presenter: ForegroundBackgroundListenerPresenter by inject()

    init {
        presenter.checkForCachePremium()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun startSomething() {
        presenter.onStart(context)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stopSomething() {
        SecurityManager.getInstance().onStop()
    }
}
