/*
 * Title entry for a media block, holding color, id and parent ressort as strings, with type
 * SectionItem.MEDIA_TITLE.
 */
package com.selvivex.data.model.local.section

class MediaSectionTitle(val title: String = "", val color: String = "", val id: String = "", val parentRessort: String = "") : SectionItem {
    override val type: Int = SectionItem.MEDIA_TITLE
}
