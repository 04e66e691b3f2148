/*
 * Declares the screen's contract: a State snapshot built from vals, the Actions that can be sent
 * to change it, and one-off Effects. Section list actions and effects are wrapped as Action and
 * Effect cases, so the shared section manager's types pass through this contract unchanged.
 */
package com.selvivex.ui.mysite

import com.selvivex.data.local.region.Region
import com.selvivex.data.model.local.section.RecommendationItem
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.data.model.remote.patron.SectionNestedResponseDto
import com.selvivex.ui.sections.ads.AdViewWrapper
import com.selvivex.ui.sections.manager.SectionItemAction
import com.selvivex.ui.sections.manager.SectionItemEffect
import io.piano.android.cxense.model.WidgetItem

interface MySite {
    /**
     * The defaults describe a loading screen that assumes items and connectivity exist, with every
     * collection empty and no error shown.
     */
    data class State(
        val isLoading: Boolean = true,
        val hasItems: Boolean = true,
        val hasInternet: Boolean = true,
        val getRecommendations: Boolean = false,
        val sections: List<SectionNestedResponseDto> = emptyList(),
        val items: List<SectionItem> = listOf(),
        val regions: List<Region> = listOf(),
        val recommendationItems: List<RecommendationItem> = emptyList(),
        val weatherLocations: List<Int> = listOf(),
        val bannerWrappers: Map<Int, AdViewWrapper> = mapOf(),
        val bookmarkIds: List<Int> = listOf(),
        val clickedTag: String = "",
        val showErrorScreen: Boolean = false,
        val oewaPath: String? = null,
        val needTrackView: Boolean = false,
    )

    sealed interface Action {
        data class Reload(val force: Boolean = false) : Action
        object TrackView : Action
        object TrackUserLeftView : Action

        data class RecommendationDataReceived(
            val trackingId: String,
            val data: List<WidgetItem>
        ) : Action

        data class HandleSectionItemAction(val action: SectionItemAction): Action

        data class UpdateUser(
            val weatherId: List<Int>
        ): Action

        data class AdsLoaded(val bannerWrappers: Map<@JvmSuppressWildcards Int, AdViewWrapper>) : Action

    }

    sealed interface Effect {
        data class HandleSectionEffect(val effect: SectionItemEffect) : Effect
    }
}
