/*
 * Row holder for media titles. Its init injects dependencies through viewHolderComponent, then
 * binds the item view, in that order.
 */
package com.selvivex.ui.sections.media.title

import android.view.View
import com.selvivex.databinding.SectionMediaTitleBinding
import com.selvivex.ui.base.BaseViewHolder

class MediaTitleViewHolder(itemView: View) : BaseViewHolder<SectionMediaTitleBinding, MediaTitleMvvm.ViewModel>(itemView), MediaTitleMvvm.View {

    init {
        viewHolderComponent.inject(this)
        bindContentView(itemView)
    }
}
