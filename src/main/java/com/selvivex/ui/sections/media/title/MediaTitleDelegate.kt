/*
 * Turns media title section items into list rows. createViewHolder inflates this package's layout
 * through Utils.createViewHolder and wraps the view in a MediaTitleViewHolder. bindViewHolder
 * passes the item at the given position to that holder's view model.
 */
package com.selvivex.ui.sections.media.title

import android.view.ViewGroup
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.ui.sections.manager.SectionItemViewHolderDelegate
import com.selvivex.ui.tracking.GeneralNavigationElement
import com.selvivex.util.Utils

class MediaTitleDelegate : SectionItemViewHolderDelegate<MediaTitleViewHolder> {
    /**
     * This delegate handles only SectionItem.MEDIA_TITLE entries.
     */
    override val itemType: Int = SectionItem.MEDIA_TITLE
    override fun createViewHolder(parent: ViewGroup): MediaTitleViewHolder {
        return Utils.createViewHolder(parent, layout) {
            MediaTitleViewHolder(it)
        }
    }
    override fun bindViewHolder(viewHolder: MediaTitleViewHolder, list: List<SectionItem>, position: Int, ressort: String?, navigationElement: GeneralNavigationElement?) {
        viewHolder.viewModel.update(list[position])
    }
}
