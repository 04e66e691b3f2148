/*
 * Section item holding a widget id; its type is always STORYFY_TEASER_ITEM and placement defaults
 * to "full".
 */
package com.selvivex.data.model.local.section

class CalbedexTeaserItem(
    val widgetId: Int,
    override val placement: String = "full",
) : SectionItem {
    override val type = SectionItem.STORYFY_TEASER_ITEM
}
