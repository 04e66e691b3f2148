/*
 * Defines a click action for the small ressort item with lead; unlike the small item's click, it
 * has no ressort name field.
 */
package com.selvivex.ui.sections.manager

import com.selvivex.data.model.remote.patron.ContentItemDto
import com.selvivex.ui.tracking.GeneralNavigationElement

sealed class RessortItemSmallWithLeadAction : SectionItemAction() {

    data class OnClick(
        val contentItem: ContentItemDto,
        val ressortTitle: Pair<Int, String>,
        val correctedSectionItemPosition: Int,
        val position: Int,
        val navigationElement: GeneralNavigationElement?,
    ) : RessortItemSmallWithLeadAction()

}
