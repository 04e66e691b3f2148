/*
 * Holds the title and color of one media title row. Each property is backed by
 * NotifyPropertyChangedDelegate, starts as an empty string, and is tied to its BR id.
 */
package com.selvivex.ui.sections.media.title

import androidx.databinding.Bindable
import com.selvivex.BR
import com.selvivex.data.model.local.section.MediaSectionTitle
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.injection.scope.PerViewHolder
import com.selvivex.ui.base.viewmodel.BaseViewModel
import com.selvivex.util.kotlin.NotifyPropertyChangedDelegate

@PerViewHolder
open class MediaTitleViewModel : BaseViewModel<MediaTitleMvvm.View>(), MediaTitleMvvm.ViewModel {

    // second delegate argument is the data binding property id
    @get:Bindable
    override var title: String by NotifyPropertyChangedDelegate("", BR.title)

    @get:Bindable
    override var color: String by NotifyPropertyChangedDelegate("", BR.color)


    /**
     * update accepts any SectionItem but only changes state for a MediaSectionTitle. Any other
     * type leaves the previous values in place.
     */
    override fun update(section: SectionItem) {
        if (section is MediaSectionTitle) {
            // uppercase uses the default locale, so "news" shows as "NEWS".
            title = section.title.uppercase(java.util.Locale.getDefault())
            // The color string is copied as is, with no parsing or check.
            color = section.color
        }
    }
}
