/*
 * Defines the MVI contract for a single ressort screen. State is the data that gets rendered,
 * Action covers inputs to be handled, and Effect covers one-off outputs. Section-level actions and
 * effects are wrapped so they pass through this contract.
 */
package com.selvivex.ui.ressort

import com.selvivex.data.model.local.ressort.Ressort
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.data.model.remote.patron.SectionNestedResponseDto
import com.selvivex.ui.sections.ads.AdViewWrapper
import com.selvivex.ui.sections.manager.SectionItemAction
import com.selvivex.ui.sections.manager.SectionItemEffect
import com.selvivex.util.WindowSizeClassHelper

/**
 * MVI state for single ressort.
 */
interface SingleRessort {
    /**
     * loading defaults to true, so a fresh State reads as still loading. The lists start empty
     * rather than null.
     */
    data class State(
        val loading: Boolean = true,
        val ressort: Ressort? = null,
        val ressortTitle: String? = null,
        val sections: List<SectionNestedResponseDto> = emptyList(),
        val ressortId: String? = null,
        val items: List<SectionItem> = emptyList(),
        val oewaPath: String? = null,
        val needTrackView: Boolean = false
    )

    sealed interface Effect {
        /**
         * Carries the sections and a path used to prepare ads. The prepared results return as
         * AdsPreparedForContent.
         */
        data class PrepareAds(
            val sections: List<SectionNestedResponseDto>,
            val path: String
        ) : Effect

        data class Error(val t: Throwable) : Effect
        data class HandleSectionEffect(val effect: SectionItemEffect) : Effect
    }

    sealed interface Action {
        /**
         * Delivers the prepared banner wrappers, keyed by Int, together with the window size
         * helper.
         */
        data class AdsPreparedForContent(val bannerWrappers: Map<Int, AdViewWrapper>, val windowSizeClassHelper: WindowSizeClassHelper) : Action
        data class Update(val ressort: Ressort) : Action
        data class UpdateId(val ressortId: String) : Action
        object TrackView : Action
        object UserLeftView : Action
        object Reload : Action
        data class HandleSectionItemAction(val sectionItemAction: SectionItemAction) : Action
    }
}
