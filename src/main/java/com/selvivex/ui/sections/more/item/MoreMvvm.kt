/*
 * Contract for a "more" row: an integer icon and a title as bindable values, plus an onClick
 * action for the view model to run.
 */
package com.selvivex.ui.sections.more.item

import androidx.databinding.Bindable
import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.MvvmViewModel
import com.selvivex.ui.sections.SectionViewModel

interface MoreMvvm {
    interface ViewModel : MvvmViewModel<View>, SectionViewModel {
        @get:Bindable
        val icon: Int

        @get:Bindable
        val title: String
        fun onClick()
    }

    interface View : MvvmView
}
