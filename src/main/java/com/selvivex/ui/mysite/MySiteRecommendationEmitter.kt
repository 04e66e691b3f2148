/*
 * Builds the my-site screen's recommendation state as a sequence of Mutations emitted to the
 * collector. It waits for addRecommendations to finish on the view model's scope. It then swaps
 * the recommendations section for a copy holding the results and emits the recommendation list,
 * the sections and a cleared fetch flag. Items are rebuilt from those sections through
 * SectionItemManager and emitted after the loading and connectivity flags, and the refresh key
 * fires last.
 */
package com.selvivex.ui.mysite

import androidx.lifecycle.viewModelScope
import com.selvivex.data.model.local.section.SectionItemData
import com.selvivex.data.model.remote.patron.SectionNestedResponseDto
import com.selvivex.data.model.remote.patron.SectionType
import com.selvivex.ui.sections.SectionItemManager
import com.selvivex.data.model.local.section.RecommendationItem
import com.selvivex.data.model.remote.patron.WidgetItemSerializable
import io.piano.android.cxense.model.WidgetItem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Loads the recommendations for the given widgets and emits them (and the
 * refreshed sections/items lists) as Mutations, then triggers the refresh.
 */
internal suspend fun FlowCollector<MySiteViewModel.Mutation>.emitRecommendations(
    viewModel: MySiteViewModel,
    widgets: List<WidgetItem>,
    trackingId: String
) {
    val recommendations: ArrayList<RecommendationItem> = arrayListOf()
    val widgetItems = arrayListOf<WidgetItemSerializable>()
    // With no widgets nothing is emitted at all, so loading state is left as it was.
    if (widgets.isEmpty()) return

    // join suspends until the launched job completes, so the lists handed to addRecommendations
    // are only read afterwards.
    viewModel.viewModelScope.launch {
        addRecommendations(widgets, recommendations, trackingId, widgetItems, viewModel)
    }.join()

    // Only the recommendations section is replaced, and only when there are recommendations
    val updatedSections = viewModel.currentState.sections.map { section ->
        if (
            section.sectionType == SectionType.RECOMMENDATIONS && recommendations.isNotEmpty()
        ) {
            // For example, with three recommendations the section keeps its id, type, title and
            // showLink but has no blocks; with none, every section passes through unchanged.
            SectionNestedResponseDto(
                id = section.id,
                type = section.type,
                title = section.title,
                false,
                showLink = section.showLink,
                blocks = emptyList(),
                null,
                recommendationItems = recommendations
            )
        } else {
            section
        }
    }

    emit(MySiteViewModel.Mutation.SetRecommendationItems(recommendations))
    emit(MySiteViewModel.Mutation.SetSections(updatedSections))
    emit(MySiteViewModel.Mutation.SetGetRecommendations(false))

    val sectionItemManager = SectionItemManager(viewModel.horoscopeRepo)
    // Items come from the local updatedSections with parent "home", not from currentState.
    val updatedItems = sectionItemManager.createSections(
        SectionItemData(
            res = viewModel.res,
            sections = updatedSections,
            banners = viewModel.currentState.bannerWrappers,
            parentRessort = "home",
            weather = null,
            region = viewModel.regionProvider.selectedRegion,
            interests = viewModel.provider.getSelectedInterests(),
            bookmarkedIds = viewModel.bookmarkProvider.bookmarkIds,
            1
        )
    )

    emit(MySiteViewModel.Mutation.SetLoading(false))
    emit(MySiteViewModel.Mutation.SetHasInternet(true))
    emit(MySiteViewModel.Mutation.SetItems(updatedItems))
    viewModel.refreshManager.onRefresh("my_site_refresh_key")
}
