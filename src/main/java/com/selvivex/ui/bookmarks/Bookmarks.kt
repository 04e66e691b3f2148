/*
 * Declares the state, the incoming actions and the outgoing effects that one screen exchanges,
 * with section-level actions and effects wrapped in HandleSectionItemAction and
 * HandleSectionEffect rather than redefined here.
 */
package com.selvivex.ui.bookmarks

import com.selvivex.data.local.region.Region
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.data.model.remote.patron.ContentItemDto
import com.selvivex.ui.sections.manager.SectionItemAction
import com.selvivex.ui.sections.manager.SectionItemEffect

interface Bookmarks {
    /**
     * Defaults isLoading and hasItems to true, so a fresh State reads as loading and does not
     * report an empty list before data arrives.
     */
    data class State(
        val bookmarkIds: List<Int> = emptyList(),
        val isLoading: Boolean = true,
        val hasItems: Boolean = true,
        val hasInternet: Boolean = true,
        val sectionItems: List<SectionItem> = emptyList(),
        val items: List<ContentItemDto> = emptyList(),
        val regions: List<Region> = emptyList()
    )

    sealed interface Action {
        data class Reload(val force: Boolean = false) : Action
        data class HandleSectionItemAction(val action: SectionItemAction) : Action
        object TrackView : Action
        object TrackUserLeftView : Action
    }

    interface Effect {
        data class HandleSectionEffect(val effect: SectionItemEffect) : Effect
    }
}
