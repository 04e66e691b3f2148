/*
 * Rebuilds the My Site screen from the view model's current state. It emits the banners, then the
 * adjusted sections, then the list items that SectionItemManager builds from those sections. It
 * finishes by marking the internet as available and calling the refresh manager.
 */
package com.selvivex.ui.mysite

import com.selvivex.data.model.local.section.SectionItemData
import com.selvivex.data.model.remote.patron.SectionNestedResponseDto
import com.selvivex.data.model.remote.patron.SectionType
import com.selvivex.ui.mysite.MySiteViewModel.Mutation.SetBannerWrappers
import com.selvivex.ui.mysite.MySiteViewModel.Mutation.SetHasInternet
import com.selvivex.ui.mysite.MySiteViewModel.Mutation.SetItems
import com.selvivex.ui.mysite.MySiteViewModel.Mutation.SetSections
import com.selvivex.ui.sections.SectionItemManager
import com.selvivex.ui.sections.ads.AdViewWrapper
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<MySiteViewModel.Mutation>.refreshSections(bannerWrappers: Map<Int, AdViewWrapper>, model: MySiteViewModel) {
    emit(SetBannerWrappers(bannerWrappers))
    // A RECOMMENDATIONS section is replaced only when recommendation items exist. The copy has no
    // blocks, a hidden title and the current items, and every other section passes through
    // unchanged. Example: [news, recs] with three items becomes [news, a recs copy holding those
    // three].
    val sections =
        model.currentState.sections.map { it.takeIf { it.sectionType != SectionType.RECOMMENDATIONS || model.currentState.recommendationItems.isEmpty() }
            ?: SectionNestedResponseDto(
                id = it.id,
                type = it.type,
                title = it.title,
                showTitle = false,
                showLink = it.showLink,
                blocks = emptyList(),
                imageUrl = null,
                recommendationItems = model.currentState.recommendationItems
            ) }
    emit(SetSections(sections))

    val sectionItemManager = SectionItemManager(model.horoscopeRepo)
    val sectionItems =
        sectionItemManager.createSections(
            SectionItemData(
                res = model.res,
                sections = sections,
                banners = bannerWrappers,
                parentRessort = "home",
                weather = null,
                region = model.regionProvider.selectedRegion,
                interests = model.provider.getSelectedInterests(),
                bookmarkedIds = model.bookmarkProvider.bookmarkIds,
                1
            )
        )

    // Building succeeded, so this resets the flag that emitError may have set to false.
    emit(SetHasInternet(true))

    emit(SetItems(sectionItems))
    // The refresh manager is called only after the new items have been emitted.
    model.refreshManager.onRefresh("my_site_refresh_key")
}
