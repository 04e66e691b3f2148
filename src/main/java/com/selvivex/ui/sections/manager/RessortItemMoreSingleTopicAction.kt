/*
 * Reports a click on a single-topic "more" item with its RessortArticleSectionItem and position.
 */
package com.selvivex.ui.sections.manager

import com.selvivex.data.model.local.section.RessortArticleSectionItem

sealed class RessortItemMoreSingleTopicAction : SectionItemAction() {
    data class OnClick(val item: RessortArticleSectionItem, val position: Int) : RessortItemMoreSingleTopicAction()
}
