/*
 * Loads a media section's items and thema into the shared adapter; any section that is not a
 * MediaSectionItem is ignored, and the adapter keeps its earlier items.
 */
package com.selvivex.ui.sections.media.item

import com.selvivex.data.model.local.section.MediaSectionItem
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.injection.scope.PerViewHolder
import com.selvivex.ui.base.viewmodel.BaseViewModel

@PerViewHolder
class MediaItemSectionViewModel(override val adapter: MediaItemAdapter) :
    BaseViewModel<MediaItemSectionMvvm.View>(), MediaItemSectionMvvm.ViewModel {

    override fun update(section: SectionItem) {
        if (section is MediaSectionItem) {
            adapter.setData(section.articles, section.thema)
            // setData does not notify, so this full refresh is what redraws the list.
            adapter.notifyDataSetChanged()
        }
    }
}
