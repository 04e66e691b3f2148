/*
 * Defines a click action on a ressort title, carrying the clicked RessortSectionTitle.
 */
package com.selvivex.ui.sections.manager

import com.selvivex.data.model.local.section.RessortSectionTitle

sealed class RessortTitleItemAction : SectionItemAction() {

    data class OnClick(
        val ressortSectionItem: RessortSectionTitle,
    ) : RessortTitleItemAction()

}
