/*
 * Row holder for "more" entries. Its init injects dependencies through viewHolderComponent, then
 * binds the item view to the row.
 */
package com.selvivex.ui.sections.more.item

import android.view.View
import com.selvivex.databinding.SectionMoreBinding
import com.selvivex.ui.base.BaseViewHolder
import com.selvivex.ui.base.view.MvvmView

class MoreViewHolder(itemView: View) : BaseViewHolder<SectionMoreBinding, MoreMvvm.ViewModel>(itemView), MvvmView {

    init {
        viewHolderComponent.inject(this)
        bindContentView(itemView)
    }
}
