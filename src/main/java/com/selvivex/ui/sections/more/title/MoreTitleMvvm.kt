/*
 * Declares what a "more" title row binds to: a title string and a color given as an int, both
 * bindable.
 */
package com.selvivex.ui.sections.more.title

import androidx.databinding.Bindable
import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.MvvmViewModel
import com.selvivex.ui.sections.SectionViewModel

interface MoreTitleMvvm {
    interface ViewModel : MvvmViewModel<View>, SectionViewModel {
        @get:Bindable
        val title: String

        @get:Bindable
        val color: Int
    }

    interface View : MvvmView
}
