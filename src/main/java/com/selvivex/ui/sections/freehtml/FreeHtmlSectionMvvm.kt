/*
 * View contract for the free HTML section: the view is asked to load the content of a
 * FreeHtmlSectionItem.
 */
package com.selvivex.ui.sections.freehtml

import com.selvivex.data.model.local.section.FreeHtmlSectionItem
import com.selvivex.ui.base.view.MvvmView

interface FreeHtmlSectionMvvm {

    interface View : MvvmView {
        fun loadUrl(sectionItem: FreeHtmlSectionItem)
    }
}
