/*
 * Reports a ressort list click as the SectionItem list and the clicked index.
 */
package com.selvivex.ui.sections.manager

import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.ui.tracking.GeneralNavigationElement

sealed class RessortItemAction : SectionItemAction() {
    /**
     * ressort and navigationElement are nullable, so handlers must cope with either one being
     * absent.
     */
    data class OnClick(val list: List<SectionItem>, val position: Int, val ressort: String?, val navigationElement: GeneralNavigationElement?) : RessortItemAction()
}
