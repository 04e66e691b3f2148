/*
 * Holder for one media tile; it injects its view model and binds the layout that MediaItemAdapter
 * fills through that view model.
 */
package com.selvivex.ui.sections.media.item

import android.view.View
import com.selvivex.databinding.SectionMediaItemBinding
import com.selvivex.ui.base.BaseViewHolder

class MediaItemViewHolder(itemView: View) :
    BaseViewHolder<SectionMediaItemBinding, MediaItemMvvm.ViewModel>(itemView),
    MediaItemMvvm.View {

    init {
        viewHolderComponent().inject(this)
        bindContentView(itemView)
    }
}
