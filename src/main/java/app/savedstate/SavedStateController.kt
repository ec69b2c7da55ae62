/*
 * Wraps a SavedStateRegistry for an owner and enforces lifecycle order. Attach while the owner is
 * still INITIALIZED, restore before it reaches STARTED, and save at any time. performRestore
 * attaches first if needed, so calling it alone during initialization is enough.
 */
package app.savedstate

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistry

/**
 * The constructor is private; instances come only from create.
 */
class SavedStateController private constructor(private val owner: SavedStateOwner){
    private var restored = false
    val savedStateRegistryController: SavedStateRegistry = SavedStateRegistry()

    companion object{
        @JvmStatic
        fun create(owner: SavedStateOwner): SavedStateController{
            return SavedStateController(owner)
        }
    }

    fun performAttach(){
        val lifecycle = owner.lifecycle
        if (lifecycle.currentState != Lifecycle.State.INITIALIZED) {
            throw IllegalStateException(
                "Restarter must be created only during owner's initialization stage")
        }

        lifecycle.addObserver(Recreator(owner))
        savedStateRegistryController.performAttach(lifecycle)
        // Marks attachment as done so that performRestore skips attaching again.
        restored = true
    }

    fun performRestore(savedState: Bundle?){
        if(!restored){
            performAttach()
        }
        val lifecycle = owner.lifecycle
        // Both STARTED and RESUMED count as at least STARTED, so restoring in either state throws.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            throw IllegalStateException(
                "performRestore cannot be called when owner is ${lifecycle.currentState}")
        }
        savedStateRegistryController.performRestore(savedState)
    }

    fun performSave(outBundle: Bundle){
        savedStateRegistryController.performSave(outBundle)
    }
}
