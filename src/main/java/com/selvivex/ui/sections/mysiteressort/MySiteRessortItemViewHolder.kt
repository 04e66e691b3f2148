/*
 * Card view holder whose constructor injects its dependencies and then binds the item layout,
 * before the adapter ever calls update.
 */
package com.selvivex.ui.sections.mysiteressort

import com.selvivex.databinding.SectionRessortItemBinding
import com.selvivex.ui.base.BaseViewHolder

class MySiteRessortItemViewHolder(itemView: android.view.View) :
        BaseViewHolder<SectionRessortItemBinding, MySiteRessortItemMvvm.ViewModel>(itemView),
        MySiteRessortItemMvvm.View {

    init {
        viewHolderComponent().inject(this)
        bindContentView(itemView)
    }
}
