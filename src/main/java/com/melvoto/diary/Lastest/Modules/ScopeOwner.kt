/*
 * Gives subclasses a coroutine scope on the main thread, with a supervisor job so that one failing
 * child does not cancel its siblings.
 */
package com.melvoto.diary.Lastest.Modules

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

open class ScopeOwner {
    private var parentJob: Job = SupervisorJob()
    private val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.Main
    val scope = CoroutineScope(coroutineContext)
}
