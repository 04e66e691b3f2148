package com.calbedex.sdk.internal

import androidx.recyclerview.widget.RecyclerView
import com.calbedex.android_sdk.ui.view.StoriesView

// Re-attaches the recycler's layout manager and restores its saved state
class RestoreLayoutManagerLambda(
    private val view: StoriesView
){
    operator fun invoke() {
        val layoutManager: RecyclerView.LayoutManager? = view.recycler.layoutManager
        // Setting null and then the same manager detaches and re-attaches it.
        view.recycler.layoutManager = null
        view.recycler.layoutManager = layoutManager
        // Restore state
        view.recycler.layoutManager?.onRestoreInstanceState(view.parcelableState)
        // Cleared so the saved state is applied only once.
        view.parcelableState = null
    }
}
