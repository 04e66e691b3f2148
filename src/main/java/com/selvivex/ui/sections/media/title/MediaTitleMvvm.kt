/*
 * Declares what a media title row binds to: a title and a color, both read-only and bindable. The
 * color is kept as a string, not an int.
 */
package com.selvivex.ui.sections.media.title

import androidx.databinding.Bindable
import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.MvvmViewModel
import com.selvivex.ui.sections.SectionViewModel

interface MediaTitleMvvm {
    interface ViewModel : MvvmViewModel<View>, SectionViewModel {
        @get:Bindable
        val title: String

        @get:Bindable
        val color: String
    }

    interface View : MvvmView
}
