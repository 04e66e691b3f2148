/*
 * Contract for view models that refresh themselves from one SectionItem.
 */
package com.selvivex.ui.sections

import com.selvivex.data.model.local.section.SectionItem

interface SectionViewModel {
    fun update(section: SectionItem)
}
