/*
 * Section holding an id, link, color and ContentItem list; type and title go to GenericSection,
 * which derives sectionType from type at construction.
 */
package com.selvivex.data.model.remote.section

import com.selvivex.data.model.local.article.ContentItem

class ExternalRessortSection(
    var id: String = "",
    title: String = "",
    type: String = "",
    var items: List<ContentItem> = emptyList(),
    var link: String = "",
    var color: String = ""
) : GenericSection(type = type, title = title)
