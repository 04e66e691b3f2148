/*
 * Declares the contract for a love-is section item, whose view model exposes a title, image URL
 * and color for binding, plus a click handler.
 */
package com.selvivex.ui.sections.loveis

import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.MvvmViewModel
import com.selvivex.ui.sections.SectionViewModel

interface LoveItemMvvm {

    interface View : MvvmView

    interface ViewModel : MvvmViewModel<View>, SectionViewModel {

        val title: String
        val imageUrl: String
        val color: Int

        fun onClick(v: android.view.View)
    }
}
