/*
 * Holds a content id and tag for a type-39 item that is always placed full.
 */
package com.selvivex.data.model.local.section

class PianoComposerSectionItem(
        var contentId: String,
        var tag: String
): SectionItem {
    override val type: Int = 39
    override val placement: String = "full"
}
