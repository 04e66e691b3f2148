/*
 * Row holder for "more" titles. Its init injects dependencies through viewHolderComponent, then
 * binds the item view to the row.
 */
package com.selvivex.ui.sections.more.title

import android.view.View
import com.selvivex.databinding.SectionMoreTitleBinding
import com.selvivex.ui.base.BaseViewHolder
import com.selvivex.ui.base.view.MvvmView

class MoreTitleViewHolder(itemView: View) : BaseViewHolder<SectionMoreTitleBinding, MoreTitleMvvm.ViewModel>(itemView), MvvmView {

    init {
        viewHolderComponent.inject(this)
        bindContentView(itemView)
    }
}
