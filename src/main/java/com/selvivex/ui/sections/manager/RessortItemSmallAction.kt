/*
 * Defines a click action for the small ressort item, carrying the content item, its title pair,
 * two positions, ressort name and navigation element.
 */
package com.selvivex.ui.sections.manager

import com.selvivex.data.model.remote.patron.ContentItemDto
import com.selvivex.ui.tracking.GeneralNavigationElement

sealed class RessortItemSmallAction : SectionItemAction() {

    data class OnClick(
        val contentItem: ContentItemDto,
        val ressortTitle: Pair<Int, String>,
        val correctedSectionItemPosition: Int,
        val position: Int,
        val ressort: String?,
        val navigationElement: GeneralNavigationElement?,
    ) : RessortItemSmallAction()

}
