/*
 * Has the same fields as the single-topic variant but is its own sealed type, so a when over
 * actions can tell the two apart.
 */
package com.selvivex.ui.sections.manager

import com.selvivex.data.model.local.section.RessortArticleSectionItem

sealed class RessortItemMoreTopicAction : SectionItemAction() {
    data class OnClick(val item: RessortArticleSectionItem, val position: Int) : RessortItemMoreTopicAction()
}
