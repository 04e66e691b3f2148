/*
 * Defines the state, the actions and the effects that the epaper search view model and fragment
 * exchange: the fragment dispatches actions and reacts to effects.
 */
package com.selvivex.ui.epaper.search

import android.app.Activity
import com.valtalia.enews.Doc

interface EpaperSearch {
    data class State(
        val issueAccessFailed: Doc? = null,
        val isRequestingAccess: Boolean = false
    )

    sealed class Action {
        object TrackView : Action()
        data class RefreshAccess(val item: Doc, val activity: Activity) : Action()
        data class AccessRequestResult(val currentItem: Doc?, val granted: Boolean) : Action()
    }

    sealed class Effect {
        object StartSearchView : Effect()
        data class OpenDoc(val document: Doc) : Effect()
        data class StartComposer(val item: Doc) : Effect()
    }
}
