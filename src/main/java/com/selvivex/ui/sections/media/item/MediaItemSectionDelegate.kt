/*
 * Connects the media section to the section manager. It claims the MEDIA_ITEM type, inflates
 * section_media into a MediaItemSectionViewHolder and, on bind, passes the section at the given
 * position to that holder's view model.
 */
package com.selvivex.ui.sections.media.item

import android.view.ViewGroup
import com.selvivex.R
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.ui.sections.manager.SectionItemViewHolderDelegate
import com.selvivex.ui.tracking.GeneralNavigationElement
import com.selvivex.util.Utils

class MediaItemSectionDelegate : SectionItemViewHolderDelegate<MediaItemSectionViewHolder> {
    override val itemType: Int = SectionItem.MEDIA_ITEM

    override fun bindViewHolder(
        viewHolder: MediaItemSectionViewHolder,
        list: List<SectionItem>,
        position: Int,
        ressort: String?,
        navigationElement: GeneralNavigationElement?
    ) {
        // The ressort and navigationElement arguments are not used here.
        viewHolder.viewModel.update(list[position])
    }

    override fun createViewHolder(parent: ViewGroup): MediaItemSectionViewHolder {
        return Utils.createViewHolder(parent, R.layout.section_media, ::MediaItemSectionViewHolder)
    }
}
