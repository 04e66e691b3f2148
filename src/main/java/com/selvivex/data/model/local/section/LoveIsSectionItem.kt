/*
 * Mutable section entry with id, title, resource URI, color and image URL strings, all empty by
 * default, with type SectionItem.LOVE_IS.
 */
package com.selvivex.data.model.local.section

class LoveIsSectionItem(var id: String = "", var title: String = "", var resourceUri: String = "", var color: String = "", var imageUrl: String = "") : SectionItem {
    override val type: Int = SectionItem.LOVE_IS
}
