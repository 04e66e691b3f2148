/*
 * Reports a recommendation click as the whole SectionItem list plus the index of the clicked
 * entry.
 */
package com.selvivex.ui.sections.manager

import com.selvivex.data.model.local.section.SectionItem

sealed class RecommendationItemAction : SectionItemAction() {
    data class OnClick(val list: List<SectionItem>, val position: Int) : RecommendationItemAction()
}
