package app.savedstate

import android.view.View

// Walks up the view hierarchy and returns the first owner stored in a view tag
val View.viewTreeOwner: SavedStateOwner?
    get() = generateSequence(this) {
        // The sequence is lazy, so the search stops at the nearest tagged view, starting with this
        // one.
        it.parent as? View
    }.mapNotNull {
        it.getTag(R.id.view_tree_owner) as? SavedStateOwner
    }.firstOrNull()

fun View.setViewTreeOwner(owner: SavedStateOwner) = setTag(R.id.view_tree_owner, owner)
