/*
 * Carries a ressort section's id, colour and content items; type and title go to GenericSection.
 */
package com.selvivex.data.model.remote.section

import com.selvivex.data.model.local.article.ContentItem

/**
 * represents Json response: Ressorts
 */
class RessortSection(var id: String, title: String, type: String, var items: List<ContentItem>, var color: String): GenericSection(type, title) {
    constructor(): this("", "", "", emptyList(), "")
}
