/*
 * Builds the love-is view holder, which on construction first injects its dependencies and then
 * binds the item view.
 */
package com.selvivex.ui.sections.loveis

import android.view.View
import com.selvivex.databinding.SectionLoveIsBinding
import com.selvivex.ui.base.BaseViewHolder

class LoveItemViewHolder(itemView: View):
    BaseViewHolder<SectionLoveIsBinding, LoveItemMvvm.ViewModel>(itemView), LoveItemMvvm.View {
    init {
        viewHolderComponent().inject(this)
        bindContentView(itemView)
    }
}
