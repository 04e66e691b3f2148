/*
 * Describes a type-2 section heading with a title, color, id and parent ressort, plus an optional
 * link, intent and style; it is clickable and placed full by default.
 */
package com.selvivex.data.model.local.section

import android.content.Intent

import com.selvivex.data.model.remote.patron.SectionTitleStyle

class RessortSectionTitle(
    val title: String,
    val color: String,
    val id: String,
    val parentRessort: String,
    val link: String? = null,
    val intent: Intent? = null,
    val clickable: Boolean = true,
    val sectionTitleStyle: SectionTitleStyle? = null,
    override val placement: String? = "full"
) : SectionItem {
    override val type = 2
    constructor() : this("","","","")
}
